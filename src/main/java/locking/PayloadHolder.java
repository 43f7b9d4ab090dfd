package locking;

/** Holds the payload imagecache.BitmapPoolFactory hands out, one holder per call. */
public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
