/*
 * Runs one of many single-purpose click actions, picked by the kind given at construction, against
 * a target cast to the type that case expects. Navigation cases send a back press to the host
 * activity's dispatcher or finish the activity. Other cases reload a web view, invoke a callback
 * held by an adapter or action, forward the click to a container view, clear a text field or
 * toggle password visibility. A target of the wrong type for its kind fails with a
 * ClassCastException at click time, not at construction.
 */
package app.media;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.database.migration.SyncQueueDao;
import app.feedback.FeedbackAdapter;
import app.feedback.FeedbackFragmentAction;
import app.pricing.PriceAdviceAdapter;
import app.scan.ScanFragmentAction;
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment;
import com.cyrorio.cyravia.ui.common.WebPageFragment;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment;
import com.cyrorio.cyravia.ui.lowstock.LowStockFragment;
import kotlin.jvm.functions.Function0;
import textfield.ClearableInput;
import textfield.PasswordField;
import textfield.ToggleControl;

/**
 * 统一的 View 点击监听器适配器。
 *
 * <p>通过 {@code kind} 区分实际触发的行为，{@code target} 为对应行为的载体。
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Any value not matched by a case, including 13 and above, falls to the default back-press
     * branch, so target must then be a BenefitCompareFragment.
     */
    public final int kind;

    // 行为载体：各 case 中转换成的具体类型
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // 交给宿主 Activity 的返回调度器处理
                ((WebPageFragment) target).requireHostActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // 重新加载页面
                ((WebView) target).reload();
                return;
            }
            // The adapter's textMapper field is cast to FeedbackFragmentAction before invoking, so
            // that field must hold one.
            case 2: {
                ((FeedbackFragmentAction) ((FeedbackAdapter) target).textMapper).invoke();
                return;
            }
            case 3: {
                // 关闭宿主 Activity
                ((ArchivedProductsFragment) target).requireHostActivity().finish();
                return;
            }
            case 4: {
                // 交给宿主 Activity 的返回调度器处理
                ((LowStockFragment) target).requireHostActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 5: {
                ((PriceAdviceAdapter) target).selectionCallback.invoke();
                return;
            }
            case 6: {
                // 把点击转发给容器视图
                FrameLayout v = (FrameLayout) ((SyncQueueDao) target).database;
                v.performClick();
                return;
            }
            case 7: {
                ((ScanFragmentAction) target).invoke();
                return;
            }
            // Generic path: any no-argument function supplied as target runs on click.
            case 8: {
                ((Function0) target).invoke();
                return;
            }
            case 9: {
                // Was a shrunk Material date-picker internal (m_2.a0) that never returns; nothing builds kind 9.
                throw null;
            }
            case 10: {
                // 清空输入内容并刷新状态
                final ClearableInput field = (ClearableInput) target;
                EditText input = field.editText;
                // With no edit text attached the click does nothing, and getStatusLabel is skipped
                // too.
                if (input != null) {
                    Editable editable = input.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    field.getStatusLabel();
                }
                return;
            }
            case 11: {
                // 切换开关
                ((ToggleControl) target).toggle();
                return;
            }
            case 12: {
                // 密码框显示/隐藏切换，保留光标位置
                final PasswordField field = (PasswordField) target;
                TextView text = field.input;
                if (text != null) {
                    // The cursor is read before the transformation method is swapped, since the
                    // swap can move it; getSelectionEnd gives -1 when there is no cursor, which
                    // skips the restore.
                    int position = text.getSelectionEnd();
                    TextView current = field.input;
                    // A password transformation in place means the text is hidden, so removing it
                    // reveals the text; any other state, including none, re-applies hiding.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        field.input.setTransformationMethod(null);
                    } else {
                        field.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (position >= 0) {
                        ((android.widget.EditText) field.input).setSelection(position);
                    }
                    field.getStatusLabel();
                }
                return;
            }
            default: {
                // 交给宿主 Activity 的返回调度器处理
                ((BenefitCompareFragment) target).requireHostActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

}
