/*
 * Saves the query and fields to scan history under the active record id, then stores the returned
 * id and emits the query, plus Unit for an archive restore.
 */
package app.scan

import app.stocktake2.CodeException
import app.stocktake2.ProductFields

suspend fun ResultSaveTask(viewModel: ScanViewModel, query: String, fields: ProductFields) {
        val activeRecordId = viewModel.activeRecordId
        val result = try {
            viewModel.scanHistory.save(
                existingId = activeRecordId.value,
                typedCode = query,
                fields = fields,
            )
        } catch (e: CodeException) {
            // On failure only the code is emitted.
            viewModel.errorEvents.tryEmit(e.code)
            return
        }
        activeRecordId.value = result.recordId
        viewModel.scanEvents.tryEmit(query)
        if (result.restoredFromArchive) {
            viewModel.scanEvents.tryEmit(Unit)
        }
    }
