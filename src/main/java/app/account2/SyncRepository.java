/*
 * Team and store operations over CyraViaApi and SessionStore. Each public method either builds a
 * call object or delegates to TeamCallsKt, passing this repository along so the callee can reach
 * api and session, and returns whatever that call returns. createStore and joinTeam share
 * StoreApiCall, and deleteTeam, createInvite and leaveTeam share StoreIdRequest; each shared call
 * object tells its callers apart by the trailing int.
 */
package app.account2;

import app.auth.CyraViaApi;
import app.cyravia.support.StockHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import app.data.SessionStore;

public final class SyncRepository {
   public final CyraViaApi api;
   public final SessionStore session;

   public SyncRepository(CyraViaApi api, SessionStore session) {
      // Both dependencies are checked up front, so a null fails at construction rather than at the
      // first call.
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(session, "session");
      this.api = api;
      this.session = session;
   }

   public final Object loadTeams(Continuation<? super java.util.List<TeamWithMembers>> completion) {
      // The team list load is wrapped as a LoadTeamsLambda and handed to runAndLogSuspend with a
      // null first argument.
      return StockHelpersKt.runAndLogSuspend(null, new LoadTeamsLambda(this, null), (Continuation) completion);
   }

   // The team calls, each run by its call object (StoreApiCall, StoreIdRequest).
   public final Object createStore(String name, Continuation<? super StoreLookupResult> completion) {
      return new StoreApiCall(this, name, 0).invoke((Continuation) completion);
   }

   public final Object joinTeam(String code, Continuation completion) {
      return new StoreApiCall(this, code, 1).invoke(completion);
   }

   public final Object deleteTeam(long storeId, Continuation<? super DeleteResult> completion) {
      return new StoreIdRequest(this, storeId, 0).invoke((Continuation) completion);
   }

   public final Object createInvite(long storeId, Continuation<? super InviteResult> completion) {
      return new StoreIdRequest(this, storeId, 1).invoke((Continuation) completion);
   }

   public final Object leaveTeam(long storeId, Continuation<? super LeaveResult> completion) {
      return new StoreIdRequest(this, storeId, 2).invoke((Continuation) completion);
   }

   public final Object removeMember(long storeId, long memberId, Continuation<? super RemoveMemberResult> completion) {
      return TeamCallsKt.removeMember(this, storeId, memberId, (Continuation) completion);
   }

   public final Object renameTeam(long storeId, String name, Continuation<? super RenameTeamResult> completion) {
      return TeamCallsKt.renameTeam(this, storeId, name, (Continuation) completion);
   }

   public final Object fetchMyUserId(Continuation<? super Long> completion) {
      return TeamCallsKt.fetchMyUserId(this, (Continuation) completion);
   }
}
