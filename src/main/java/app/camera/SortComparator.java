package app.camera;

import app.camera.core.Entry;

import app.common.AppUtils;

import androidx.camera.core.Preview;

import app.kotlin.collections.Pair;

import kotlin.jvm.functions.Function1;

import android.media.MediaCodec;

import com.efs.sdk.memleaksdk.monitor.internal.d5_2;

import java.util.Comparator;

/**
 * kind selects the ordering, and target's type follows it: unused for 0, a Function1 for 1, and
 * a Function1 array otherwise.
 */
public final class SortComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SortComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Preview surfaces come first, MediaCodec surfaces last, all others in between
                int i = 1;
                Entry entry1 = (Entry) first;
                Entry entry2 = (Entry) second;
                int i2 = entry1.surface.containerClass == MediaCodec.class ? 2 : entry1.surface.containerClass == Preview.class ? 0 : 1;
                if (entry2.surface.containerClass == MediaCodec.class) {
                    i = 2;
                } else if (entry2.surface.containerClass == Preview.class) {
                    i = 0;
                }
                // Ranks run from 0 to 2, so the difference stays within -2..2. A MediaCodec entry
                // against a CameraUseCase one gives 2 - 0 = 2, which sorts it after.
                return i2 - i;
            case 1:
                return d5_2.a((Function1) this.target, (Pair) first, (Pair) second);
            default:
                // The first selector that tells the two apart decides the order
                int result = 0;
                for (Function1 selector : (Function1[]) this.target) {
                    int diff = AppUtils.compareNullable((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (diff != 0) {
                        result = diff;
                        break;
                    }
                }
                // An empty selector array, or selectors that tie on every value, leave the pair
                // equal.
                return result;
        }
    }
}
