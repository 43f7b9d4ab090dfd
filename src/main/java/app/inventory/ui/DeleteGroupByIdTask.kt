package app.inventory.ui

/** 按 ID 删除分组。 */
suspend fun deleteGroupById(viewModel: GroupListViewModel, id: Long) {
    // Deletion by id goes through productRepository, unlike deletion by name.
    viewModel.productRepository.deleteGroup(id)
}
