/*
 * Immutable snapshot of commerce state: entitlement, quota map, day, load flag, plan prices, and
 * plan and ad configs. The two-argument constructor builds an empty snapshot that is not loaded.
 * copy$default builds a new snapshot from an existing one, using a bit mask to pick where each
 * field comes from. equals, hashCode and toString all cover the same seven fields, so a new field
 * must go into all three to keep equal snapshots hashing alike.
 */
package app.account2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import app.policy.AdConfig;
import app.policy.Entitlement;
import app.policy.PlanConfig;
import app.policy.PlanType;
import app.policy.QuotaState;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommerceSnapshot {
   public final Entitlement entitlement;
   public final Map<String, QuotaState> quotas;
   public final String day;
   public final boolean loaded;
   public final Map<PlanType, Integer> planPrices;
   public final PlanConfig planConfig;
   public final AdConfig adConfig;

   /**
    * Only entitlement, planConfig and adConfig are null-checked here; the other references are
    * stored as given.
    */
   public CommerceSnapshot(Entitlement entitlement, Map<String, QuotaState> quotas, String day, boolean loaded, Map<PlanType, Integer> planPrices, PlanConfig planConfig, AdConfig adConfig) {
      Intrinsics.checkNotNullParameter(entitlement, "entitlement");
      Intrinsics.checkNotNullParameter(planConfig, "planConfig");
      Intrinsics.checkNotNullParameter(adConfig, "adConfig");
      this.entitlement = entitlement;
      this.quotas = quotas;
      this.day = day;
      this.loaded = loaded;
      this.planPrices = planPrices;
      this.planConfig = planConfig;
      this.adConfig = adConfig;
   }

   // Bit 0x20 of mask replaces the given plan config with the default one.
   public CommerceSnapshot(PlanConfig planConfig, int mask) {
      // The other fields start empty or default: Entitlement.EMPTY, empty maps, loaded false,
      // AdConfig.DEFAULT. With mask 0 the caller's planConfig is kept.
      this(Entitlement.EMPTY, MapsKt.emptyMap(), "", false, MapsKt.emptyMap(), (mask & 32) != 0 ? PlanConfig.DEFAULT : planConfig, AdConfig.DEFAULT);
   }

   // Bits set in mask take the matching value from the snapshot instead of the argument.
   public static CommerceSnapshot copy$default(CommerceSnapshot snapshot, Map quotas, String day, PlanConfig planConfig, AdConfig adConfig, int mask) {
      // Entitlement, loaded and planPrices always come from the snapshot; no mask bit lets a
      // caller replace them.
      Entitlement entitlement = snapshot.entitlement;

      // Example: mask 6 (bits 2 and 4) keeps the snapshot's quotas and day but takes planConfig
      // and adConfig from the arguments.
      if ((mask & 2) != 0) {
         quotas = snapshot.quotas;
      }

      if ((mask & 4) != 0) {
         day = snapshot.day;
      }

      boolean loaded = snapshot.loaded;
      Map planPrices = snapshot.planPrices;

      if ((mask & 32) != 0) {
         planConfig = snapshot.planConfig;
      }

      if ((mask & 64) != 0) {
         adConfig = snapshot.adConfig;
      }

      // The checks run after the mask is applied, so a null argument fails only when its bit is
      // clear.
      Intrinsics.checkNotNullParameter(entitlement, "entitlement");
      Intrinsics.checkNotNullParameter(quotas, "quotas");
      Intrinsics.checkNotNullParameter(day, "day");
      Intrinsics.checkNotNullParameter(planPrices, "planPrices");
      Intrinsics.checkNotNullParameter(planConfig, "planConfig");
      Intrinsics.checkNotNullParameter(adConfig, "adConfig");
      return new CommerceSnapshot(entitlement, quotas, day, loaded, planPrices, planConfig, adConfig);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof CommerceSnapshot) {
         CommerceSnapshot that = (CommerceSnapshot)other;
         // All seven fields must match; loaded is compared directly and the rest through their own
         // equals.
         if (Intrinsics.areEqual(this.entitlement, that.entitlement) && Intrinsics.areEqual(this.quotas, that.quotas) && Intrinsics.areEqual(this.day, that.day) && this.loaded == that.loaded && Intrinsics.areEqual(this.planPrices, that.planPrices) && Intrinsics.areEqual(this.planConfig, that.planConfig) && Intrinsics.areEqual(this.adConfig, that.adConfig)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31, covering the same seven fields
      // that equals compares.
      int entitlementHash = this.entitlement.hashCode() * 31;
      int loadedHash = WorkerUtils.combineHashBool(TextUtils2.combineHashString((this.quotas.hashCode() + entitlementHash) * 31, 31, this.day), 31, this.loaded);
      int pricesHash = (this.planPrices.hashCode() + loadedHash) * 31;
      int planHash = (this.planConfig.hashCode() + pricesHash) * 31;
      return this.adConfig.hashCode() + planHash;
   }

   public final String toString() {
      return "CommerceSnapshot(entitlement=" + this.entitlement + ", quotas=" + this.quotas + ", day=" + this.day + ", loaded=" + this.loaded + ", planPrices=" + this.planPrices + ", planConfig=" + this.planConfig + ", adConfig=" + this.adConfig + ")";
   }
}
