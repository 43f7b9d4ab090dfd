/*
 * Turns a camera capture callback into a one-shot future. The constructor gets future and its
 * completer from CallbackToFutureAdapter, and the first of the five capture callbacks to fire
 * resolves it with null. Every later callback finds the completer cleared and does nothing, so the
 * future settles at most once.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The capture callback app.media.RequestMonitor tracks a request with: future completes once the
 * request starts, completes, fails or its sequence ends.
 */
public final class ResultListener extends CameraCaptureSession.CaptureCallback {
    public final int kind;
    public final ListenableFuture future;
    /**
     * Set by the adapter's attach block while the constructor runs and cleared after the first
     * completion.
     */
    CallbackToFutureAdapter.Completer completer;

    public ResultListener(int kind) {
        this.kind = kind;
        // getFuture runs the attach block before it returns, so completer is set by the time the
        // constructor ends; the returned string only labels the future.
        this.future = CallbackToFutureAdapter.getFuture(completer -> {
            this.completer = completer;
            return "RequestCompleteListener[" + this + "]";
        });
    }

    /**
     * Dropping the completer after set(null) makes a second call a no-op, for example
     * onCaptureCompleted arriving after onCaptureStarted.
     */
    private void complete() {
        if (completer != null) {
            completer.set(null);
            completer = null;
        }
    }

    /**
     * Completing on start means waiters resume as soon as the request begins, not only once its
     * result arrives.
     */
    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        complete();
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        complete();
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // A failed capture also resolves with null, so the future's value does not tell failure
        // apart from success.
        complete();
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        complete();
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        complete();
    }
}
