package app.inventory.ui;

/** A dialog button's action, run after the dialog is dismissed (app.media.ClickActionHandler cases 10 to 20): Kotlin's Function0. */
public interface DialogConfirmAction extends kotlin.jvm.functions.Function0 {
}
