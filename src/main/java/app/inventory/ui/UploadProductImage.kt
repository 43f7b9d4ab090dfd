/*
 * Uploads a picked image through the fragment's productEditHelper, clears the fragment's state
 * holder, then reloads the product image if the fragment is still added.
 */
package app.inventory.ui

import android.content.Context
import android.net.Uri
import app.common.AppUtils
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment

suspend fun uploadProductImage(context: Context, fragment: ProductEditFragment, imageUri: Uri) {
    val uploader = fragment.productEditHelper
    AppUtils.uploadImage(context, uploader, imageUri, ProductEditCallback(fragment, 5))
    // Runs only after uploadImage returns.
    fragment.stateHolder.value = null
    // The reload is skipped if the fragment was detached while the upload was suspended.
    if (fragment.isAdded) {
        fragment.loadProductImage()
    }
}
