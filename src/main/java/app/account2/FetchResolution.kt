package app.account2

import kotlinx.coroutines.CompletableDeferred

// How CachedFetcher.resolve answers a key: from the cache, by awaiting the lookup already running,
// by starting one, or not at all while the key is rate-limited.

class CachedValue(val value: String)

class AwaitPending(val deferred: CompletableDeferred<String?>)

class StartRequest(val deferred: CompletableDeferred<String?>)

object RateLimited
