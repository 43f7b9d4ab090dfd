/*
 * Holds one Android Context, fixed at construction and readable by anyone.
 */
package app.account2;

import android.content.Context;

public final class ContextHolder {
   public final Context context;

   public ContextHolder(Context context) {
      this.context = context;
   }
}
