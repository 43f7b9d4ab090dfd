/*
 * Routes callback events, each carried as a SparseArray, to a RewardVideoListener that the event
 * branches cast to AppBarBinding. dispatch reads the event code under key -99999987. For some
 * codes it updates the binding's shared Ref fields for reward granted, reward arrived and
 * transaction id. For others it completes the binding's ResumeOnceCallback with RewardGranted,
 * RewardNotGranted or RewardFailed. State written by codes 121106 and 121107 only shapes the
 * outcome when those events come before 121103. Every branch returns null.
 */
package com.lorradex.reward;

import app.media.ActionDispatcher;

import app.util.RewardVideoListener;

import text.search.StringUtils;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.lorradex.bridge.ValueSets;
import com.bykv.vk.openvk.api.proto.ValueSet;

import ads.pangle.RewardFailed;
import ads.pangle.RewardGranted;
import ads.pangle.RewardNotGranted;

import java.util.Set;
import java.util.function.Function;

import flow.CollectionUtils;

import app.shared.AppBarBinding;

import app.callback.ResumeOnceCallback;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

@com.lorradex.annotation.Marker(data = {0, 1, 796, 39})
public class RewardDispatcher implements Function {
    public final RewardVideoListener callback;

    public RewardDispatcher(RewardVideoListener listener) {
        this.callback = listener;
    }

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray) o);
    }

    // A null listener turns every event into a no-op. In the branches that cast, a listener of
    // another type throws ClassCastException.
    public Object dispatch(SparseArray<Object> sparseArray) {
        RewardVideoListener listener = this.callback;
        if (listener == null) {
            return null;
        }
        ValueSet values = ValueSets.from(sparseArray).build();
        switch (values.intValue(-99999987)) {
            // Codes 121101, 121102 and 121104 have no effect beyond returning null.
            case 121101:
                listener.getClass();
                return null;
            case 121102:
                listener.getClass();
                return null;
            case 121103: {
                AppBarBinding binding = (AppBarBinding) listener;
                ResumeOnceCallback resultCallback = (ResumeOnceCallback) binding.resultCallback;
                boolean granted = ((BooleanRef) binding.rewardGranted).element;
                boolean arrived = ((BooleanRef) binding.rewardArrived).element;
                // Worked cases: granted false, arrived true and transId "abc" gives
                // RewardGranted("abc"). Arrived true with a blank id gives RewardNotGranted.
                // Granted true gives RewardGranted even when transId is null.
                String transId = (String) ((ObjectRef) binding.transId).element;
                // no reward unless it was verified or it arrived with a transaction id
                resultCallback.invoke(!granted && (!arrived || transId == null || StringUtils.isBlank(transId))
                        ? RewardNotGranted.INSTANCE
                        : new RewardGranted(transId));
                return null;
            }
            case 121104:
                listener.getClass();
                return null;
            // Completes the result with a RewardFailed carrying a fixed user-facing message.
            case 121105:
                ((ResumeOnceCallback) ((AppBarBinding) listener).resultCallback)
                        .invoke(new RewardFailed("广告播放出错，请重试"));
                return null;
            case 121106: {
                // The event's values are positional, keyed 0 to 4.
                boolean booleanValue = values.booleanValue(0);
                int intValue = values.intValue(1);
                String stringValue = values.stringValue(2);
                int intValue2 = values.intValue(3);
                values.stringValue(4);
                AppBarBinding binding = (AppBarBinding) listener;
                // Only a valid verification sets rewardGranted. A false one never clears it, so an
                // earlier grant stands.
                if (booleanValue) {
                    ((BooleanRef) binding.rewardGranted).element = true;
                } else {
                    binding.getClass();
                }
                Log.i("PangleAdGateway",
                        "onRewardVerify valid=" + booleanValue + " amount=" + intValue + " name=" + stringValue
                        + " err=" + intValue2);
                return null;
            }
            case 121107: {
                boolean booleanValue = values.booleanValue(0);
                int intValue = values.intValue(1);
                Bundle bundle = values.objectValue(2, Bundle.class);
                AppBarBinding binding = (AppBarBinding) listener;
                ObjectRef transIdRef = (ObjectRef) binding.transId;
                ((BooleanRef) binding.rewardArrived).element = true;
                if (booleanValue) {
                    ((BooleanRef) binding.rewardGranted).element = true;
                }
                // prefer "transId", then "trans_id", else keep the stored id
                String transId;
                if (bundle == null || (transId = bundle.getString("transId")) == null) {
                    if (bundle != null) {
                        transId = bundle.getString("trans_id");
                    } else {
                        transId = null;
                    }
                    if (transId == null) {
                        transId = (String) transIdRef.element;
                    }
                }
                // The id is written back even when unchanged. For example, a bundle holding only
                // trans_id "x" stores "x", while a null bundle rewrites the previous value.
                transIdRef.element = transId;
                Set<String> keys;
                String extra;
                if (bundle != null && (keys = bundle.keySet()) != null) {
                    // Joins the bundle's keys with commas, each key rendered by an
                    // ActionDispatcher built over the binding and bundle. The result only feeds
                    // the log line.
                    extra = CollectionUtils.joinToString(keys, ",", null, null, new ActionDispatcher(binding, bundle), 30);
                } else {
                    extra = null;
                }
                Log.i("PangleAdGateway",
                        "onRewardArrived valid=" + booleanValue + " type=" + intValue + " extra=" + extra);
                return null;
            }
            // Only logs; the result callback is not completed here.
            case 121108:
                ((AppBarBinding) listener).getClass();
                Log.i("PangleAdGateway", "onSkippedVideo");
                return null;
            default:
                return null;
        }
    }
}
