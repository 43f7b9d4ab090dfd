package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Every chart value is drawn by CollectorAdapter in mode 0, from the start held in [action].
 */
suspend fun ShelfLifeCalendarFragment.collectActions(action: kotlin.jvm.internal.Ref.LongRef) {
    viewModel.actions.collect(CollectorAdapter(this, 0, action))
}
