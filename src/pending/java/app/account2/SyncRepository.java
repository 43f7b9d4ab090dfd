package app.account2;

import app.api.StockApi;
import app.cyravia.support.StockHelpersKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.kotlin.reflect.Intrinsics;
import app.session.UserSession;

public final class SyncRepository {
   public final StockApi api;
   public final UserSession session;

   /**
    * Both dependencies are required. A null api or session fails here rather than on first use.
    */
   public SyncRepository(StockApi api, UserSession session) {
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
