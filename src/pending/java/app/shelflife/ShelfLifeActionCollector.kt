package app.shelflife

import app.common.ActionCollector
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Every action is handed to ActionCollector in mode 4.
 */
suspend fun ShelfLifeCalendarFragment.collectActions(action: y5.p_2) {
    viewModel.actions.collect(ActionCollector(4, action))
}
