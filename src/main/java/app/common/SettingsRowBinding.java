/*
 * Holds seven untyped references that four constructors fill from very different argument sets.
 * The sets are settings-row views; a work-runtime group of context, configuration, executor,
 * database, spec and tags; and an app-bar layout group. Because every field is Object, callers
 * must know which constructor built an instance before they cast a field.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import app.shared.AppBarBinding;

import app.context.StoreLimitDiscardAction;
import com.cyrorio.cyravia.ui.common.IosSwitchView;

import java.util.ArrayList;

public final class SettingsRowBinding {
    public final Object container;
    public final Object input;
    public final Object label;
    public final Object root;
    public final Object subtitle;
    public final Object toggle;
    public final Object value;

    /**
     * Stores the root, the two leading objects and the last four views, in an order that does not
     * follow the field names; for example, container holds a TextView here.
     */
    public SettingsRowBinding(LinearLayout linearLayout, Object obj, TextView textView, Object obj2, View view, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.label = obj;
        this.value = textView;
        this.subtitle = obj2;
        this.input = view;
        this.container = textView2;
        this.toggle = textView3;
    }

    /**
     * Stores the root, the first three TextViews, the EditText as input, the nested LinearLayout
     * as container and the switch as toggle.
     */
    public SettingsRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, EditText editText, LinearLayout linearLayout2, IosSwitchView iosSwitchView) {
        this.root = linearLayout;
        this.label = textView;
        this.value = textView2;
        this.subtitle = textView3;
        this.input = editText;
        this.container = linearLayout2;
        this.toggle = iosSwitchView;
    }

    public SettingsRowBinding(Context context, androidx.work.Configuration config, androidx.work.impl.utils.taskexecutor.TaskExecutor executor, StoreLimitDiscardAction storeLimitDiscardAction, WorkDatabase workDatabase, androidx.work.impl.model.WorkSpec spec, ArrayList tags) {
        new androidx.work.WorkerParameters.RuntimeExtras();
        // The application context is kept instead of the given one, so this binding does not hold
        // on to a shorter-lived context.
        this.root = context.getApplicationContext();
        this.value = executor;
        this.label = storeLimitDiscardAction;
        this.subtitle = config;
        this.input = workDatabase;
        this.container = spec;
        this.toggle = tags;
    }

    /**
     * In this form root is the AppBarBinding, and the other fields take the layout and view
     * arguments in order.
     */
    public SettingsRowBinding(LinearLayout rootLayout, AppBarBinding appBarBinding, LinearLayout linearLayout, ViewGroup viewGroup, View view, View view2, View view3, View view4) {
        this.root = appBarBinding;
        this.label = linearLayout;
        this.value = viewGroup;
        this.subtitle = view;
        this.input = view2;
        this.container = view3;
        this.toggle = view4;
    }
}
