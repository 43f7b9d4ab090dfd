package locking;

/** An empty payload that imagecache.BitmapPoolFactory wraps in a fresh PayloadHolder; no member of it is called. */
public final class Payload {
}
