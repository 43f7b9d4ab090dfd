/*
 * Forwards a group name to the repository's safe delete.
 */
package app.inventory.ui

/** 按名称删除分组。 */
suspend fun deleteGroupByName(viewModel: GroupListViewModel, name: String) {
    viewModel.groupRepository.safeDeleteGroupByName(name)
}
