/*
 * Sends image bytes to a printer's host and port, then reports the outcome: success shows the
 * given message and closes the progress dialog, while failure shows a long print_failed toast and
 * leaves the dialog open. The shared busy flag is cleared afterwards, whatever the result.
 */
package app.printing

import android.content.Context
import android.widget.Toast
import app.media.AnimatedDialog
import app.printer.PrintException
import app.print.PrinterTarget
import app.printer.Printer
import com.cyrorio.cyravia.R
import kotlin.jvm.internal.Ref

class PrintJobCoroutine(private val busyFlag: Ref.BooleanRef,
                        private val printer: Printer,
                        private val imageBytes: ByteArray,
                        private val printJob: PrinterTarget,
                        private val context: Context,
                        private val messageId: Int,
                        private val progressDialog: AnimatedDialog) {
    suspend fun run() {
        val result = runCatching {
            // Switches to the IO dispatcher internally
            printer.sendPrintJob(printJob.host, printJob.port, imageBytes)
        }
        if (result.isSuccess) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
            progressDialog.dismiss()
        }
        result.exceptionOrNull()?.let {
            // Uses the exception's message, falling back to the literal "error" when it has none.
            val message = (it as? PrintException)?.message ?: it.message ?: "error"
            Toast.makeText(context, context.getString(R.string.print_failed, message), Toast.LENGTH_LONG).show()
        }
        // Reached on success and failure alike, because runCatching catches the send's exception.
        busyFlag.element = false
    }
}
