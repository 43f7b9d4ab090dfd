package app.account2

/** Outcome of renaming a store: [StoreFetchSuccess] with the updated store, [Forbidden] (code 4000) or [Failed]. */
interface StoreResult {
    object Forbidden : StoreResult
    object Failed : StoreResult
}
