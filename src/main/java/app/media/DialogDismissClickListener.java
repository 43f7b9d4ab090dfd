/*
 * Click listener that only dismisses its AnimatedDialog; every value of saved, listed or not,
 * leads to the same dismiss call, so the number changes nothing at runtime. ClickActionHandler
 * attaches two to the fullscreen image dialog: one on the close button with 1 and one on the root
 * with 2.
 */
package app.media;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

   /**
    * Branch selector kept from the constructor; any int is accepted, since the default case
    * dismisses as well.
    */
   public final int saved;

   public final AnimatedDialog dialog;

   public DialogDismissClickListener(AnimatedDialog dialog,int saved) {
      this.saved = saved;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {

      // No branch reads the view argument, so one instance can be set on several views of the same
      // dialog; nothing runs after the dismiss, so follow-up work belongs in DialogDismissAction
      // instead.
      switch (saved)
      {
         case 0:
            dialog.dismiss();
            break;
         case 1:
            dialog.dismiss();
            break;
         case 2:
            dialog.dismiss();
            break;
         case 3:
            dialog.dismiss();
            break;
         case 4:
            dialog.dismiss();
            break;
         case 5:
            dialog.dismiss();
            break;
         case 6:
            dialog.dismiss();
            break;
         case 7:
            dialog.dismiss();
            break;
         case 8:
            dialog.dismiss();
            break;
         case 9:
            dialog.dismiss();
            break;
         case 10:
            dialog.dismiss();
            break;
         case 11:
            dialog.dismiss();
            break;
         case 12:
            dialog.dismiss();
            break;
         case 13:
            dialog.dismiss();
            break;
         case 14:
            dialog.dismiss();
            break;
         case 15:
            dialog.dismiss();
            break;
         case 16:
            dialog.dismiss();
            break;
         case 17:
            dialog.dismiss();
            break;
         case 18:
            dialog.dismiss();
            break;
         case 19:
            dialog.dismiss();
            break;
         case 20:
            dialog.dismiss();
            break;
         case 21:
            dialog.dismiss();
            break;
         case 22:
            dialog.dismiss();
            break;
         case 23:
            dialog.dismiss();
            break;
         case 24:
            dialog.dismiss();
            break;
         case 25:
            dialog.dismiss();
            break;
         case 26:
            dialog.dismiss();
            break;
         case 27:
            dialog.dismiss();
            break;
         case 28:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
            break;

      }
   }

}
