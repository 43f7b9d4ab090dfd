/*
 * A Runnable that performs one of five deferred actions chosen by mode, using value as its int
 * argument and target as the object to act on. Mode 0 is posted by ViewTouchListener type 0 and
 * shows, updates or dismisses the phone history dropdown. Modes 1 to 3 hand value to a
 * ValueHandler, a SideSheetBehavior state or an IntCallback. Any other mode walks a LinkedHashSet
 * of CalendarDate entries. The target must have the type its mode casts to, or run throws
 * ClassCastException.
 */
package login;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.camera.IntCallback;
import app.format.CalendarDate;
import app.shared.FullScreenAdCallback;
import app.ui.ValueHandler;

import binding2.ProfileBinding;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.cyrorio.cyravia.ui.login.LoginFragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPostTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    /**
     * Argument order is (value, mode, target), which differs from the field order.
     */
    public LoginPostTask(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }

    /**
     * Shortcut for mode 0 with a LoginFragment target.
     */
    public LoginPostTask(int i, LoginFragment loginFragment) {
        this.mode = 0;
        this.value = i;
        this.target = loginFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = this.value;
                LoginFragment loginFragment = (LoginFragment) this.target;
                // only the latest scheduled touch shows the phone history popup
                if (i == loginFragment.unusedCounter) {
                    List loadPhoneHistory = PhoneHistory.loadPhoneHistory(loginFragment.requireContext());
                    // An empty history hides any popup already open and creates none.
                    if (loadPhoneHistory.isEmpty()) {
                        PopupWindow popupWindow = loginFragment.phoneHistoryPopup;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            return;
                        }
                        return;
                    }
                    ProfileBinding profileBinding = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    ViewParent parent = ((EditText) profileBinding.actionView).getParent();
                    View view = parent instanceof View ? (View) parent : null;
                    // The anchor must be attached and laid out with a positive width, because the
                    // popup copies that width; otherwise the task returns without showing
                    // anything.
                    if (view == null || !view.isAttachedToWindow() || view.getWidth() <= 0) {
                        return;
                    }
                    PopupWindow popupWindow2 = loginFragment.phoneHistoryPopup;
                    // The popup is built once and cached on the fragment; later runs only refill
                    // and resize it.
                    if (popupWindow2 == null) {
                        FullScreenAdCallback inflate = FullScreenAdCallback.bind(loginFragment.getLayoutInflater().inflate(com.cyrorio.cyravia.R.layout.popup_login_phone_history, null, false));
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The transparent background
                        // with setOutsideTouchable lets a tap outside dismiss the popup, and
                        // setFocusable(false) keeps input focus in the window behind it.
                        PopupWindow popupWindow3 = new PopupWindow((LinearLayout) inflate.root, -1, -2);
                        popupWindow3.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindow3.setOutsideTouchable(true);
                        popupWindow3.setFocusable(false);
                        // Converts 6 dp to pixels through display density; for example, a density
                        // of 3.0 gives 18 px.
                        popupWindow3.setElevation(loginFragment.getResources().getDisplayMetrics().density * 6.0f);
                        loginFragment.phoneHistoryPopup = popupWindow3;
                        popupWindow2 = popupWindow3;
                    }
                    loginFragment.populatePhoneHistory(popupWindow2, loadPhoneHistory);
                    popupWindow2.setWidth(view.getWidth());
                    // A popup that is already showing is moved and resized in place instead of
                    // being shown a second time.
                    if (popupWindow2.isShowing()) {
                        popupWindow2.update(view, view.getWidth(), -2);
                        return;
                    } else {
                        popupWindow2.showAsDropDown(view);
                        return;
                    }
                }
                return;
            case 1:
                ((ValueHandler) this.target).handle(this.value);
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i2 = this.value;
                sideSheetBehavior.setState(i2);
                return;
            case 3:
                ((IntCallback) this.target).onResult(this.value);
                return;
            default:
                int i3 = this.value;
                // Value 5 closes the surfaces of each ready entry. Any other value does nothing
                // beyond dereferencing each entry.
                AbstractCollection collection = (LinkedHashSet) this.target;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    CalendarDate calendarDate = (CalendarDate) it.next();
                    if (i3 == 5) {
                        // The ready check, the null check and the closing loop run under the
                        // entry's own lock, so they see one consistent state; entries that are not
                        // ready or have no surfaces are skipped.
                        synchronized (calendarDate.lock) {
                            if (calendarDate.isReady() && calendarDate.surfaces != null) {
                                calendarDate.logError("Close DeferrableSurfaces for CameraDevice error.");
                                ArrayList arrayList = calendarDate.surfaces;
                                int size = arrayList.size();
                                int i4 = 0;
                                while (i4 < size) {
                                    Object obj = arrayList.get(i4);
                                    i4++;
                                    ((C.M_2) obj).a();
                                }
                            }
                        }
                    } else {
                        calendarDate.getClass();
                    }
                }
                return;
        }
    }
}
