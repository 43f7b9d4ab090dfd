/*
 * Cleans up when a dialog is dismissed. Case 0 cancels a CodeCountdownTimer so it stops ticking,
 * and any other value cancels the coroutine context held by an IoDispatcher, so saved must have
 * the type its case expects.
 */
package app.media;

import android.content.DialogInterface;

import coroutines.CoroutineLauncher;
import app.dispatch.IoDispatcher;

public final class DismissHandler implements DialogInterface.OnDismissListener {
   public final int savedPosition;

   public final Object saved;

   public DismissHandler(int savedPosition, Object saved)
   {
      this.savedPosition = savedPosition;
      this.saved = saved;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch (savedPosition)
      {
         case 0:
            CodeCountdownTimer count = (CodeCountdownTimer) saved;
            count.cancel();
            break;
         default:
            CoroutineLauncher.cancel(((IoDispatcher) saved).context);
            break;
      }
   }

}
