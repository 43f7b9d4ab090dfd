package app.inventory.ui

import app.database.migration.execUpdate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adds the group [name] after the last one in the group order (GroupManageCallback: the create dialog's confirm). */
class CreateGroupTask(private val viewModel: GroupListViewModel, private val name: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: GroupListViewModel, name: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, name)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.groupRepository.database.database.execUpdate(
            "INSERT INTO product_group (name, sortOrder) SELECT ?, COALESCE(MAX(sortOrder), -1) + 1 FROM product_group", name)
    }
}

/** Saves the order a drag left (GroupDragCallback): each group's sortOrder becomes its index in [ids]. */
class SaveItemsCoroutine(private val viewModel: GroupListViewModel, private val ids: List<Long>) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: GroupListViewModel, ids: List<Long>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, ids)

    override suspend fun invoke(scope: CoroutineScope) {
        val database = viewModel.groupRepository.database.database
        ids.forEachIndexed { index, id ->
            database.execUpdate("UPDATE product_group SET sortOrder = ?, syncStatus = 'PENDING' WHERE id = ? AND sortOrder != ?", index, id, index)
        }
    }
}
