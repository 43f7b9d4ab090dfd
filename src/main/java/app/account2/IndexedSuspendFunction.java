/*
 * A Flow whose collect runs a wrapped upstream Flow, with the downstream collector wrapped in a
 * FlowMapper. The integer index, fixed at construction, picks which FlowMapper mode number is
 * used, so one class covers fifteen variants. Completion is reported as Unit unless the upstream
 * collect suspends.
 */
package app.account2;

import app.shelflife.ColdFlow;
import app.shelflife.FlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedSuspendFunction implements Flow {
   /**
    * Selects the FlowMapper mode through the table in collect.
    */
   public final int index;
   /**
    * Upstream flow that is actually collected.
    */
   public final Flow block;

   public IndexedSuspendFunction(Flow block, int index) {
      super();
      this.index = index;
      this.block = block;
   }

   // Each index wraps the collector in a different FlowMapper variant.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Indices 0 to 9 give modes 9 to 18 (index plus 9), and 10 to 13 give modes 20 to 23 (index
      // plus 10). Any other index, negative or above 13, gives 25, and modes 19 and 24 are never
      // chosen. Example: index 11 builds FlowMapper(collector, 21).
      switch (this.index) {
         case 0: {
            Object outcome = this.block.collect(new FlowMapper(collector, 9), continuation);
            // If the upstream collect suspended, COROUTINE_SUSPENDED is passed up so the caller
            // suspends too; otherwise collection has finished and Unit is returned.
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 1: {
            Object outcome = this.block.collect(new FlowMapper(collector, 10), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 2: {
            Object outcome = this.block.collect(new FlowMapper(collector, 11), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 3: {
            Object outcome = this.block.collect(new FlowMapper(collector, 12), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 4: {
            Object outcome = this.block.collect(new FlowMapper(collector, 13), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 5: {
            Object outcome = this.block.collect(new FlowMapper(collector, 14), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 6: {
            Object outcome = this.block.collect(new FlowMapper(collector, 15), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 7: {
            Object outcome = this.block.collect(new FlowMapper(collector, 16), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 8: {
            Object outcome = this.block.collect(new FlowMapper(collector, 17), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 9: {
            Object outcome = this.block.collect(new FlowMapper(collector, 18), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 10: {
            Object outcome = this.block.collect(new FlowMapper(collector, 20), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 11: {
            Object outcome = this.block.collect(new FlowMapper(collector, 21), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 12: {
            Object outcome = this.block.collect(new FlowMapper(collector, 22), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         case 13: {
            Object outcome = this.block.collect(new FlowMapper(collector, 23), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         // An index outside 0 to 13 ends up here instead of failing.
         default: {
            Object outcome = this.block.collect(new FlowMapper(collector, 25), continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
      }
   }
}
