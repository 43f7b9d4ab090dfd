/*
 * Resolves keys to string values through a lookup client, caching successful results, merging
 * concurrent requests for one key and limiting repeated attempts per key. resolve decides under
 * lock whether to answer from cache, wait on an in-flight request, refuse or start a lookup. load
 * then runs the lookup outside the lock, records the outcome and wakes the waiters. The cache,
 * attempts and pending maps are guarded by lock.
 */
package app.account2

import app.lookup.LookupClient
import kotlinx.coroutines.CompletableDeferred

class CachedFetcher(
    private val store: LookupClient
) {
    private val clock: () -> Long = { System.currentTimeMillis() }

    private val windowMillis: Long = 60000

    private val maxAttempts: Int = 3

    private val cache = hashMapOf<String, String>()
    val attempts = hashMapOf<String, TimedCounter>()
    private val pending = hashMapOf<String, CompletableDeferred<String?>>()
    val lock = Any()

    /** The barcodes resolved so far and their URLs (the cache). */
    val resolvedIds: HashMap<String, String> get() = cache

    /**
     * A failure or exception yields null. Only a non-null success is cached and clears the attempt
     * counter, while pending is removed in every case so a later resolve can retry.
     */
    suspend fun load(key: String, deferred: CompletableDeferred<String?>): String? {
        val result = try {
            store.lookup(key)
        } catch (e: Throwable) {
            LookupFailure
        }
        val value = (result as? LookupSuccess)?.value
        synchronized(lock) {
            if (result is LookupSuccess && value != null) {
                cache[key] = value
                attempts.remove(key)
            }
            pending.remove(key)
        }
        deferred.complete(value)
        return value
    }

    suspend fun resolve(key: String): String? {
        if (key.isBlank()) return null
        val resolution: Any = synchronized(lock) {
            val cached = cache[key]
            if (cached != null) {
                CachedValue(cached)
            } else {
                val inFlight = pending[key]
                if (inFlight != null) {
                    AwaitPending(inFlight)
                } else {
                    val now = clock()
                    val counter = attempts[key]
                    // Example: if the counter started 30 s ago and its count is already 3, the key
                    // is rate limited; after 60 s the window has passed and a fresh counter
                    // replaces it.
                    if (counter != null && now - counter.firstAttemptAt <= windowMillis) {
                        // Too many attempts inside the current window.
                        if (counter.count >= maxAttempts) {
                            return@synchronized RateLimited
                        }
                        counter.count = counter.count + 1
                    } else {
                        attempts[key] = TimedCounter(now)
                    }
                    val remote = CompletableDeferred<String?>()
                    pending[key] = remote
                    StartRequest(remote)
                }
            }
        }
        // The lock is released before any await or load, so suspending here never holds up other
        // keys.
        return when (resolution) {
            is CachedValue -> resolution.value
            RateLimited -> null
            is AwaitPending -> resolution.deferred.await()
            is StartRequest -> load(key, resolution.deferred)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
