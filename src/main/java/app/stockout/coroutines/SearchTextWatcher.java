/*
 * Runs a search each time the watched text changes. afterTextChanged trims the text and cancels
 * the previous job held in the shared searchJob reference. An empty query then clears the result
 * list and hides the secondary view. Any other query launches a LoadRecordsJob and stores that job
 * back into searchJob. Because the job lives in an ObjectRef shared with the code that built this
 * watcher, the next change can always reach and cancel the last search. The before and on-change
 * callbacks do nothing.
 */
package app.stockout.coroutines;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.EmptyList;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;
import app.inventory.ui.ProductListAdapter;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.shared.TaggedHolder;
import text.search.StringUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final ObjectRef searchJob;
    public final ProductListAdapter resultState;
    public final TaggedHolder binding;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BooleanRef searchFlow;
    public final BooleanRef queryFlow;
    public final SubmitOrderRunner repository;

    public SearchTextWatcher(ObjectRef searchJob, ProductListAdapter resultState, TaggedHolder binding, kotlinx.coroutines.CoroutineScope scope, BooleanRef searchFlow, BooleanRef queryFlow, SubmitOrderRunner repository) {
        this.searchJob = searchJob;
        this.resultState = resultState;
        this.binding = binding;
        this.scope = scope;
        this.searchFlow = searchFlow;
        this.queryFlow = queryFlow;
        this.repository = repository;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query;
        if (editable != null) {
            String raw = editable.toString();
            query = (raw != null) ? raw : "";
        } else {
            query = "";
        }
        // Trimming comes first, so text of only spaces counts as empty: "  " becomes "" and clears
        // the list instead of starting a search.
        query = StringUtils.trim(query).toString();
        Job job = (Job) this.searchJob.element;
        if (job != null) {
            // The cancel happens before the empty check, so an older search is stopped even when
            // the text is being cleared.
            job.cancel(null);
        }
        if (query.length() == 0) {
            this.resultState.submit(EmptyList.INSTANCE);
            ((TextView) this.binding.secondary).setVisibility(8);
            return;
        }
        // The new job is kept so the next text change can cancel it.
        this.searchJob.element = CoroutineLauncher.launch(this.scope, null, new LoadRecordsJob(this.searchFlow, this.queryFlow, this.repository, query, this.resultState, this.binding, null), 3);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
