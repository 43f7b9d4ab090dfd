/*
 * Routes a click to one of many actions, picked by the int given at construction. The same
 * listener class serves wheel rows, feedback and product list items, calendar cells, confirm and
 * cancel dialogs, the login phone history, and the nickname, phone and password forms. Each branch
 * casts original and changes to the types its creator passed in. It then calls a callback held by
 * an adapter or holder, opens a fullscreen image dialog, shows product info, or launches a
 * coroutine task in a view model's scope. Every dialog branch dismisses the dialog before running
 * its action, and a case number that does not match the two objects fails with ClassCastException
 * on the click.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;

import app.account.AccountSecurityViewModel;
import app.account.AuthStateViewModel;
import app.account.ChangePhoneUiState;
import app.account.CheckSubscriptionTask;
import app.account.DeleteAccountTask;
import app.account.EmitNavigationTask;
import app.account.EmitStateTask;
import app.account.FetchStatusTask;
import app.account.LoadSettingsTask;
import app.account.NicknameEmptyTask;
import app.account.NicknameTooLongTask;
import app.account.PasswordSubmitTask;
import app.account.PhoneAuthViewModel;
import app.account.SendCodeUiState;
import app.account2.CloudAccountState;
import app.activity.ConsentDialogAction;
import app.feedback.FeedbackAdapter;
import app.feedback.FeedbackImageCallback;
import app.feedback.FeedbackItem;
import app.feedback.ImageViewHolder;
import app.inventory.Product;
import app.inventory.QueryRange;
import app.inventory.ui.DialogCancelAction;
import app.inventory.ui.DialogConfirmAction;
import app.inventory.ui.GroupClickCallback;
import app.inventory.ui.GroupUi;
import app.inventory.ui.ProductGroupViewHolder;
import app.inventory.ui.ProductListAdapter;
import app.inventory.ui.ProductViewHolder;
import app.pricing.PriceAdviceAdapter;
import app.pricing.PriceAdviceRow;
import app.shared.DbUtil;
import app.shared.RewardAdCallback;
import app.shelflife.CalendarAdapter;
import app.shelflife.MonthDayCell;
import app.util.BindingUtils;
import binding2.EditTextBinding;
import kotlin.jvm.functions.Function1;
import coroutines.CoroutineLauncher;
import imagecache.CacheHolder;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.hilt.util.StockDialogs;
import login.InputValidator;
import selection.ProductHandler;
import text.search.StringUtils;

public final class ClickActionHandler implements View.OnClickListener {

    /**
     * Case selector for onClick, taken from the constructor's position argument rather than an
     * adapter position; any value not listed below falls into the default consent-dialog branch.
     */
    public final int validator;

    /**
     * First payload; its type depends on validator, e.g. WheelDateAdapter for 0, AnimatedDialog
     * for 10 to 16 and 18 to 20, a String for 26 and a Long for 27.
     */
    public final Object original;

    /**
     * Second payload, cast by the same case; for most list cases it is the clicked item, for 25
     * and 26 it is the fragment and for 27 the adapter.
     */
    public final Object changes;

    public ClickActionHandler(Object original, int position, Object changes)
    {
        validator=position;
        this.original=original;
        this.changes=changes;
    }

    @Override
    public final void onClick(View v) {
        // Starts empty so that a null Editable in cases 23 and 25 is handled as blank text instead
        // of null; e.g. a null nickname field trims to "" and takes the empty-nickname path.
        String input = "";
        switch (this.validator)
        {
            case 0:
                 {
                    // The position is read from the holder at click time, not captured when the
                    // row was bound, so the listener gets where the row is now; with no listener
                    // set the click is ignored.
                    WheelDateAdapter adapter = (WheelDateAdapter) original;
                    WheelItemViewHolder holder = (WheelItemViewHolder) changes;
                    ActionDispatcher listener = adapter.listener;
                    if (listener != null) {
                        listener.invoke(holder.getPosition());
                    }
                }
                break;
            case 1:{
                // Opens a fullscreen viewer for the image string; a null or blank string makes the
                // click do nothing.
                ImageViewHolder holder = (ImageViewHolder) original;
                String item = (String) this.changes;
                Context context1 = holder.itemView.getContext();
                if (item != null && !StringUtils.isBlank(item)) {
                    AnimatedDialog dialog = new AnimatedDialog(context1, DialogPosition.FULLSCREEN, 28);
                    View binding = dialog.getLayoutInflater().inflate(R.layout.dialog_image_fullscreen, null, false);
                    // i tracks the view about to be looked up, btn_fullscreen_close first and then
                    // iv_fullscreen_image, so the exception below names whichever lookup returned
                    // null.
                    int i = R.id.btn_fullscreen_close;
                    View btnClose = (ImageView) BindingUtils.findChildViewById(R.id.btn_fullscreen_close, binding);
                    if (btnClose != null) {
                        i = R.id.iv_fullscreen_image;
                        ImageView ivImage = (ImageView) BindingUtils.findChildViewById(R.id.iv_fullscreen_image, binding);
                        if (ivImage != null) {
                            View root = (FrameLayout) binding;
                            dialog.setContentView(root);
                            // Coil loads the image asynchronously into ivImage through the
                            // ImageLoader from CacheHolder, so the dialog is shown without waiting
                            // for the image.
                            ImageLoader loader = CacheHolder.getInstance(ivImage.getContext());
                            ImageRequest.Builder request = new ImageRequest.Builder(ivImage.getContext());
                            request.data(item);
                            request.target(ivImage);
                            loader.enqueue(request.build());
                            // Both the close button and a tap anywhere on the root dismiss the
                            // dialog; 1 and 2 only pick DialogDismissClickListener branches, which
                            // all do the same dismiss.
                            btnClose.setOnClickListener(new DialogDismissClickListener(dialog,1));
                            root.setOnClickListener(new DialogDismissClickListener(dialog,2));

                            dialog.show();
                            // This break leaves the whole switch, so the throw below is reached
                            // only when one of the two views was not found.
                            break;
                        }
                    }

                    String resourceName = binding.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
                break;
            case 2:{
                // onItemClick must be a FeedbackImageCallback here, while case 3 casts the same
                // field to ActionDispatcher, so an adapter works only with the case matching its
                // callback type.
                FeedbackAdapter adapter =(FeedbackAdapter) original;
                Uri item = (Uri) this.changes;
                FeedbackImageCallback feed = (FeedbackImageCallback) adapter.onItemClick;
                feed.invoke(item);
            }
                break;
            case 3:{
                FeedbackAdapter adapter =(FeedbackAdapter) original;
                FeedbackItem item = (FeedbackItem) this.changes;
                ActionDispatcher onCallback = (ActionDispatcher)adapter.onItemClick;
                // Passes only the feedback item's id, not the item itself.
                onCallback.invoke(item.id);
            }
                break;
            case 4:{
                // The listener is invoked unconditionally with the cell's dayStart, so it must be
                // set before clicks arrive.
                CalendarAdapter adapter =(CalendarAdapter) original;
                MonthDayCell item = (MonthDayCell) this.changes;
                adapter.listener.invoke(item.dayStart);

            }
            break;
            case 5:
                {
                // Opens the shelf life query screen for the tapped range; requireContext throws if
                // the fragment is no longer attached.
                ShelfLifeCalendarFragment fragmentBase = (ShelfLifeCalendarFragment) original;
                QueryRange range = (QueryRange) changes;
                int mode = ShelfLifeQueryActivity.mode;
                fragmentBase.startActivity(StockDialogs.shelfLifeQueryIntent(fragmentBase.requireContext(), range));

                }
                break;
            case 6:
                {
                // Shows product info from the item's image URL, barcode, name and remark name;
                // case 17 does the same from a group row's holder.
                ProductViewHolder viewHolder = (ProductViewHolder) original;
                Product product = (Product) changes;
                Context context =viewHolder.binding.root.getContext();

                DbUtil.showProductInfo(context, product.imageUrl, product.barcode, product.name, product.remarkName);
            }
                break;
            case 7:
                {
                // Cases 7 to 9 share ProductListAdapter.source but cast it to ActionDispatcher,
                // Function1 and GroupClickCallback in turn, so source must match the case the rows
                // were built with; case 9 passes the group id rather than an item.
                ProductListAdapter adapter2 = (ProductListAdapter) original;
                Product product = (Product) changes;
                ActionDispatcher onCallback = (ActionDispatcher)adapter2.source;
                onCallback.invoke(product);
            }
            break;
            case 8: {
                ProductListAdapter adapter2 = (ProductListAdapter) original;
                Product product = (Product) changes;
                Function1 onCallback = (Function1) adapter2.source;
                onCallback.invoke(product);
            }
                break;
            case 9:
                {
                ProductListAdapter adapter2 = (ProductListAdapter) original;
                GroupUi product = (GroupUi) changes;
                GroupClickCallback onCallback = (GroupClickCallback) adapter2.source;
                onCallback.invoke(product.id);
            }
                break;
            case 10:
                {
                // Cases 10 to 16 dismiss the dialog first and then run its DialogConfirmAction, so
                // the dialog is already dismissed when the action runs.
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
            break;
            case 11:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
                break;
            case 12:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
                break;
            case 13:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
                }
                break;
            case 14:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
                }
                break;
            case 15:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
                break;
            case 16:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogConfirmAction reject = (DialogConfirmAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
                break;
            case 17:
                {
                ProductGroupViewHolder viewHolder = (ProductGroupViewHolder) original;
                Product product = (Product) changes;
                // The holder's root is a LinearLayout here, and only its context is used.
                Context context = ((LinearLayout) viewHolder.binding.root).getContext();

                DbUtil.showProductInfo(context, product.imageUrl, product.barcode, product.name, product.remarkName);
            }
                break;
            case 18:
                {
                // Cases 18 to 20 keep the same dismiss-then-run order with a DialogCancelAction.
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogCancelAction reject = (DialogCancelAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
            break;
            case 19:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogCancelAction reject = (DialogCancelAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
                break;
            case 20:
                {
                AnimatedDialog dialog = (AnimatedDialog) original;
                DialogCancelAction reject = (DialogCancelAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
                break;
            case 21:
                {
                // Fills the login field with a phone from history and puts the cursor after its
                // last character, then dismisses the history popup if that field is set.
                LoginFragment fragmentBase = (LoginFragment) original;
                String phone = (String) changes;
                ((EditText) fragmentBase.binding.actionView).setText(phone);
                ((EditText) fragmentBase.binding.actionView).setSelection(phone.length());

                PopupWindow popup = fragmentBase.phoneHistoryPopup;
                if (popup != null) {
                    popup.dismiss();

                }
            }
                break;
            case 22:
                {
                // Hands the selected product to the handler's onSelect callback.
                ProductHandler handler = (ProductHandler) original;
                Product  product = (Product) changes;
                handler.onSelect.invoke(product);

            }
                break;
            case 23:
                {

                // Nickname edit: reads the field, then acts only when the account state is not
                // active or is authenticated; otherwise the click does nothing.
                AccountSecurityFragment fragmentBase = (AccountSecurityFragment) original;
                EditTextBinding dialogAccountEditBinding = (EditTextBinding) changes;
                AccountSecurityViewModel securityViewModel = fragmentBase.getSecurityViewModel();
                Editable editable = dialogAccountEditBinding.input.getText();
                String rawNickname = editable != null ? editable.toString() : null;
                if (rawNickname != null) {
                    input = rawNickname;
                }

                CloudAccountState currentUserState = ((CloudAccountState) securityViewModel.userState.getValue());
                if (!currentUserState.active || currentUserState.authenticated) {
                    // Checks run on the trimmed text in a fixed order: empty, then over 64
                    // characters, then equal to the current nickname, and only then is the name
                    // sent to CheckSubscriptionTask; e.g. "  Bob  " becomes "Bob" and, if the
                    // nickname is already Bob, only EmitNavigationTask runs.
                    String nick = StringUtils.trim(input).toString();

                    if (nick.length() == 0) {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(securityViewModel), null, new NicknameEmptyTask(securityViewModel, null), 3);
                    } else if (nick.length() > 64) {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(securityViewModel), null, new NicknameTooLongTask(securityViewModel, null), 3);
                    } else if (nick.equals(((CloudAccountState) securityViewModel.userState.getValue()).nickname)) {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(securityViewModel), null, new EmitNavigationTask(securityViewModel, null), 3);
                    } else {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(securityViewModel), null, new CheckSubscriptionTask( securityViewModel,nick, null), 3);
                    }
                }

            }
            break;

            case 24: {
                // A blank phone launches LoadSettingsTask; a non-blank one launches
                // DeleteAccountTask with that phone unless uiState says a code is being sent, in
                // which case the click is ignored.
                AccountSecurityFragment fragmentBase = (AccountSecurityFragment) original;
                String phone = (String) changes;
                AuthStateViewModel authStateViewModel = (AuthStateViewModel) fragmentBase.profileViewModel.getValue();

                if (StringUtils.isBlank(phone)) {
                    CoroutineLauncher.launch(
                            ViewModelKt.getViewModelScope(authStateViewModel), null, new LoadSettingsTask(authStateViewModel, null), 3);
                } else if (!((SendCodeUiState) authStateViewModel.uiState.getValue()).sendingCode) {
                    CoroutineLauncher.launch(
                            ViewModelKt.getViewModelScope(authStateViewModel), null, new DeleteAccountTask(authStateViewModel, phone, null), 3);
                }
            }
            break;
            case 25: {
                // The button is disabled before any check, so it stays disabled even when a submit
                // is already in progress and nothing new is launched.
                RewardAdCallback callback = (RewardAdCallback) original;
                AccountSecurityFragment fragmentBase1 = (AccountSecurityFragment) changes;

                ((TextView) callback.button).setEnabled(false);

                AuthStateViewModel viewModel1 = (AuthStateViewModel) fragmentBase1.profileViewModel.getValue();

                Editable editable = ((EditText) callback.inputView).getText();
                String phone = (editable != null ? editable.toString() : null);
                if (phone != null) {
                    input = phone;
                }

                // After trimming, blank input (including a null field, via the "" default) goes to
                // EmitStateTask, and anything else is passed as the code to FetchStatusTask.
                if (!((SendCodeUiState) viewModel1.uiState.getValue()).submitting) {
                    String code = StringUtils.trim(input).toString();
                    if (StringUtils.isBlank(code)) {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(viewModel1), null, new EmitStateTask( viewModel1,null), 3);
                    } else {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(viewModel1), null, new FetchStatusTask( viewModel1, code, null), 3);
                    }
                }
            }
                break;
            case 26: {
                // An invalid value only shows a toast and leaves the button enabled; a valid one
                // disables the button before checking sendingCode, so a click during sending
                // leaves it disabled without launching PasswordSubmitTask.
                String countryCode26 =(String) original;
                SetPasswordFragment fragment26 = (SetPasswordFragment) changes;
                if (!InputValidator.isValidPhone(countryCode26)) {
                    fragment26.showToast(R.string.bind_invalid_phone);
                } else {
                    ((TextView) fragment26.binding.button).setEnabled(false);

                    PhoneAuthViewModel viewModel = (PhoneAuthViewModel) fragment26.viewModel.getValue();

                    if (!((ChangePhoneUiState) viewModel.uiState.getValue()).sendingCode) {
                        CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(viewModel), null, new PasswordSubmitTask(countryCode26,viewModel, null), 3);
                    }
                }
            }
            break;
            case 27: {
                Long id = (Long) original;
                PriceAdviceAdapter adapter = (PriceAdviceAdapter) changes;
                // A null id is ignored; otherwise the id goes to the adapter's clickCallback.
                if (id != null) {
                    adapter.clickCallback.invoke(id);
                }

            }
            break;
            case 28: {
                // Passes the row's selectionKey to fragmentCallback rather than the row itself.
                PriceAdviceAdapter adapter = (PriceAdviceAdapter) original;
                PriceAdviceRow product = (PriceAdviceRow) changes;
                adapter.fragmentCallback.invoke(product.selectionKey());

            }
            break;
            default:
            {
                // Every validator value not listed above lands here, treating original as a dialog
                // and changes as a ConsentDialogAction that runs after dismissing.
                AnimatedDialog dialog = (AnimatedDialog) original;
                ConsentDialogAction reject = (ConsentDialogAction) changes;

                dialog.dismiss();
                reject.invoke();
            }
            break;
        }
    }
}
