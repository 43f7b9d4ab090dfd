/*
 * Continuation for EntitlementRepository.refreshAllQuotas. Across suspensions it keeps a SyncLock,
 * a feature name, an EntitlementResponseDto, a quotas map, an iterator and a single
 * QuotaStatusDto, so the method can pick up where it left off.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncLock;

import com.cyrorio.cyravia.data.remote.dto.EntitlementResponseDto;
import com.cyrorio.cyravia.data.remote.dto.QuotaStatusDto;

import java.util.Iterator;
import java.util.Map;

public final class EntitlementContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public SyncLock mutex;
   public String feature;
   public EntitlementResponseDto response;
   public Map quotas;
   public Iterator iterator;
   public QuotaStatusDto quota;
   public Object result;
   public int label;
   public final EntitlementRepository repo;

   public EntitlementContinuation(EntitlementRepository entitlementRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = entitlementRepository;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The sign bit marks a resumption, so refreshAllQuotas restores its progress from these
      // fields.
      this.label |= Integer.MIN_VALUE;
      return this.repo.refreshAllQuotas(this);
   }
}
