/*
 * Adapts the test fragment to flow collection. With id 0, each emitted UiState is rendered into
 * the form views; with any other id, each emitted CommerceEvent is handled as a redeem outcome. A
 * render rewrites the build channel, API URL, HTTP log switch, membership text, quota rows and
 * redeem button from one state object, so each emission replaces what the previous one drew.
 * getFunctionDelegate names the fragment method each id stands for, and equals and hashCode
 * compare by that reference.
 */
package app.commerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.debug.DevTestFragment;

import binding2.FormBinding;
import kotlin.coroutines.Continuation;
import kotlin.Function;
import kotlin.Unit;
import errors.UnmatchedBranchException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.FunctionAdapter;
import app.kotlin.collections.FunctionRef;
import kotlin.jvm.internal.Intrinsics;
import app.media.DateUtils;
import app.policy.Entitlement;
import app.policy.QuotaState;
import util.ViewBindingUtils;

import java.util.List;

/**
 * 把测试页的 render / onEvent 适配为 flow 收集器：id 0 渲染状态，其余处理事件。
 */
public final class DevTestFlowAdapter implements FlowCollector, FunctionAdapter {

    /**
     * Chooses the role: 0 renders state and every other value handles events; emit,
     * getFunctionDelegate, equals and hashCode all switch on it.
     */
    public final int id;

    public final DevTestFragment fragment;

    public DevTestFlowAdapter(DevTestFragment fragment, int i) {
        id = i;
        this.fragment = fragment;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (id) {
            case 0:
                return new FunctionRef(fragment, DevTestFragment.class, "render",
                        "render(Lcom/cyrorio/cyravia/ui/debug/DevTestViewModel$UiState;)V");
            default:
                return new FunctionRef(fragment, DevTestFragment.class, "onEvent",
                        "onEvent(Lcom/cyrorio/cyravia/ui/debug/DevTestViewModel$Event;)V");
        }
    }

    /**
     * Runs once per emission and returns Unit without suspending; the value is cast to UiState or
     * CommerceEvent by id, so a value of the other type throws ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.id) {
            case 0:
                {
                    UiState state = (UiState) value;
                    DevTestFragment fragment = this.fragment;
                    // The dev-test form's views: hintView build, footerView API, toggleView HTTP log,
                    // tipView/noteView membership, root quota rows, stateView no quota, subtitleView redeem.
                    FormBinding binding = fragment.binding;
                    // Every binding access is null-checked, so an emission arriving after the
                    // binding was cleared throws NullPointerException instead of drawing.
                    Intrinsics.checkNotNull(binding);
                    binding.hintView.setText(state.buildChannel);
                    FormBinding urlBinding = fragment.binding;
                    Intrinsics.checkNotNull(urlBinding);
                    urlBinding.footerView.setText(state.apiBaseUrl);
                    FormBinding switchBinding = fragment.binding;
                    Intrinsics.checkNotNull(switchBinding);
                    ((SwitchCompat) switchBinding.toggleView).setChecked(state.httpLogEnabled);
                    Entitlement entitlement = state.entitlement;
                    Context context = fragment.requireContext();
                    // Three membership cases are checked in order: lifetime wins over pro, then
                    // pro, then free; lifetime and pro share the pro description text.
                    if (entitlement.isLifetime()) {
                        FormBinding statusBinding = fragment.binding;
                        Intrinsics.checkNotNull(statusBinding);
                        statusBinding.tipView.setText(R.string.membership_status_lifetime);
                        FormBinding descBinding = fragment.binding;
                        Intrinsics.checkNotNull(descBinding);
                        descBinding.noteView.setText(R.string.membership_desc_pro);
                    } else if (entitlement.pro) {
                        FormBinding statusBinding = fragment.binding;
                        Intrinsics.checkNotNull(statusBinding);
                        TextView statusView = statusBinding.tipView;
                        Number expireAt = entitlement.expiresAtMillis;
                        String expireText;
                        // A null expiry leaves expireText null, which is passed as an empty string
                        // to the status format; otherwise the millisecond timestamp goes through
                        // DateUtils.formatDate.
                        if (expireAt != null) {
                            expireText = DateUtils.formatDate(expireAt.longValue());
                        } else {
                            expireText = null;
                        }
                        statusView.setText(context.getString(R.string.membership_status_pro, expireText == null ? "" : expireText));
                        FormBinding descBinding = fragment.binding;
                        Intrinsics.checkNotNull(descBinding);
                        descBinding.noteView.setText(R.string.membership_desc_pro);
                    } else {
                        FormBinding statusBinding = fragment.binding;
                        Intrinsics.checkNotNull(statusBinding);
                        statusBinding.tipView.setText(R.string.membership_status_free);
                        FormBinding descBinding = fragment.binding;
                        Intrinsics.checkNotNull(descBinding);
                        descBinding.noteView.setText(R.string.membership_desc_free);
                    }
                    List rows = state.rows;
                    FormBinding listBinding = fragment.binding;
                    Intrinsics.checkNotNull(listBinding);
                    // Old rows are removed first, so each render rebuilds the list from state.rows
                    // instead of appending to the previous one.
                    listBinding.root.removeAllViews();
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE: the no-quota message shows
                    // only when there are no rows.
                    if (rows.isEmpty()) {
                        FormBinding emptyBinding = fragment.binding;
                        Intrinsics.checkNotNull(emptyBinding);
                        ((TextView) emptyBinding.stateView).setVisibility(0);
                    } else {
                        FormBinding emptyBinding = fragment.binding;
                        Intrinsics.checkNotNull(emptyBinding);
                        ((TextView) emptyBinding.stateView).setVisibility(8);
                        // One inflater serves all rows; each row is inflated with attachToRoot
                        // false and added explicitly after its texts are set.
                        LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                        for (QuotaRow row : (List<QuotaRow>) rows) {
                            FormBinding parentBinding = fragment.binding;
                            Intrinsics.checkNotNull(parentBinding);
                            View view = inflater.inflate(R.layout.item_quota_status, parentBinding.root, false);
                            // missingId tracks which required child is being looked up, so a
                            // failed lookup reports tv_quota_feature if the first child is absent,
                            // or tv_quota_value if only the second one is.
                            int missingId = R.id.tv_quota_feature;
                            TextView featureView = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_quota_feature, view);
                            if (featureView != null) {
                                missingId = R.id.tv_quota_value;
                                TextView valueView = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_quota_value, view);
                                if (valueView != null) {
                                    LinearLayout layout = (LinearLayout) view;
                                    int labelRes = row.labelRes;
                                    // A label resource of 0 means no resource, so the raw feature
                                    // string is shown instead.
                                    featureView.setText(labelRes != 0 ? fragment.getString(labelRes) : row.feature);
                                    QuotaState quota = row.state;
                                    long used = quota.used;
                                    String text;
                                    // Value text has three cases: unlimited; exhausted when used
                                    // is at least remainingAllowance(); otherwise remaining out of
                                    // remainingAllowance(). Example: allowance 10 and used 3 give
                                    // "7" and "10", while used 10 or 12 gives the exhausted text.
                                    if (quota.isUnlimited()) {
                                        text = fragment.getString(R.string.membership_quota_unlimited);
                                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                                    } else if (!quota.isUnlimited() && used >= quota.remainingAllowance()) {
                                        text = fragment.getString(R.string.membership_quota_exhausted);
                                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                                    } else {
                                        long remaining;
                                        if (quota.isUnlimited()) {
                                            remaining = Long.MAX_VALUE;
                                        } else {
                                            remaining = quota.remainingAllowance() - used;
                                            // Clamped so the displayed count is never negative.
                                            if (remaining < 0L) {
                                                remaining = 0L;
                                            }
                                        }
                                        text = fragment.getString(R.string.membership_quota_remaining, String.valueOf(remaining),
                                                String.valueOf(quota.remainingAllowance()));
                                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                                    }
                                    valueView.setText(text);
                                    FormBinding containerBinding = fragment.binding;
                                    Intrinsics.checkNotNull(containerBinding);
                                    containerBinding.root.addView(layout);
                                    // Skips the throw below, which is reached only when a required
                                    // child view is missing.
                                    continue;
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            // A malformed row layout fails the whole render, with the message
                            // naming the missing view's resource name.
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    FormBinding buttonBinding = fragment.binding;
                    Intrinsics.checkNotNull(buttonBinding);
                    // The redeem button is disabled while a redeem is in progress and is enabled
                    // again by the next state whose redeeming is false.
                    buttonBinding.subtitleView.setEnabled(!state.redeeming);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CommerceEvent event = (CommerceEvent) value;
                    // RedeemSucceeded is matched by equality with its INSTANCE, RedeemFailed by
                    // type, and any other CommerceEvent throws UnmatchedBranchException.
                    boolean succeeded = Intrinsics.areEqual(event, RedeemSucceeded.INSTANCE);
                    DevTestFragment fragment = this.fragment;
                    // On success the code field is emptied and the ok message appears as a toast
                    // with duration 0, which is Toast.LENGTH_SHORT.
                    if (succeeded) {
                        FormBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((EditText) binding.contentView).setText("");
                        Toast.makeText(fragment.requireContext(), R.string.membership_redeem_ok, 0).show();
                    } else {
                        if (!(event instanceof RedeemFailed)) {
                            throw new UnmatchedBranchException();
                        }
                        // On failure the event's own message resource is shown as a short toast,
                        // and the input is left as typed.
                        Toast.makeText(fragment.requireContext(), ((RedeemFailed) event).messageRes, 0).show();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Equal to any object that is both a FlowCollector and a FunctionAdapter with an equal
     * function delegate, so equality follows the referenced fragment method rather than the
     * adapter instance; both id branches behave the same.
     */
    @Override
    public final boolean equals(Object other) {
        switch (id) {
            case 0:
                return other instanceof FlowCollector && other instanceof FunctionAdapter
                        ? getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            default:
                return other instanceof FlowCollector && other instanceof FunctionAdapter
                        ? getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
        }
    }

    /**
     * Hashes the function delegate, so equal adapters hash alike.
     */
    @Override
    public final int hashCode() {
        switch (id) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
