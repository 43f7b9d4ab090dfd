package app.camera;

/** A callback that receives one int value. */
public interface IntCallback {
    void onResult(int value);
}
