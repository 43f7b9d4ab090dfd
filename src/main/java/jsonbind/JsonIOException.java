package jsonbind;

import com.google.gson.JsonParseException;

/** Gson's JsonIOException (final there) under its shrunk name. */
public class JsonIOException extends JsonParseException {
    public JsonIOException(String message) {
        super(message);
    }
}
