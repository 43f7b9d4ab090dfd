/*
 * Collects s into a CollectorAdapter built from u, the constant 8 and the app bar binding.
 */
package app.shelflife2

import app.account2.IndexedSuspendFunction
import app.shelflife.CollectorAdapter
import app.shared.AppBarBinding

private suspend fun ConnectTask(s: IndexedSuspendFunction, u: CameraConfigBuilder, b: AppBarBinding) {
    s.collect(CollectorAdapter(u, 8, b))
}
