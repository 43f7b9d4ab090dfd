package app.account2;

import app.auth.CyraViaApi;
import app.cyravia.support.StockHelpersKt;
import kotlin.coroutines.Continuation;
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
   public final Object loadTeams(Continuation completion) {
      return StockHelpersKt.runAndLogSuspend(null, new LoadTeamsLambda(this, null), completion);
   }

   // The team calls, each run by its call object (StoreApiCall, StoreIdRequest).
   public final Object createStore(String name, Continuation completion) {
      return new StoreApiCall(this, name, 0).invoke(completion);
   }

   public final Object joinTeam(String code, Continuation completion) {
      return new StoreApiCall(this, code, 1).invoke(completion);
   }

   public final Object deleteTeam(long storeId, Continuation completion) {
      return new StoreIdRequest(this, storeId, 0).invoke(completion);
   }

   public final Object createInvite(long storeId, Continuation completion) {
      return new StoreIdRequest(this, storeId, 1).invoke(completion);
   }

   public final Object leaveTeam(long storeId, Continuation completion) {
      return new StoreIdRequest(this, storeId, 2).invoke(completion);
   }
}
