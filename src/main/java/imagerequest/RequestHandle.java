package imagerequest;

/** The running request of an image load, as imagecache.CacheLoadContinuation keeps it across a suspension. */
public interface RequestHandle {
}
