/*
 * Singleton flow collector that copies whether each emitted list is non-empty into the tutorial
 * flag scan_hit: an empty list sets it false, and any element sets it true.
 */
package app.scan;

import com.cyrorio.cyravia.ui.tutorial.TutorialManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.tutorial.TutorialState;

import java.util.Collection;
import java.util.List;

public final class ScanHitTracker implements FlowCollector {
    public static final ScanHitTracker INSTANCE = new ScanHitTracker();

    @Override
    public final Object emit(Object list, Continuation continuation) {
        Collection collection = (List) list;
        TutorialState store = TutorialManager.state;
        TutorialManager.setFlag("scan_hit", !collection.isEmpty());
        return Unit.INSTANCE;
    }
}
