package app.context;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Small mutable holder picked by kind: 19 owns the scan-beep ToneGenerator of a camera screen
 * (its owner releases it), 16 keeps the last click time in value (for debouncing); other kinds
 * just carry value and target.
 */
public final class ToneHolder {
    public final int kind;
    public final Object target;
    public Object value;
    public Object toneGenerator;

    public ToneHolder(int kind) {
        this(kind, null);
    }

    public ToneHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        if (kind == 19) {
            try {
                this.toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                // No audio device: scanning goes on without the beep.
                this.toneGenerator = null;
            }
        }
    }
}
