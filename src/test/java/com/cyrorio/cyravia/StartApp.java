/*
 * Starts the app's main activity under Robolectric and prints its visible view tree, then the tree
 * of the latest dialog if it is showing. The single test is skipped through Assume unless the
 * start system property below is true, so a normal test run does nothing here. print walks the
 * views depth-first and writes a line only for a view with an id or text, indenting two spaces per
 * level.
 */
package com.cyrorio.cyravia;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (tools/start.sh), not a test: Robolectric creates the manifest's Application,
 * launches MainActivity and prints what the screen shows, the visible views' ids and texts, then
 * any dialog on top (the privacy consent on a first launch). Runs only with -Dcyravia.start=true.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("cyravia.start"));
        // The activity class is loaded by name, so this file compiles without a reference to it.
        Class<? extends Activity> main =
                (Class<? extends Activity>) Class.forName("com.cyrorio.cyravia.ui.main.MainActivity");
        Activity activity = Robolectric.buildActivity(main).setup().get();
        // Runs queued main-looper work, so views and dialogs posted during startup exist before
        // printing.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view ends the walk for its whole subtree, since its children are
        // never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id with no resource entry, such as one set in code, is printed as its number.
            return String.valueOf(view.getId());
        }
    }
}
