package http;

import java.io.Reader;
import okhttp3.ResponseBody;

/** OkHttp's ResponseBody under its shrunk name, as the Gson response converter reads it. */
public class SourceBody {
    public final ResponseBody body;

    public SourceBody(ResponseBody body) {
        this.body = body;
    }

    public Reader charStream() {
        return body.charStream();
    }

    public void close() {
        body.close();
    }
}
