/*
 * Generates a code through the supplied function. If the dialog is still open, it either shows a
 * failure toast for a null or blank result, or writes the code into the manual barcode field,
 * marks it filled and dismisses any popup.
 */
package app.scan

import android.content.Context
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import app.dialog.DialogManualStockInBinding
import com.cyrorio.cyravia.R
import kotlin.jvm.internal.Ref

suspend fun ManualCodeFillTask(
    generateCode: suspend () -> String?,
    isClosed: Ref.BooleanRef,
    context: Context,
    hasFilled: Ref.BooleanRef,
    binding: DialogManualStockInBinding,
    popupRef: Ref.ObjectRef<PopupWindow?>,
) {
                    val codeInput = binding.etManualBarcode
                    val code = generateCode()
                    // Checked after the suspending call, because the dialog may close while it
                    // runs.
                    if (!isClosed.element) {
                        if (code == null || code.isBlank()) {
                            Toast.makeText(context, R.string.manual_internal_code_failed, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            hasFilled.element = true
                            codeInput.setText(code)
                            codeInput.setSelection(code.length)
                            popupRef.element?.dismiss()
                        }
                    }
                }
