/*
 * Drives store management as a user would and checks what the screen shows afterwards. Static
 * helpers log a phone number in, open TeamManageActivity, and act through the app bar's popup
 * menu, the dialogs it opens and the buttons on store and member rows. Results are read back from
 * the RecyclerView's children, the adapter's current list and the session's current store id.
 * Several steps pass through Robolectric's latest dialog, so confirm and the dialog-reading
 * helpers act on whichever dialog opened last. Tests chain the helpers: teamScreen, createStore,
 * inviteCode, then join, which signs a second phone in and reopens the screen as that member.
 */
package com.cyrorio.cyravia.ui.team;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.team.MemberItem;
import app.team.TeamItem;
import app.team.TeamsAdapter;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.mine.AccountSecurityJobsTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Store management: TM1 (stores and members), TM2 (create), TM3 (join by code), TM4 (invite code), TM5 (switch), TM6 (rename), TM7 (delete), TM8 (remove a member), TM9 (leave). */
public class TeamStoreJobsTest extends AppTest {

    /** Logs in with a fresh phone (an account with no store yet) and opens store management (the Mine row's path is TeamJobsTest's). */
    static TeamManageFragment teamScreen(String phone) {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), phone);
        // The MainActivity started above is not used further; the store screen is opened directly
        // instead.
        return reopen();
    }

    /**
     * Each call opens a new TeamManageActivity, which is how a test sees the screen as the account
     * that is signed in now. It assumes the first fragment in the manager is a TeamManageFragment;
     * any other fragment there would throw ClassCastException. It returns only after the view
     * model's state reports authenticated.
     */
    static TeamManageFragment reopen() {
        pause();
        TeamManageActivity activity = open(TeamManageActivity.class, new Intent());
        TeamManageFragment team = (TeamManageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await("the stores loaded", () -> team.getViewModel().getStateFlowSource().getValue().authenticated);
        pause();
        return team;
    }

    /** TM2 as the user does it: "+", create, a name, confirm; waits for the store's row. */
    static void createStore(TeamManageFragment team, String name) {
        // Menu item 1 is create, so the returned dialog is the create dialog holding et_team_name.
        Dialog create = menu(team, 1);
        ((EditText) create.findViewById(R.id.et_team_name)).setText(name);
        create.findViewById(R.id.btn_team_rename_confirm).performClick();
        // The row and the current-store switch are awaited separately, so callers can rely on the
        // new store being both listed and current.
        await("the new store's row", () -> storeRow(team, name) != null);
        await("switched to it", () -> name.equals(currentStore(team)));
        pause();
    }

    /**
     * The test reads the fragment's package-visible field directly, which works because both
     * classes share a package.
     */
    static TeamsAdapter adapter(TeamManageFragment team) {
        return team.teamAdapter;
    }

    /** The row view of the store with that name, or null. */
    static View storeRow(TeamManageFragment team, String name) {
        // The list is measured and laid out at a fixed 1080 by 4000 pixels so that it binds child
        // rows even if the test window has not laid it out yet. Only rows that fit in those 4000
        // pixels are searched, so a store listed further down would give null.
        RecyclerView list = team.requireView().findViewById(R.id.rv_teams);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The name must match exactly, and the first matching row is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_team_name);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The current store's name, looked up in the listed stores by the session's store id. */
    static String currentStore(TeamManageFragment team) {
        long id = AccountJobsTest.session().getCurrentStoreIdFlow().getValue();
        // Only TeamItem entries are compared, so member rows in the same list are skipped; null
        // means no listed store has the session's id.
        for (Object item : adapter(team).getCurrentList()) {
            if (item instanceof TeamItem && ((TeamItem) item).team.store.getId() == id) {
                return ((TeamItem) item).team.store.getName();
            }
        }
        return null;
    }


    /** Taps the app bar's "+" and picks create (1) or join (2) in the popup menu it shows; returns the dialog that opens. */
    static Dialog menu(TeamManageFragment team, int item) {
        // If no menu entry has the requested id, nothing is clicked and the returned dialog is
        // whatever dialog was shown last before this call.
        team.requireView().findViewById(R.id.appbar_action).performClick();
        idle();
        // The popup's ListView may sit inside wrapper views, so it is found by searching the
        // popup's content view.
        ListView list = listIn(Shadows.shadowOf((Application) app()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                list.performItemClick(null, i, 0);
            }
        }
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A depth-first search that returns the first ListView found. A view that is not a ViewGroup
     * ends the loop at once, and null means the tree holds no ListView.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The store's row must be on screen, because storeRow returns null otherwise and the click
     * throws NullPointerException. The wait checks for tv_invite_code so that another latest
     * dialog is not mistaken for the invite dialog.
     */
    static String inviteCode(TeamManageFragment team, String store) {
        storeRow(team, store).findViewById(R.id.btn_invite).performClick();
        await("the invite dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_code) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_code)).getText().toString();
    }

    /** The member row view whose item is (or is not) the signed-in user. */
    static View memberRow(TeamManageFragment team, boolean me) {
        RecyclerView list = team.requireView().findViewById(R.id.rv_teams);
        // Called only for its measure and layout step, so the children below are bound; its result
        // is discarded.
        storeRow(team, "");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is mapped to its adapter position to read the item behind it; the first
            // child whose isMe equals the argument is returned.
            Object item = adapter(team).getCurrentList().get(list.getChildAdapterPosition(list.getChildAt(i)));
            if (item instanceof MemberItem && ((MemberItem) item).isMe == me) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** TM3: the owner creates "总店" and an invite code; the member logs in and joins with it. Returns the member's screen. */
    static TeamManageFragment joined(String ownerPhone, String memberPhone) {
        return join(teamScreen(ownerPhone), memberPhone);
    }

    /**
     * The owner's fragment must be the one currently shown, since it creates 总店 and reads its
     * invite code before the member logs in, which signs the owner out.
     */
    static TeamManageFragment join(TeamManageFragment owner, String memberPhone) {
        createStore(owner, "总店");
        String code = inviteCode(owner, "总店");
        AccountJobsTest.logInAs(memberPhone, null);
        TeamManageFragment member = reopen();
        Dialog join = menu(member, 2);
        ((EditText) join.findViewById(R.id.et_join_code)).setText(code.toLowerCase());
        join.findViewById(R.id.btn_join_confirm).performClick();
        await("the joined store's row", () -> storeRow(member, "总店") != null);
        pause();
        return member;
    }

    /**
     * Requires that the latest dialog holds btn_confirm_positive; otherwise this throws
     * NullPointerException.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
    }

    /**
     * A fresh phone starts with no store, so the empty state shows first. After the first create,
     * the list holds the store's TeamItem at index 0 followed by the owner's own MemberItem. A
     * second create must leave the first store listed.
     */
    @Test
    public void createdStoreIsListedWithItsOwnerAndBecomesCurrent() {
        TeamManageFragment team = teamScreen("13800002001");
        await("the empty state", () -> team.requireView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        createStore(team, "一号店");
        assertTrue(adapter(team).getCurrentList().get(0) instanceof TeamItem);
        assertTrue(((MemberItem) adapter(team).getCurrentList().get(1)).isMe);
        assertEquals("一号店", ((TextView) team.requireView().findViewById(R.id.tv_current_store_name)).getText().toString());
        assertEquals(View.VISIBLE, storeRow(team, "一号店").findViewById(R.id.view_current_bar).getVisibility());
        createStore(team, "二号店");
        assertTrue(storeRow(team, "一号店") != null);
    }

    @Test
    public void inviteCodeIsShownAndCopied() {
        TeamManageFragment team = teamScreen("13800002004");
        createStore(team, "邀请店");
        String code = inviteCode(team, "邀请店");
        assertTrue(code, code.matches("[2-9A-HJ-NP-Z]{8}"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(code));
    }

    /**
     * Joining makes 总店 the member's current store and shows the formatted success toast. The
     * invite button is hidden on that row, because the member does not own the store.
     */
    @Test
    public void secondAccountJoinsByInviteCode() {
        TeamManageFragment member = joined("13800002003", "13800002013");
        assertEquals("总店", currentStore(member));
        assertEquals(app().getString(R.string.team_join_success_fmt, "总店"), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, storeRow(member, "总店").findViewById(R.id.btn_invite).getVisibility());
    }

    /**
     * Only the member's own row, with isMe true, carries the leave button; after confirming, the
     * store must drop out of the member's list.
     */
    @Test
    public void memberLeavesStore() {
        TeamManageFragment member = joined("13800002007", "13800002017");
        memberRow(member, true).findViewById(R.id.btn_leave).performClick();
        confirm();
        await("the store's row gone", () -> storeRow(member, "总店") == null);
    }

    @Test
    public void ownerRemovesMember() {
        TeamManageFragment owner = teamScreen("13800002008");
        // AS4 on the app's own screen, so that the owner can sign in again after the member's login.
        AccountSecurityJobsTest.setPassword("13800002008", "abc12345");
        // join signs the member in, so the owner logs back in below with the password set above.
        join(owner, "13800002018");
        AccountJobsTest.logInAs("13800002008", "abc12345");
        TeamManageFragment team = reopen();
        // The member's row is awaited because the reopened screen loads its list after it opens.
        await("the member's row", () -> memberRow(team, false) != null);
        memberRow(team, false).findViewById(R.id.btn_remove).performClick();
        confirm();
        await("the member's row gone", () -> memberRow(team, false) == null);
        assertEquals(app().getString(R.string.team_member_removed), ShadowToast.getTextOfLatestToast());
        // Reopening checks that the removal is still there after a fresh load, not only in the
        // list already on screen.
        TeamManageFragment again = reopen();
        await("the store's row", () -> storeRow(again, "总店") != null);
        assertNull(memberRow(again, false));
    }

    /**
     * The first confirmation leaves the row in place. The six pause() calls give the countdown
     * named in the test time to finish before the latest dialog's positive button is pressed a
     * second time, and only then must the row disappear.
     */
    @Test
    public void deleteStoreAfterCountdown() {
        TeamManageFragment team = teamScreen("13800002009");
        createStore(team, "临时店");
        storeRow(team, "临时店").findViewById(R.id.btn_delete).performClick();
        confirm();
        assertNotNull(storeRow(team, "临时店"));
        for (int i = 0; i < 6; i++) {
            pause();
        }
        confirm();
        await("the store's row gone", () -> storeRow(team, "临时店") == null);
    }

    /**
     * 分店, created last, is current, so switching from 本店's row has to change the current store
     * back to it.
     */
    @Test
    public void switchStoreFromItsRow() {
        TeamManageFragment team = teamScreen("13800002005");
        createStore(team, "本店");
        createStore(team, "分店");
        storeRow(team, "本店").findViewById(R.id.btn_switch).performClick();
        await("switched back", () -> "本店".equals(currentStore(team)));
        await("toast", () -> app().getString(R.string.store_switched).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The old name must no longer match any row once the rename shows up.
     */
    @Test
    public void renameStore() {
        TeamManageFragment team = teamScreen("13800002006");
        createStore(team, "旧店名");
        storeRow(team, "旧店名").findViewById(R.id.btn_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_team_name)).setText("新店名");
        rename.findViewById(R.id.btn_team_rename_confirm).performClick();
        await("the renamed row", () -> storeRow(team, "新店名") != null);
        // Shown, though maybe not last: the create's own switch toast may come after it on a busy machine.
        await("toast", () -> ShadowToast.showedToast(app().getString(R.string.team_renamed_fmt, "新店名")));
        assertEquals(null, storeRow(team, "旧店名"));
    }

    /**
     * The create dialog must close by itself after a successful create, and the join dialog must
     * close on cancel without anything being entered.
     */
    @Test
    public void createAndJoinDialogsClose() {
        TeamManageFragment team = teamScreen("13800022501");
        Dialog create = menu(team, 1);
        ((EditText) create.findViewById(R.id.et_team_name)).setText("三号店");
        create.findViewById(R.id.btn_team_rename_confirm).performClick();
        await("the new store's row", () -> storeRow(team, "三号店") != null);
        await("the create dialog closed", () -> !create.isShowing());
        pause();
        Dialog join = menu(team, 2);
        join.findViewById(R.id.btn_join_cancel).performClick();
        idle();
        org.junit.Assert.assertFalse(join.isShowing());
    }
}
