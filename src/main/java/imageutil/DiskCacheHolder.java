package imageutil;

import coil.disk.DiskCache;

/** Holds the one disk cache of Coil's image loader once imagecache.CacheProvider has made it; INSTANCE is the lock. */
public final class DiskCacheHolder {
    public static final DiskCacheHolder INSTANCE = new DiskCacheHolder();
    public static DiskCache cache;

    private DiskCacheHolder() {}
}
