package app.printing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageSaverTest {
    @Test
    fun anOrderImageIsSavedAsAPngUnderPicturesCyraVia() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)

        val uri = ImageSaver.saveImage(context, bitmap)

        val row = shadowOf(context.contentResolver).getInsertStatements().single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals(listOf("image/png", "Pictures/CyraVia"),
            listOf(row.contentValues.getAsString("mime_type"), row.contentValues.getAsString("relative_path")))
        assertTrue(row.contentValues.getAsString("_display_name").matches(Regex("出库单-\\d{8}-\\d{6}\\.png")))
        val saved = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(4, 3), listOf(saved.width, saved.height))
    }
}
