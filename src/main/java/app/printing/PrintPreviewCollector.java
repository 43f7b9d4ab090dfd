/*
 * Turns view-model emissions into view updates on the print preview screen, with the kind chosen
 * at construction deciding which stream it handles. Kind 0 takes a boolean and marks a row
 * selected. Kind 1 takes the list of rendered pages, and other kinds take an error flag. The
 * progress bar and pager visibility depend on both the emitted value and the current value of
 * another flow, which is read at the moment of emission.
 */
package app.printing;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import printing.FragmentFeedbackBinding;

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;

import java.util.List;

public final class PrintPreviewCollector implements FlowCollector {
    public final int kind;
    public final PrintPreviewFragment fragment;

    public PrintPreviewCollector(PrintPreviewFragment printPreviewFragment, int i) {
        this.kind = i;
        this.fragment = printPreviewFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                FragmentFeedbackBinding binding = this.fragment.binding;
                ((LinearLayout) binding.storeCheckRow).setSelected(zBooleanValue);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                PrintPreviewFragment printPreviewFragment = this.fragment;
                FragmentFeedbackBinding binding2 = printPreviewFragment.binding;
                ((ProgressBar) binding2.progressBar).setVisibility((list == null && !((Boolean) printPreviewFragment.getViewModel().loadingFlow.getValue()).booleanValue()) ? 0 : 8);
                FragmentFeedbackBinding binding3 = printPreviewFragment.binding;
                ((ViewPager2) binding3.pager).setVisibility(list != null ? 0 : 8);
                // Identity check: only a different list instance replaces the pages, and re-emitting
                // the same list does nothing. The pager update is posted to run later on the
                // view's thread.
                if (list != null && list != printPreviewFragment.pageList) {
                    // pageList is updated at once, before the posted runnable runs, so a second
                    // emission of the same list in the meantime is already skipped.
                    printPreviewFragment.pageList = list;
                    FragmentFeedbackBinding binding4 = printPreviewFragment.binding;
                    ViewPager2 viewPager2 = (ViewPager2) binding4.pager;
                    viewPager2.post(new PageListRunnable(printPreviewFragment, list, viewPager2, 2));
                }
                break;
            default:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                PrintPreviewFragment printPreviewFragment2 = this.fragment;
                FragmentFeedbackBinding binding5 = printPreviewFragment2.binding;
                ((TextView) binding5.previewError).setVisibility(zBooleanValue2 ? 0 : 8);
                FragmentFeedbackBinding binding6 = printPreviewFragment2.binding;
                ((ProgressBar) binding6.progressBar).setVisibility((zBooleanValue2 || printPreviewFragment2.getViewModel().documentFlow.getValue() != null) ? 8 : 0);
                FragmentFeedbackBinding binding7 = printPreviewFragment2.binding;
                ((ViewPager2) binding7.pager).setVisibility((zBooleanValue2 || printPreviewFragment2.getViewModel().documentFlow.getValue() == null) ? 8 : 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
