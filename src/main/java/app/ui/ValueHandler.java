package app.ui;

/** A handler that receives one int value. */
public interface ValueHandler {
    void handle(int value);
}
