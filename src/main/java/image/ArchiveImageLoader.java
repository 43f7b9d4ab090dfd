package image;

import app.account2.CachedFetcher;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Product images from the shared archive (B9). CyraViaApp configures it once consent is given:
 * the cache that resolves a barcode to its image address, and the consent check, read again on
 * each use.
 */
public final class ArchiveImageLoader {
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public static volatile CachedFetcher archiveImageCache;

    public static volatile Function0<Boolean> privacyAgreedCheck;

    private ArchiveImageLoader() {
    }
}
