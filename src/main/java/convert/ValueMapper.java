package convert;

/** Retrofit's Converter under its shrunk name: turns a response body into a value. */
public interface ValueMapper {
    Object parseJson(Object value);
}
