package app.shared;

import android.view.View;

/**
 * Holder of screen views under one type: the printer dialog's unit toggles and host/port inputs
 * (filled field by field), and the agreement page (root, app bar, error panel, web view).
 * Slots are typed Object; callers cast them to the view type they stored.
 */
public class ScanFeedback {
    public Object root;
    public Object unitLeft;
    public Object unitRight;
    public Object hostInput;
    public Object portInput;
    public Object appBar;
    public Object llAgreementError;
    public Object wvAgreement;
    public Object webView;

    public ScanFeedback() {
    }

    /** A screen's gate for jobs that need the cloud account: owner is the fragment asking. */
    public ScanFeedback(androidx.fragment.app.Fragment owner) {
        this.root = owner;
    }

    /** Runs action when allowed (a session exists); otherwise tells the user to sign in to the cloud account first. */
    public void runWithSession(boolean allowed, kotlin.jvm.functions.Function0 action) {
        if (allowed) {
            action.invoke();
            return;
        }
        android.content.Context context = ((androidx.fragment.app.Fragment) this.root).getContext();
        if (context != null) {
            android.widget.Toast.makeText(context, com.cyrorio.cyravia.R.string.cloud_account_required, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** The agreement page: root, its app bar, the error panel and the web view. */
    public ScanFeedback(View root, Object appBar, Object errorLayout, Object webView) {
        this.root = root;
        this.appBar = appBar;
        this.llAgreementError = errorLayout;
        this.wvAgreement = webView;
        this.webView = webView;
    }

    public Object dayText;
    public Object dotView;
    public Object btnHandleCancel;
    public Object btnHandleConfirm;
    public Object etHandleNote;

    /** Runs action for a signed-in user (a non-blank userKey); otherwise the sign-in prompt of runWithSession. */
    public void runAction(String userKey, kotlin.jvm.functions.Function0 action) {
        runWithSession(userKey != null && !userKey.trim().isEmpty(), action);
    }

    /** A day cell of the shelf-life month grid (item_calendar_day), inflated into parent without attaching. */
    public static ScanFeedback inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(com.cyrorio.cyravia.R.layout.item_calendar_day, parent, false);
        ScanFeedback binding = new ScanFeedback();
        binding.root = root;
        binding.dayText = root.findViewById(com.cyrorio.cyravia.R.id.tv_calendar_day);
        binding.dotView = root.findViewById(com.cyrorio.cyravia.R.id.view_calendar_dot);
        return binding;
    }

    /** The shelf-life handle dialog (dialog_shelf_life_handle): the reason buttons are held by the caller. */
    public ScanFeedback(android.widget.LinearLayout root, android.widget.TextView btnHandleCancel, android.widget.TextView btnHandleConfirm,
                        android.widget.TextView btnReasonDiscard, android.widget.TextView btnReasonOther, android.widget.TextView btnReasonProcessed,
                        android.widget.TextView btnReasonPromo, android.widget.TextView btnReasonReturnSupplier,
                        android.widget.EditText etHandleNote, android.widget.TextView tvHandleSubtitle) {
        this.root = root;
        this.btnHandleCancel = btnHandleCancel;
        this.btnHandleConfirm = btnHandleConfirm;
        this.etHandleNote = etHandleNote;
        this.content = etHandleNote;
    }

    /** The text input of the dialog (the handle note, or the custom unit), and the unit dialog's chip container. */
    public Object content;
    public Object container;

    /** The unit picker dialog (dialog_unit_picker): add, cancel and confirm buttons, the custom unit input and the chip container. */
    public ScanFeedback(android.widget.LinearLayout root, android.widget.TextView btnCustomAdd, android.widget.TextView btnUnitCancel,
                        android.widget.TextView btnUnitConfirm, android.widget.EditText etCustomUnit, com.google.android.flexbox.FlexboxLayout layoutUnitChips) {
        this.root = root;
        this.content = etCustomUnit;
        this.container = layoutUnitChips;
    }

    /**
     * The camera screens' scan feedback: a beep (the ToneHolder's generator, kind 19) and a short vibration, each only
     * when the settings allow it. The owner releases both with its view.
     */
    public Object toneHolder;
    public Object vibrator;
    public ScanSettings settings;

    public ScanFeedback(android.content.Context context, ScanSettings settings) {
        this.settings = settings;
        this.toneHolder = new app.context.ToneHolder(19);
        this.vibrator = context.getSystemService(android.content.Context.VIBRATOR_SERVICE);
    }

    /** One scan's feedback. */
    public void play() {
        if (settings == null) {
            return;
        }
        android.media.ToneGenerator toneGenerator = toneHolder == null ? null : (android.media.ToneGenerator) ((app.context.ToneHolder) toneHolder).toneGenerator;
        if (settings.isScanBeep() && toneGenerator != null) {
            toneGenerator.startTone(android.media.ToneGenerator.TONE_PROP_BEEP, 150);
        }
        android.os.Vibrator v = (android.os.Vibrator) vibrator;
        if (settings.isScanVibrate() && v != null && v.hasVibrator()) {
            v.vibrate(android.os.VibrationEffect.createOneShot(50, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** runWithSession under the name the inventory screen's stocktake entry calls (its saved-state helper, l_2). */
    public void dispatch(boolean allowed, kotlin.jvm.functions.Function0 action) {
        runWithSession(allowed, action);
    }
}
