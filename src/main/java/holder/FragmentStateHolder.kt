package holder

import android.net.Uri
import androidx.fragment.app.Fragment
import app.picker.ImagePicker

/**
 * The product edit screen's image choice: the camera/gallery [picker] (registered with the screen
 * when it is built), the screen while its view lives ([owner], null after), and the image being
 * uploaded ([value], null when none).
 */
class FragmentStateHolder(fragment: Fragment) {
    @JvmField var owner: Fragment? = fragment
    @JvmField var value: Uri? = null
    @JvmField val picker = ImagePicker(fragment)
}
