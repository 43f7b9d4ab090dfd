package jsonbind;

import java.io.IOException;
import jsonstream.JsonReader;

/** Gson's TypeAdapter under its shrunk name; read() reports I/O failures as JsonIOException. */
public class TypeAdapter {
    public final com.google.gson.TypeAdapter<?> adapter;

    public TypeAdapter(com.google.gson.TypeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public Object read(JsonReader in) {
        try {
            return adapter.read(in.real());
        } catch (IOException e) {
            throw new JsonIOException(e.getMessage());
        }
    }
}
