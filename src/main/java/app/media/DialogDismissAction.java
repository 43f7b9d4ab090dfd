/*
 * Click listener for a dialog button that dismisses the dialog and then runs a follow-up action,
 * so the dialog is already dismissed when the action starts.
 */
package app.media;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements View.OnClickListener {
   /**
    * Branch selector; only 0 and 4 accept a null action, and every other value invokes action
    * directly, so it must be set.
    */
   public final int savedPosition;
   public final AnimatedDialog dialog;
   public final Function0 action;

   public DialogDismissAction(AnimatedDialog dialog, Function0 action,int position) {
      this.savedPosition = position;
      this.dialog = dialog;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      switch (this.savedPosition)
      {
         case 0:
            // Every branch dismisses before invoking; the branches differ only in the null check.
            dialog.dismiss();
            if (action != null) action.invoke();
            break;
         case 1:
            dialog.dismiss();
            action.invoke();
            break;
         case 2:
            dialog.dismiss();
            action.invoke();
            break;
         case 3:
            dialog.dismiss();
            action.invoke();
            break;
         case 4:{
            dialog.dismiss();
            if (action != null) action.invoke();
         }
         break;
         case 5:
            dialog.dismiss();
            action.invoke();
            break;
         case 6:
            dialog.dismiss();
            action.invoke();
            break;
         default:
            dialog.dismiss();
            action.invoke();
            break;

      }
   }
}
