package app.inventory.ui

import androidx.lifecycle.lifecycleScope
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment
import kotlinx.coroutines.launch

/**
 * Results of the edit screen's pickers: kind 1 the chosen group ids, kind 2 the chosen stock unit,
 * kind 5 the uploaded image's URL, kind 0 the image source (0 camera, 1 gallery): the picked image
 * is uploaded and shown.
 */
class ProductEditCallback(private val fragment: ProductEditFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val holder = fragment.stateHolder
                holder.picker.callback = { uri: Any? ->
                    val owner = holder.owner
                    if (uri != null && owner != null) {
                        holder.value = uri as android.net.Uri
                        owner.viewLifecycleOwner.lifecycleScope.launch { uploadProductImage(owner.requireContext(), fragment, uri) }
                    }
                    Unit
                }
                if (value == 0) holder.picker.openCamera() else holder.picker.galleryLauncher.launch("image/*")
            }
            1 -> {
                fragment.selectedGroupIds.clear()
                @Suppress("UNCHECKED_CAST")
                (fragment.selectedGroupIds as MutableList<Any?>).addAll(value as Collection<Any?>)
                fragment.updateGroupTags()
            }
            2 -> {
                fragment.defaultUnit = value as String
                if (fragment.binding != null) fragment.setupUnitViews()
            }
            5 -> {
                fragment.imageUrl = value as String?
                if (fragment.binding != null) fragment.loadProductImage()
            }
        }
    }
}
