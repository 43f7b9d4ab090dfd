/*
 * Routes a button click to one of four UI actions chosen by kind, each reading its inputs from the
 * same untyped fields cast per case. Unit and reason buttons write a shared Ref and restyle
 * through UnitPicker.updateUnitStyles or ShelfLifeUtils.updateReasonButtons. The confirm button
 * checks the note before handing reason and note to a two-argument callback. The add button
 * appends trimmed text to a chip list and then runs two deferred functions held in Refs. The Refs
 * are shared with other code, so writes here are seen by every holder.
 */
package app.media;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.inventory.ShelfLifeUnit;
import app.shared.ScanFeedback;
import app.shelflife.ShelfLifeUtils;
import com.cyrorio.cyravia.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮点击事件监听器，包裹不同的业务回调。
 *
 * <p>通过 {@code kind} 区分实际行为：
 * <ul>
 *   <li>{@code kind=0}：单位选择器按钮，更新当前保质期单位并刷新样式。</li>
 *   <li>{@code kind=1}：原因按钮，设置选中原因并刷新原因按钮。</li>
 *   <li>{@code kind=2}：确认按钮，校验备注后关闭弹窗并回调。</li>
 *   <li>{@code kind=3}：添加按钮，将输入的标签追加到列表并选中。</li>
 * </ul>
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object items;
    public final Object callback;
    public final Object secondary;
    public final Ref.ObjectRef selection;
    public final int kind;
    public final Object target;

    /**
     * This constructor does not store arguments by name: renderChips goes into selection, selected
     * into secondary and refreshSelection into callback, which is how the default branch reads
     * them back.
     */
    public ActionClickListener(ScanFeedback binding,
                               ArrayList chips,
                               Ref.ObjectRef renderChips,
                               Ref.ObjectRef selected,
                               Ref.ObjectRef refreshSelection) {
        this.kind = 3;
        this.target = binding;
        this.items = chips;
        this.selection = renderChips;
        this.secondary = selected;
        this.callback = refreshSelection;
    }

    /**
     * For kind 2 the context lands in items and the dialog in secondary, while selection holds the
     * chosen reason.
     */
    public ActionClickListener(ScanFeedback binding,
                               Ref.ObjectRef selectedReason,
                               Context context,
                               AnimatedDialog dialog,
                               Function2 onConfirm) {
        this.kind = 2;
        this.target = binding;
        this.selection = selectedReason;
        this.items = context;
        this.secondary = dialog;
        this.callback = onConfirm;
    }

    public ActionClickListener(Ref.ObjectRef selection,
                               Object target,
                               List items,
                               Object secondary,
                               Object callback,
                               int kind) {
        this.kind = kind;
        this.selection = selection;
        this.target = target;
        this.items = items;
        this.secondary = secondary;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ShelfLifeUnit unit = (ShelfLifeUnit) target;
                List buttons = (List) items;
                Function1 updateGroups = (Function1) secondary;
                UnitStyle style = (UnitStyle) callback;
                // Clicking the already selected unit does nothing; otherwise the restyle also
                // passes the new unit to updateGroups.
                if (selection.element != unit) {
                    selection.element = unit;
                    UnitPicker.updateUnitStyles(buttons, updateGroups, selection, style);
                }
                return;
            }
            case 1: {
                String reason = (String) target;
                List buttons = (List) items;
                ScanFeedback binding = (ScanFeedback) secondary;
                Context context = (Context) callback;
                // Unlike kind 0, the reason is written and the buttons redrawn on every click,
                // even when the same reason is clicked again.
                selection.element = reason;
                ShelfLifeUtils.updateReasonButtons(buttons, binding, selection, context);
                return;
            }
            case 2: {
                // 备注仅在选择"OTHER"时必填，且只在该情况下回传
                ScanFeedback binding = (ScanFeedback) target;
                Context context = (Context) items;
                AnimatedDialog dialog = (AnimatedDialog) secondary;
                Function2 onConfirm = (Function2) callback;
                Editable edText = ((EditText) binding.content).getText();
                // Null text counts as empty and the trim makes a note of only spaces fail too,
                // e.g. reason OTHER with note "  " shows the toast and leaves the dialog open.
                String note = edText != null ? StringsKt.trim(edText.toString()).toString() : "";
                if (Intrinsics.areEqual(selection.element, "OTHER") && note.length() == 0) {
                    Toast.makeText(context, R.string.shelf_life_handle_note_required,
                            Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    Object result = selection.element;
                    // Any reason other than OTHER is confirmed with a null note even if text was
                    // typed.
                    String saveNote = Intrinsics.areEqual(result, "OTHER") ? note : null;
                    onConfirm.invoke(result, saveNote);
                }
                return;
            }
            default: {
                // 输入非空时：不重复则加入列表并重绘，随后选中该项、清空输入框并刷新选中状态
                ScanFeedback binding = (ScanFeedback) target;
                ArrayList chips = (ArrayList) items;
                Ref.ObjectRef selected = (Ref.ObjectRef) secondary;
                Ref.ObjectRef refreshSelection = (Ref.ObjectRef) callback;
                EditText editableText = (EditText) binding.content;
                Editable edText = editableText.getText();
                String text = edText != null ? StringsKt.trim(edText.toString()).toString() : "";
                // Input that is blank after trimming is ignored, with no change to the selection.
                if (text.length() == 0) {
                    return;
                }
                // A duplicate is not added again and skips the re-render, but is still selected
                // and the input cleared below.
                if (!chips.contains(text)) {
                    chips.add(text);
                    Object render = selection.element;
                    if (render == null) {
                        // Both function Refs must be assigned before the first click; an unset one
                        // throws an uninitialized property exception after the earlier steps have
                        // already run.
                        Intrinsics.throwUninitializedPropertyAccessException("renderChips");
                        throw null;
                    }
                    ((Function0) render).invoke();
                }
                selected.element = text;
                editableText.setText("");
                Object refresh = refreshSelection.element;
                if (refresh == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshSelection");
                    throw null;
                }
                ((Function0) refresh).invoke();
            }
        }
    }

}
