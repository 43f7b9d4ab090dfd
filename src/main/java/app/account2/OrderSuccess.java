/*
 * Successful order result: an order string, trade number, plan name, amount in cents, payment
 * channel and optional WeChat Pay parameters. Value equality covers all six fields, and hashCode
 * folds them in the same order.
 */
package app.account2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import app.payment.WechatPayParams;
import app.policy.PaymentChannel;
import app.util.CameraOrientationFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSuccess implements OrderResult {
   public final String orderString;
   public final String outTradeNo;
   public final String plan;
   public final int amountCents;
   public final PaymentChannel channel;
   public final WechatPayParams wechat;

   /**
    * Only the three strings are null-checked; channel and wechat are stored as given.
    */
   public OrderSuccess(String orderString, String outTradeNo, String plan, int amountCents, PaymentChannel channel, WechatPayParams wechat) {
      Intrinsics.checkNotNullParameter(orderString, "orderString");
      Intrinsics.checkNotNullParameter(outTradeNo, "outTradeNo");
      Intrinsics.checkNotNullParameter(plan, "plan");
      this.orderString = orderString;
      this.outTradeNo = outTradeNo;
      this.plan = plan;
      this.amountCents = amountCents;
      this.channel = channel;
      this.wechat = wechat;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderSuccess)) {
         return false;
      } else {
         OrderSuccess that = (OrderSuccess)other;
         if (!Intrinsics.areEqual(this.orderString, that.orderString)) {
            return false;
         } else if (!Intrinsics.areEqual(this.outTradeNo, that.outTradeNo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plan, that.plan)) {
            return false;
         } else if (this.amountCents != that.amountCents) {
            return false;
         } else if (this.channel != that.channel) {
            return false;
         } else {
            return Intrinsics.areEqual(this.wechat, that.wechat);
         }
      }
   }

   public final int hashCode() {
      // The three strings are folded first, then amountCents, channel and wechat, with each step
      // multiplying by 31.
      int textHash = TextUtils2.combineHashString(TextUtils2.combineHashString(this.orderString.hashCode() * 31, 31, this.outTradeNo), 31, this.plan);
      int amountHash = WorkerUtils.combineHash(this.amountCents, textHash, 31);
      int channelHash = (this.channel.hashCode() + amountHash) * 31;
      WechatPayParams wechat = this.wechat;
      int wechatHash;
      // A missing wechat adds 0, so orders without WeChat parameters still get a stable hash.
      if (wechat == null) {
         wechatHash = 0;
      } else {
         wechatHash = wechat.hashCode();
      }

      return channelHash + wechatHash;
   }

   public final String toString() {
      return CameraOrientationFormatter.beginConcat("Success(orderString=", this.orderString, ", outTradeNo=", this.outTradeNo, ", plan=").append(this.plan).append(", amountCents=").append(this.amountCents).append(", channel=").append(this.channel).append(", wechat=").append(this.wechat).append(")").toString();
   }
}
