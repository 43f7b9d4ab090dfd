package app.account2;

import app.auth.CyraViaApi;
import app.cyravia.support.StockHelpersKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.kotlin.reflect.Intrinsics;
import app.data.SessionStore;

public final class SyncRepository {
   public final CyraViaApi api;
   public final SessionStore session;

   /**
    * Both dependencies are required. A null api or session fails here rather than on first use.
    */
   public SyncRepository(CyraViaApi api, SessionStore session) {
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(session, "session");
      this.api = api;
      this.session = session;
   }

   /**
    * Team loading runs inside runAndLogSuspend.
    */
   public final Object loadTeams(ContinuationImpl completion) {
      return StockHelpersKt.runAndLogSuspend(null, new LoadTeamsLambda(this, null), completion);
   }
}
