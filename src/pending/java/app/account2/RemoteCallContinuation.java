/*
 * Continuation for CachedFetcher.resolveRemote. It keeps a fetcher, a token and a RemoteResponse
 * across suspensions, and it tracks its resume point in state rather than label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.net.RemoteResponse;

public final class RemoteCallContinuation extends ContinuationImpl {
   
   public CachedFetcher fetcher;
   public String token;
   public RemoteResponse response;
   public Object result;
   public int state;
   public final CachedFetcher source;
   
   public RemoteCallContinuation(CachedFetcher fetcher, ContinuationImpl continuation) {
      super(continuation);
      this.source = fetcher;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of state marks a resumption of this frame.
      this.state |= Integer.MIN_VALUE;
      return this.source.resolveRemote(null, null, this);
   }
}
