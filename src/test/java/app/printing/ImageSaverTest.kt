/*
 * Checks ImageSaver.saveImage against Robolectric's shadow content resolver. A saved bitmap
 * becomes one MediaStore images row with a PNG type, a pictures folder and a generated name, and
 * its bytes decode back to the same size. A stream that fails on close makes the save throw and
 * deletes the row it inserted.
 */
package app.printing

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.io.OutputStream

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
        // Only the shape of the name is checked (the fixed prefix, eight digits, a dash, six
        // digits and .png), so the test does not depend on the clock.
        assertTrue(row.contentValues.getAsString("_display_name").matches(Regex("出库单-\\d{8}-\\d{6}\\.png")))
        val saved = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(4, 3), listOf(saved.width, saved.height))
    }

    @Test
    fun aWriteThatFailsTakesItsGalleryRowAwayAgain() {
        val context = RuntimeEnvironment.getApplication()
        val resolver = shadowOf(context.contentResolver)
        // The first row inserted in a test gets id 1.
        val row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        // The storage fills up: the row is made, but its stream fails when the bytes are flushed.
        resolver.registerOutputStream(row, object : OutputStream() {
            override fun write(b: Int) {}
            // Failing on close rather than on write lets the insert and the writes go through
            // first, so the test sees the cleanup of a row that exists.
            override fun close() = throw IOException("No space left on device")
        })

        assertThrows(IOException::class.java) {
            runBlocking { ImageSaver.saveImage(context, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)) }
        }

        // Exactly one delete, aimed at the inserted row's URI, shows that the failed save removed
        // the entry it made.
        assertEquals(row, resolver.getDeleteStatements().single().uri)
    }
}
