package app.scan;

import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The manual dialog's product search as the suspend (String) -> List<Product> the scan screen hands
 * around: ScanCodeQueryRunner (ScanCodeQueryRunner.kt) over this fragment.
 */
public final class ScanCodeQueryRunner implements Function2<Object, Object, Object> {
    public final ScanFragment fragment;

    public ScanCodeQueryRunner(ScanFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object barcode, Object continuation) {
        return ScanCodeQueryRunnerKt.ScanCodeQueryRunner((String) barcode, fragment, (Continuation) continuation);
    }
}
