/*
 * Signs a phone number in through LoginActivity behind an already started MainActivity, opens the
 * Mine tab, waits for its view model to report an active account, then taps the team row and
 * checks that the TeamManageActivity it leads to shows the store management title and a visible
 * app bar action.
 */
package com.cyrorio.cyravia.ui.team;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.account2.CloudAccountState;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.mine.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** M7: the Mine tab's team row opens store management, with its "+" (create / join) action. */
public class TeamJobsTest extends AppTest {

    @Test
    public void teamRowOpensStoreManagement() {
        MainActivity main = startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800000003");
        pause();
        main.findViewById(R.id.nav_mine).performClick();
        idle();
        MineFragment mine = (MineFragment) currentTab(main);
        // The cast assumes the state held is a CloudAccountState; the team row is tapped only
        // after its active flag is true.
        await("the signed-in account on the Mine tab", () -> ((CloudAccountState) mine.getViewModel().accountState.a.getValue()).active);
        pause();
        main.findViewById(R.id.row_team_manage).performClick();
        TeamManageActivity team = follow(main, TeamManageActivity.class);
        assertEquals(app().getString(R.string.team_manage_title), ((TextView) team.findViewById(R.id.appbar_title)).getText().toString());
        assertEquals(View.VISIBLE, team.findViewById(R.id.appbar_action).getVisibility());
    }
}
