/*
 * Multipurpose holder whose pending field takes a different role depending on the constructor: a
 * synchronized list of in-flight capture-request futures, a BidiPolicy, a String or nothing. In
 * the list role, wrapCallback registers one future per wrapped capture callback, and each future
 * removes itself when done. awaitAll waits for the current set, and cancelAll cancels it. In the
 * BidiPolicy role, isRtlPrefix finds the direction of a text prefix and falls back to enabled.
 */
package app.media;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

import app.hilt.util.StockDialogs;
import bidi.BidiPolicy;
import androidx.camera.camera2.internal.Camera2CaptureCallbacks;
import androidx.camera.core.impl.utils.futures.Futures;
import camera.ResultListener;
import executors.AppExecutor;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RequestMonitor {
    /**
     * Serves as the monitoring switch for wrapCallback and as the default answer of isRtlPrefix
     * when no direction is found.
     */
    public boolean enabled;
    public Object pending;
    public Object anchor; // scroll anchor (app.cyravia.support.saveScrollState) and whether it was restored
    public boolean consumed;

    public RequestMonitor(Object pending, boolean enabled) {
        this.enabled = enabled;
        this.pending = pending;
    }

    public RequestMonitor() {
        this((Object) null, false);
    }

    /**
     * Only this constructor creates the list that wrapCallback, awaitAll and cancelAll cast
     * pending to; it is synchronized because futures remove themselves through a listener on the
     * shared executor.
     */
    public RequestMonitor(boolean monitoring) {
        this.pending = Collections.synchronizedList(new ArrayList());
        this.enabled = monitoring;
    }

    public RequestMonitor(BidiPolicy policy, boolean enabled) {
        this.pending = policy;
        this.enabled = enabled;
    }

    public RequestMonitor(boolean enabled, String value) {
        this.enabled = enabled;
        this.pending = value;
    }

    public CameraCaptureSession.CaptureCallback wrapCallback(CameraCaptureSession.CaptureCallback callback) {
        if (!this.enabled) {
            return callback;
        }
        // When monitoring, a ResultListener's future is tracked in pending and removed again once
        // it completes, and the listener is combined with the caller's callback so both receive
        // capture events.
        ResultListener requestListener = new ResultListener(3);
        ListenableFuture future = requestListener.future;
        List<ListenableFuture> list = (List) this.pending;
        list.add(future);
        Log.d("RequestMonitor", "RequestListener " + requestListener + " monitoring " + this);
        future.addListener(() -> list.remove(future), StockDialogs.getSharedFactory());
        CameraCaptureSession.CaptureCallback callbackGroup = Camera2CaptureCallbacks.createComboCallback(requestListener, callback);
        return callbackGroup;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ListenableFuture awaitAll() {
        List list = (List) this.pending;
        if (list.isEmpty()) {
            return Futures.immediateFuture(null);
        }
        // A snapshot copy is passed, so later additions or removals do not change the awaited set;
        // successfulAsList lets failed or cancelled requests count as null instead of failing the
        // whole wait.
        ListenableFuture futureList = Futures.successfulAsList(new ArrayList(new ArrayList(list)));
        DialogHelper dialogHelper = new DialogHelper(19);
        AppExecutor executor = StockDialogs.getSharedFactory();
        return Futures.transform(futureList, dialogHelper, executor);
    }

    public boolean isRtlPrefix(CharSequence str, int length) {
        // length must lie in 0..str.length(); for example, length 5 on a 3-character string
        // throws.
        if (str == null || length < 0 || str.length() - length < 0) {
            throw new IllegalArgumentException();
        }
        BidiPolicy bidiPolicy = (BidiPolicy) this.pending;
        if (bidiPolicy == null) {
            return isEnabled();
        }
        // 0: right-to-left, 1: left-to-right, 2: not yet decided
        int i = 2;
        // Scans until the first strongly directional character. L, LRE or LRO gives left-to-right;
        // R, AL, RLE or RLO gives right-to-left. BN is skipped, and other types keep scanning. For
        // example, "12 abc" returns false at 'a', and an all-digit prefix returns isEnabled().
        for (int i2 = 0; i2 < length && i == 2; i2++) {
            byte directionality = Character.getDirectionality(str.charAt(i2));
            if (directionality != 9) {
                switch (directionality) {
                    case 0:
                        i = 1;
                        break;
                    case 1:
                    case 2:
                        i = 0;
                        break;
                    default:
                        switch (directionality) {
                            case 14:
                            case 15:
                                i = 1;
                                break;
                            case 16:
                            case 17:
                                i = 0;
                                break;
                            default:
                                i = 2;
                                break;
                        }
                }
            }
        }
        switch (i) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return isEnabled();
        }
    }

    public void cancelAll() {
        // Iterates over a copy, since cancelling completes each future and its listener then
        // removes it from the shared list.
        Iterator it = new LinkedList((List) this.pending).iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            } else {
                ((ListenableFuture) it.next()).cancel(true);
            }
        }
    }

    /**
     * Leaves pending null and enabled false.
     */
    public RequestMonitor(int marker) {}
}
