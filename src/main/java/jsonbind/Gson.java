package jsonbind;

/** Gson under its shrunk name. */
public class Gson {
    public final com.google.gson.Gson gson;

    public Gson(com.google.gson.Gson gson) {
        this.gson = gson;
    }
}
