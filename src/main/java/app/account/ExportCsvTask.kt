/*
 * Exports a CSV for the given ExportType and offers it through the system share sheet. A failed
 * export shows a short toast and stops. A successful one toasts the file name, wraps the file in a
 * content URI and opens a chooser for an ACTION_SEND intent.
 */
package app.account

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.stock.export.ExportType
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.mine.MineFragment

/**
 * 导出 CSV 并弹分享。
 */
internal class ExportCsvTask(
    private val fragment: MineFragment,
    private val type: ExportType,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // runCatching turns a thrown export into null, so an exception takes the same failure path as
    // a missing file.
    val file = runCatching { fragment.themeStore.exportCsv(type) }.getOrNull()
    if (file == null) {
        Toast.makeText(fragment.requireContext(), R.string.export_failed, Toast.LENGTH_SHORT).show()
        return
    }
    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.export_success, file.name), Toast.LENGTH_SHORT).show()
    val context = fragment.requireContext()
    // getUriForFile throws if this authority matches no configured FileProvider.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        setType("text/csv")
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.export_share_title)))
}
}
