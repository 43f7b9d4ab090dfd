package jsonstream;

import java.io.IOException;
import java.io.Reader;
import jsonbind.JsonIOException;

/** Gson's JsonReader under its shrunk name: lenient is a field and peek() gives the token as ordinal + 1 (10 = end of document). */
public class JsonReader {
    public final com.google.gson.stream.JsonReader reader;
    public boolean lenient = true;

    public JsonReader(Reader in) {
        this.reader = new com.google.gson.stream.JsonReader(in);
    }

    /** The real reader, set to this reader's leniency. */
    public com.google.gson.stream.JsonReader real() {
        reader.setLenient(lenient);
        return reader;
    }

    public int peek() {
        try {
            return real().peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonIOException(e.getMessage());
        }
    }
}
