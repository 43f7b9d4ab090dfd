package state;

import app.contribution.SuspendResumeLambda;
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The check screen's load: collects the view model's ui state into the fragment (SuspendResumeLambda kind 17). */
public final class StockInCheckLoader implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final StockInCheckFragment fragment;

    public StockInCheckLoader(StockInCheckFragment fragment, Continuation completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return fragment.getViewModel().uiState.collect(new SuspendResumeLambda(17, fragment), continuation);
    }
}
