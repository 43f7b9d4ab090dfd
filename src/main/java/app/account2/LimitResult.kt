package app.account2

/** Outcome of a call that a plan limit can refuse: [MergeSuccess2] or [LimitReached2]. */
interface LimitResult
