package app.membership;

/** A confirm dialog's action, run after the dialog is dismissed (ui.handlers.ClickHandler cases 20 and 22): Kotlin's Function0. */
public interface ConfirmAction extends kotlin.jvm.functions.Function0 {
}
