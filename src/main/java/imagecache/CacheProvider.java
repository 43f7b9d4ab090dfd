/*
 * Lazily supplied image caches: index 0 builds a new memory cache sized from the device's memory
 * class, and any other index returns one disk cache shared through DiskCacheHolder and created
 * under its lock on first use.
 */
package imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import app.context.ToneHolder;
import app.hilt.util.UiUtils;
import app.kotlin.reflect.FragmentShelfLifeQueryBinding;
import app.kotlin.reflect.NullChecks;
import app.shared.CalendarBinding;
import kotlin.jvm.functions.Function0;
import compat.receiver.ColorCompat;
import coil.disk.DiskCache;
import coil.disk.RealDiskCache;
import coil.memory.EmptyStrongMemoryCache;
import coil.memory.RealMemoryCache;
import coil.memory.RealStrongMemoryCache;
import coil.memory.RealWeakMemoryCache;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okio.FileSystem;
import okio.Path;
import imageutil.DiskCacheHolder;

import java.io.File;
import java.util.LinkedHashMap;

import scanning.ScanResultHandler;

/**
 * Builds the memory cache (case 0) or returns the shared disk cache (any other case),
 * selected by an int discriminator.
 */
public final class CacheProvider extends FragmentShelfLifeQueryBinding implements Function0 {
    public final ScanResultHandler contextHolder;
    /**
     * Any value other than 0 selects the disk branch, negatives included.
     */
    public final int caseIndex;

    public CacheProvider(ScanResultHandler contextHolder, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                Context context = (Context) this.contextHolder.context;
                // The default is a fifth of the app's memory class; a low-RAM device lowers it to
                // 0.15, and a failed service lookup leaves it at 0.2.
                double memoryRatio = 0.2d;
                try {
                    Object service = ColorCompat.getService(context, ActivityManager.class);
                    NullChecks.checkValue(service);
                    if (((ActivityManager) service).isLowRamDevice()) {
                        memoryRatio = 0.15d;
                    }
                } catch (Exception ignored) {
                }
                RealWeakMemoryCache weakCache = new RealWeakMemoryCache();
                int maxSize = 0;
                if (memoryRatio > 0.0d) {
                    // 256 is used when the memory class can't be read, and a set 1048576 flag bit
                    // picks the large memory class instead.
                    int memoryClass = 256;
                    try {
                        Object service2 = ColorCompat.getService(context, ActivityManager.class);
                        NullChecks.checkValue(service2);
                        ActivityManager activityManager = (ActivityManager) service2;
                        memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception ignored) {
                    }
                    // Memory class in megabytes times 1024 twice gives bytes; with 0.2 and 256,
                    // 0.2 × 268435456 truncates to 53687091.
                    maxSize = (int) (memoryRatio * memoryClass * 1024 * 1024);
                }
                // A positive size gets a strong cache bounded by it, otherwise an empty strong
                // cache; both wrap the same weak cache that RealMemoryCache also receives.
                return new RealMemoryCache(maxSize > 0 ? new RealStrongMemoryCache(maxSize, weakCache) : new EmptyStrongMemoryCache(weakCache), weakCache);
            }
            default: {
                DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
                Context context2 = (Context) this.contextHolder.context;
                DiskCache diskCache;
                // Locking on the holder makes concurrent callers share one disk cache, and the
                // context of the first caller decides its directory.
                synchronized (holder) {
                    diskCache = DiskCacheHolder.cache;
                    if (diskCache == null) {
                        FileSystem fileSystem = FileSystem.SYSTEM;
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        File cacheDir = context2.getCacheDir();
                        if (cacheDir == null) {
                            // Without a cache directory there is nowhere to place image_cache, so
                            // this branch fails instead of building a cache.
                            throw new IllegalStateException("cacheDir == null");
                        }
                        cacheDir.mkdirs();
                        File imageCacheDir = new File(cacheDir, "image_cache");
                        Path directory = Path.get(imageCacheDir);
                        long maxBytes = 10485760L;
                        try {
                            File file = directory.toFile();
                            file.mkdir();
                            StatFs statFs = new StatFs(file.getAbsolutePath());
                            // The size is 2% of the volume's total bytes, clamped to
                            // 10485760..262144000; a 64 GiB volume gives 1374389534, which is cut
                            // to 262144000, and any failure keeps 10485760.
                            maxBytes = kotlin.ranges.RangesKt.coerceIn((long) (0.02d * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760L, 262144000L);
                        } catch (Exception ignored) {
                        }
                        DiskCache created = new RealDiskCache(maxBytes, directory, fileSystem, ioDispatcher);
                        DiskCacheHolder.cache = created;
                        diskCache = created;
                    }
                }
                return diskCache;
            }
        }
    }
}
