package F2;

/**
 * A shrinker-merged class that is not part of the ad SDK: the app's own members merged into it (Q, v, w, x, z, b,
 * c, q) are not library code; those called are at the end.
 */
public final class p_2 {
    private p_2() {}

    /** AndroidX bundleOf(pairs). */
    public static android.os.Bundle b(kotlin.Pair... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }

    /** The text of a handled shelf-life batch (merged app member), as util.UiUtils.handlingText. */
    public static String v(android.content.Context context, String reason, String note) { return util.UiUtils.handlingText(context, reason, note); }

    /**
     * A one-line text input dialog (merged app member; group create and rename): title, the field filled with
     * text, and confirm hands the trimmed text to onConfirm; a blank text does nothing.
     */
    public static void Q(android.content.Context context, String title, String text, kotlin.jvm.functions.Function1 onConfirm) {
        android.widget.EditText input = new android.widget.EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        input.setSelection(input.getText().length());
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(com.cyrorio.cyravia.R.string.cancel, null)
                .setPositiveButton(com.cyrorio.cyravia.R.string.confirm, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (!name.isEmpty()) {
                        onConfirm.invoke(name);
                    }
                })
                .show();
    }
}
