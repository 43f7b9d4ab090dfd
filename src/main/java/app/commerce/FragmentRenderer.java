/*
 * Applies each value collected from a Kotlin flow to one of four fragments, chosen by the kind
 * given to the constructor. Kind 0 fills the ad test screen's text fields from its state. Kind 1
 * switches the feedback detail between its loading, error and content views. Kind 2 turns a
 * stocktake result event into a toast. Any other kind rebuilds the benefit comparison rows from a
 * plan config. The host must be the fragment type that matches the kind, because emit and
 * getFunctionDelegate cast it without checking. Equality and hash code both come from
 * getFunctionDelegate's result, so the two always agree.
 */
package app.commerce;

import androidx.viewbinding.ViewBindings;
import app.stocktake.ConfirmBookChanged;
import app.stocktake.ConfirmNotReady;
import app.stocktake.ConfirmReportFailed;
import app.stocktake.ConfirmSuccess;
import app.stocktake.ConfirmSyncFailed;
import app.stocktake.EntrySyncFailed;
import app.stocktake.ManualSyncFailed;
import app.stocktake.ManualSyncOk;
import app.stocktake.RepostDone;
import app.stocktake.RepostFailed;
import app.stocktake.StocktakeRowMarker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.sync.SyncScheduler;
import app.media.ExtractorFunction;
import app.membership.Group;
import app.membership.Row;
import app.policy.Allow;
import app.policy.PaywallAction;
import app.policy.PlanConfig;
import app.policy.QuotaState;
import app.policy.ShowAd;
import app.policy.ShowMember;
import app.feedback.FeedbackDetailState;
import app.cyravia.support.StockHelpersKt;
import binding2.MembershipBinding;
import binding.FragmentFeedbackDetailBinding;
import app.shared.AppBarBinding;
import app.benefit.ContextUtils;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.remote.dto.FeedbackItemDto;
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment;
import com.cyrorio.cyravia.ui.debug.AdTestFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

// Flow collector that forwards each value to a fragment method; kind selects the fragment.
public final class FragmentRenderer implements FlowCollector, FunctionAdapter {
    /**
     * Selects the branch in every method: 0, 1 and 2 each have their own case, and any other value
     * falls through to the benefit comparison case.
     */
    public final int kind;
    /**
     * Fragment whose binding and methods emit works on. Its runtime class must match the kind, or
     * the cast in emit and getFunctionDelegate throws ClassCastException.
     */
    public final Fragment host;

    /**
     * Neither argument is checked here. A host that does not match the kind fails only when the
     * renderer is first used.
     */
    public FragmentRenderer(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }


    /**
     * Builds a y5.a_2 from the host, its class, the target method name and that method's JVM
     * descriptor. A new object is built on each call, and equals and hashCode rely on it.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return new y5.a_2((AdTestFragment) this.host, AdTestFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/debug/AdTestViewModel$UiState;)V");
            case 1:
                return new y5.a_2((FeedbackDetailFragment) this.host, FeedbackDetailFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/feedback/FeedbackDetailViewModel$UiState;)V");
            case 2:
                return new y5.a_2((StocktakeResultFragment) this.host, StocktakeResultFragment.class, "handleEvent", "handleEvent(Lcom/cyrorio/cyravia/ui/stocktake/StocktakeResultEvent;)V");
            default:
                return new y5.a_2((BenefitCompareFragment) this.host, BenefitCompareFragment.class, "render", "render(Lcom/cyrorio/cyravia/domain/commerce/PlanConfig;)V");
        }
    }

    /**
     * Runs once for each collected value and always returns Unit.INSTANCE without suspending, so
     * the continuation is never used. The runtime type of value must match the kind's case, or the
     * cast at the top of that case throws.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Fragment host = this.host;
        switch (kind) {
            case 0: {
                final UiState2 state = (UiState2) value;
                AdTestFragment fragment = (AdTestFragment) host;
                MembershipBinding binding;
                final boolean isRunning;
                int decisionTextRes;
                final PaywallAction action;
                // The binding is read again and null-checked before each view it touches. If the
                // view has been destroyed, checkNotNull throws instead of writing to a stale
                // layout.
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Read once here. Both the enabled state and the label of the run button are taken
                // from this single value.
                isRunning = state.running;
                ((TextView)binding.channelNameText).setText(state.channelName);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.buildChannelText).setText(state.buildChannel);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.adSimulatedText).setText(fragment.formatYesNo(state.adSimulated));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String str = state.appId;
                ((TextView)binding.appIdText).setText(G5.e.l0(str) ? "—" : str);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                str = state.slotId;
                ((TextView)binding.slotIdText).setText(G5.e.l0(str) ? "—" : str);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                str = state.bannerSlotId;
                ((TextView)binding.bannerSlotIdText).setText(G5.e.l0(str) ? "—" : str);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.sdkReadyText).setText(fragment.formatYesNo(state.sdkReady));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.gatewayReadyText).setText(fragment.formatYesNo(state.gatewayReady));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.bannerReadyText).setText(fragment.formatYesNo(state.bannerReady));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.privacyAgreedText).setText(fragment.formatYesNo(state.privacyAgreed));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The button is disabled while a run is in progress. At the same time its label
                // switches between the running and run strings.
                binding.runButton.setEnabled(!isRunning);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                int integer = isRunning ? R.string.ad_test_running : R.string.ad_test_run;
                binding.runButton.setText(integer);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                str = state.lastResult;
                // Falls back to the "no result" string when G5.e.l0 returns true for lastResult.
                if (G5.e.l0(str)) {
                    str = fragment.getString(R.string.ad_test_no_result);
                }
                ((TextView)binding.lastResultText).setText(str);
                // A null quota makes all four quota fields show the "not available" string, and
                // the decision text still follows quotaDecision.
                QuotaState quotaState = state.quota;
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String usedText;
                // The used count is shown as a plain decimal number; for example, used = 12 shows
                // "12".
                if (quotaState == null || (usedText = Long.valueOf(quotaState.used).toString()) == null) {
                    usedText = fragment.getString(R.string.ad_test_quota_na);
                }
                ((TextView)binding.quotaUsedText).setText(usedText);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String totalText;
                // The total is clamped so it never shows a negative number. For example, a
                // totalAllowance() of -5 shows "0", and 30 shows "30".
                if (quotaState == null || (totalText = String.valueOf(Math.max(quotaState.totalAllowance(), 0))) == null) {
                    totalText = fragment.getString(R.string.ad_test_quota_na);
                }
                ((TextView)binding.quotaTotalText).setText(totalText);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String dailyCapText;
                if (quotaState == null) {
                    dailyCapText = fragment.getString(R.string.ad_test_quota_na);
                } else {
                    // A cap of zero or less means no daily cap. For example, dailyCap 0 shows the
                    // unlimited string, while 20 shows "20".
                    int dailyCap = quotaState.dailyCap;
                    dailyCapText = dailyCap <= 0 ? fragment.getString(R.string.membership_quota_unlimited) : String.valueOf(dailyCap);
                }
                ((TextView)binding.quotaDailyCapText).setText(dailyCapText);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String remainingText;
                if (quotaState == null) {
                    remainingText = fragment.getString(R.string.ad_test_quota_na);
                } else if (quotaState.isUnlimited()) {
                    remainingText = fragment.getString(R.string.membership_quota_unlimited);
                } else {
                    long remainingAllowance;
                    if (quotaState.isUnlimited()) {
                        remainingAllowance = Long.MAX_VALUE;
                    } else {
                        // Remaining is remainingAllowance() minus used, with negatives clamped to
                        // zero. For example, 10 - 12 gives -2, which is shown as "0", while 10 - 4
                        // shows "6".
                        remainingAllowance = quotaState.remainingAllowance() - quotaState.used;
                        if (remainingAllowance < 0L) {
                            remainingAllowance = 0L;
                        }
                    }
                    remainingText = String.valueOf(remainingAllowance);
                }
                ((TextView)binding.quotaRemainingText).setText(remainingText);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                action = state.quotaDecision;
                // An Allow action and a null action both show the "allow" text. ShowAd and
                // ShowMember have their own strings. Any other PaywallAction subtype throws
                // NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(action, Allow.INSTANCE) && action != null) {
                    if (action instanceof ShowAd) {
                        decisionTextRes = R.string.ad_test_quota_decision_show_ad;
                    } else {
                        if (!(action instanceof ShowMember)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        decisionTextRes = R.string.ad_test_quota_decision_show_member;
                    }
                } else {
                    decisionTextRes = R.string.ad_test_quota_decision_allow;
                }
                ((TextView)binding.decisionText).setText(decisionTextRes);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView)binding.logsText).setText(l5.j.m0(state.logs, "\n", null, null, new ExtractorFunction(6), 30));
                return unit;
            }
            case 1: {
                final FeedbackDetailState state = (FeedbackDetailState) value;
                FeedbackDetailFragment fragment = (FeedbackDetailFragment) host;
                final boolean isLoading = state.loading;
                final boolean isFailed = state.failed;
                final boolean isNotFound = state.notFound;
                final FeedbackItemDto feedback = state.item;
                FragmentFeedbackDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The visibility values are Android's View.VISIBLE (0) and View.GONE (8). The
                // progress bar is shown only while loading.
                int visibility = isLoading ? 0 : 8;
                ((ProgressBar)binding.loadingView).setVisibility(visibility);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The content is shown only when loading has finished and an item exists. A stale
                // item therefore stays hidden while a reload runs.
                visibility = (!isLoading && feedback != null) ? 0 : 8;
                ((NestedScrollView)binding.contentScroll).setVisibility(visibility);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The error view needs all of these: not loading, no item, and either notFound or
                // failed. If none of them holds, all three views are gone and the screen is blank.
                visibility = (!isLoading && feedback == null && (isNotFound || isFailed)) ? 0 : 8;
                ((TextView)binding.errorView).setVisibility(visibility);
                // From here on the visibility variable is reused, first to hold a string resource
                // id and later a color. Its value after this block is no longer a visibility.
                if (visibility == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // notFound takes precedence over failed for the message. For example,
                    // notFound=true with failed=true shows the not-found text, yet the view is
                    // still clickable.
                    visibility = isNotFound ? R.string.feedback_detail_not_found : R.string.feedback_detail_load_failed;
                    ((TextView)binding.errorView).setText(visibility);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView)binding.errorView).setClickable(isFailed);
                }
                if (feedback != null) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    String category = feedback.getCategory();
                    // The category is matched by exact string. A null category or any unknown
                    // value shows the "other" label.
                    int categoryRes = Intrinsics.areEqual(category, "FEATURE") ? R.string.feedback_category_feature :
                            Intrinsics.areEqual(category, "ACCOUNT") ? R.string.feedback_category_account :
                                    Intrinsics.areEqual(category, "DATA") ? R.string.feedback_category_data :
                                            Intrinsics.areEqual(category, "PAYMENT") ? R.string.feedback_category_payment :
                                                    R.string.feedback_category_other;
                    ((TextView)binding.categoryText).setText(fragment.getString(categoryRes));
                    // Only the exact status "RESOLVED" counts as resolved and gets the brand
                    // color. Every other status, including null, shows as pending in orange.
                    boolean resolved = Intrinsics.areEqual(feedback.getStatus(), "RESOLVED");
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    categoryRes = resolved ? R.string.feedback_status_resolved : R.string.feedback_status_pending;
                    ((TextView)binding.statusText).setText(categoryRes);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    categoryRes = resolved ? R.color.brand : R.color.expire_orange;
                    visibility = ContextCompat.getColor(fragment.requireContext(), categoryRes);
                    ((TextView)binding.statusText).setTextColor(visibility);
                    String createdAt = feedback.getCreatedAt();
                    // Keeps "yyyy-MM-ddTHH:mm" and shows it with a space instead of 'T'.
                    String submittedAt = (createdAt != null) ? G5.m_2.Z(G5.e.B0(16, createdAt), 'T', ' ') : null;
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The submitted line is hidden when createdAt is null or when G5.e.l0 returns
                    // true for the shortened value.
                    int submittedVisibility = (submittedAt != null && !G5.e.l0(submittedAt)) ? 0 : 8;
                    ((TextView)binding.submittedText).setVisibility(submittedVisibility);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    String submittedText;
                    if (submittedAt != null) {
                        submittedText = fragment.getString(R.string.feedback_detail_submitted_fmt, submittedAt);
                    } else {
                        submittedText = null;
                    }
                    ((TextView)binding.submittedText).setText(submittedText);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.contentText.setText(feedback.getContent());
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The images container is hidden for an empty list, but the adapter still
                    // receives the list on the next line.
                    int imagesVisibility = !feedback.getImages().isEmpty() ? 0 : 8;
                    ((LinearLayout)binding.imagesContainer).setVisibility(imagesVisibility);
                    fragment.imageAdapter.submitImages(feedback.getImages());
                    String reply = feedback.getReply();
                    // A reply for which G5.e.l0 returns true is treated the same as no reply. This
                    // single null check then drives the reply, replied-at and no-reply views.
                    if (reply == null || G5.e.l0(reply)) {
                        reply = null;
                    }
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    int replyVisibility = (reply != null) ? 0 : 8;
                    ((TextView)binding.replyText).setVisibility(replyVisibility);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView)binding.replyText).setText(reply);
                    String repliedAt = feedback.getRepliedAt();
                    String repliedAtStr = (repliedAt != null) ? G5.m_2.Z(G5.e.B0(16, repliedAt), 'T', ' ') : null;
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The reply time is shown only with an actual reply. A repliedAt value without
                    // reply text stays hidden, although its text is still set below.
                    int repliedVisibility = (reply != null && repliedAtStr != null && !G5.e.l0(repliedAtStr)) ? 0 : 8;
                    ((TextView)binding.repliedText).setVisibility(repliedVisibility);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    CharSequence charSequence = (repliedAtStr != null) ? fragment.getString(R.string.feedback_detail_replied_at_fmt, repliedAtStr) : null;
                    ((TextView)binding.repliedText).setText(charSequence);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // This is the inverse of replyText's visibility: exactly one of the two is
                    // visible when an item exists.
                    int noReplyVisibility = (reply != null) ? 8 : 0;
                    ((TextView)binding.noReplyText).setVisibility(noReplyVisibility);
                    return unit;
                }
                // When there is no item, the detail views keep whatever text they held from an
                // earlier state. Only their container's visibility changed above.
                return unit;
            }
            case 2: {
                // Each event type maps to exactly one toast string. Only ConfirmSuccess and
                // ConfirmReportFailed put their appliedCount into a format string. An event type
                // not listed here throws NoWhenBranchMatchedException.
                StocktakeRowMarker event = (StocktakeRowMarker) value;
                StocktakeResultFragment fragment = (StocktakeResultFragment) host;
                if (Intrinsics.areEqual(event, EntrySyncFailed.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_entry_sync_failed);
                    fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ManualSyncOk.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_manual_sync_ok);
                    fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ManualSyncFailed.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_manual_sync_failed);
                    fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ConfirmSyncFailed.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_confirm_sync_failed);
                    fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ConfirmBookChanged.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_confirm_book_changed);
                    fragment.showToast(message);
                } else if (event instanceof ConfirmSuccess) {
                    String message = fragment.getString(R.string.stocktake_confirm_success_fmt, ((ConfirmSuccess) event).appliedCount);
                    fragment.showToast(message);
                    // After a successful confirm, a sync is requested through the fragment's
                    // helper. If that property was never set, this throws an
                    // uninitialized-property exception naming syncScheduler.
                    SyncScheduler scheduler = fragment.helper;
                    if (scheduler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("syncScheduler");
                        throw null;
                    }
                    scheduler.requestSync();
                } else if (event instanceof ConfirmReportFailed) {
                    String message = fragment.getString(R.string.stocktake_confirm_report_failed_fmt, ((ConfirmReportFailed) event).appliedCount);
                    fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ConfirmNotReady.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_confirm_not_ready);
                    fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, RepostDone.INSTANCE)) {
                    String message = fragment.getString(R.string.stocktake_repost_done);
                    fragment.showToast(message);
                } else {
                    if (!Intrinsics.areEqual(event, RepostFailed.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String message = fragment.getString(R.string.stocktake_repost_failed);
                    fragment.showToast(message);
                }
                return unit;
            }
            default: {
                final PlanConfig config = (PlanConfig) value;
                BenefitCompareFragment fragment = (BenefitCompareFragment) host;
                AppBarBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout linearLayout = (LinearLayout) binding.rowsContainer;
                // The container is emptied before rebuilding, so repeated emits replace the group
                // views instead of stacking new ones under the old ones.
                linearLayout.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());

                // Throws if the config is null, before any row is built.
                Intrinsics.checkNotNullParameter(config, "config");
                // Pairs each group with its rows, leaving out groups without rows.
                ArrayList list = new ArrayList<>();
                Iterator iterator = Group.all.iterator();
                while (iterator.hasNext()) {
                    Group group = (Group) iterator.next();
                    // The full row list is rebuilt from config on every group iteration and then
                    // filtered by the group's identity.
                    List rows = ContextUtils.buildRows(config);
                    ArrayList subList = new ArrayList<>();
                    final ListIterator listIterator = rows.listIterator(0);
                    while (listIterator.hasNext()) {
                        Object next = listIterator.next();
                        if (((Row) next).group == group) {
                            subList.add(next);
                        }
                    }
                    // A group with no rows produces no pair. For example, with groups A, B and C
                    // where B has no rows, the list becomes [(A, rowsA), (C, rowsC)], in the order
                    // of Group.all.
                    if (subList.isEmpty()) {
                        subList = null;
                    }
                    Pair pair = (subList != null) ? new Pair(group, subList) : null;
                    if (pair != null) {
                        list.add(pair);
                    }
                }
                for (int i = 0, size = list.size(); i < size; ++i) {
                    Object item = list.get(i);
                    Pair pair = (Pair) item;
                    Group group = (Group) pair.getFirst();
                    List groupRows = (List) pair.getSecond();
                    // The view is inflated against the container so it gets the right layout
                    // params. It is not attached here, and it is added at the end only after both
                    // child views are found.
                    View view = inflater.inflate(R.layout.item_vip_compare_group, linearLayout, false);
                    // Records which lookup is in progress, so that the exception below names the
                    // id that was actually missing.
                    int missingId = R.id.group_rows;
                    LinearLayout rowsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.group_rows);
                    if (rowsContainer != null) {
                        missingId = R.id.tv_group_title;
                        TextView tvGroupTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_group_title);
                        if (tvGroupTitle != null) {
                            LinearLayout groupView = (LinearLayout) view;
                            tvGroupTitle.setText(group.title);
                            // Fills this group's rows container with its rows and passes true as
                            // the flag argument.
                            StockHelpersKt.bindBenefitRows(rowsContainer, groupRows, true);
                            linearLayout.addView(groupView);
                            continue;
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    // Reached only when a required child view is missing from the inflated group
                    // layout. The whole rebuild stops, leaving any groups already added in place.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return unit;
            }
        }
    }

    /**
     * Every kind branch runs the same test: the other object must be both a FlowCollector and a
     * FunctionAdapter, and its delegate must equal this one's delegate.
     */
    @Override
    public final boolean equals(Object object) {
        if (kind == 0) {
            return object instanceof FlowCollector && object instanceof FunctionAdapter && getFunctionDelegate().equals(((FunctionAdapter)object).getFunctionDelegate());
        }
        if (kind == 1) {
            return object instanceof FlowCollector && object instanceof FunctionAdapter && getFunctionDelegate().equals(((FunctionAdapter)object).getFunctionDelegate());
        }
        if (kind == 2) {
            return object instanceof FlowCollector && object instanceof FunctionAdapter && getFunctionDelegate().equals(((FunctionAdapter)object).getFunctionDelegate());
        }
        return object instanceof FlowCollector && object instanceof FunctionAdapter && getFunctionDelegate().equals(((FunctionAdapter)object).getFunctionDelegate());
    }

    /**
     * All branches hash the delegate, which matches equals. Two renderers that are equal therefore
     * share a hash code.
     */
    @Override
    public final int hashCode() {
        if (kind == 0) {
            return getFunctionDelegate().hashCode();
        }
        if (kind == 1) {
            return getFunctionDelegate().hashCode();
        }
        if (kind == 2) {
            return getFunctionDelegate().hashCode();
        }
        return getFunctionDelegate().hashCode();
    }
}
