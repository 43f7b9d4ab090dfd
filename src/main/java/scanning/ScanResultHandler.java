package scanning;

import kotlin.jvm.functions.Function0;

/**
 * A small function object by kind. Kind 1 is app.media.ImageLoader's default allowHttp: http(s)
 * image loads are allowed. context is the context imagecache.CacheProvider builds Coil's caches
 * for.
 */
public final class ScanResultHandler implements Function0 {
    public final int kind;
    public Object context;

    public ScanResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.TRUE;
    }
}
