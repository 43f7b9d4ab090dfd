package app.shelflife2

import kotlinx.coroutines.Job

suspend fun FlushOnceSync(job: Job?, m: ShelfLifeViewModel) {
    // Let a pending job finish first, if there is one
    job?.join()
    // The idle wait starts only after any pending job has completed.
    m.waitForIdle()
}
