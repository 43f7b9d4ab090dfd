/*
 * Calls three backend areas through repositories taken from the app's own dependency component,
 * each test after a guest login: stocktake history, feedback with an image, and barcode archive
 * contributions. The provider names on the component do not match the types they supply. The
 * casts, not the names, say what each test uses, and a rewired component shows up as a
 * ClassCastException.
 */
package app.stocktake2

import android.net.Uri
import app.account2.AuthRepository
import app.auth.PageLoadedEvent
import app.di.AppComponent2
import app.feedback.FeedbackCategory
import com.cyrorio.cyravia.CyraViaApp
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * One backend call per area through the app's own repositories, on a guest session the app's AuthRepository
 * opens against the stand-in (accounts, stores, commerce and sync go through the job tests).
 */
@RunWith(RobolectricTestRunner::class)
class BackendAreasTest {
    private val app = RuntimeEnvironment.getApplication() as CyraViaApp
    private val component = app.a() as AppComponent2

    /**
     * Logs in as a guest on the session repository and returns it; the tests call it only for the
     * session it leaves behind.
     */
    private fun guest(): AuthRepository =
        (component.sessionRepository.get() as AuthRepository).also { runBlocking { it.loginAsGuest() } }

    @Test
    fun stocktakeHistoryOfANewStoreIsEmpty() = runBlocking {
        guest()
        val page = (component.userUseCase.get() as StocktakeRepository).fetchStocktakeList(1, 20)
        // A fresh guest store has no stocktakes, so the first page of 20 reports a total of zero.
        assertEquals(0L, ((page as PageLoadedEvent<*>).data as StocktakeHistoryPage).total)
    }

    @Test
    fun feedbackWithAnImageIsUploadedAndReadBack() = runBlocking {
        guest()
        val file = File(app.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        // The image is a real PNG file written with ImageIO, and the id from the OkResult is then
        // used to read the same feedback back.
        val sent = (component.watchlistUseCase.get() as FeedbackSubmitter)
            .submit(FeedbackCategory.DATA, "盘点数量不对", listOf(Uri.fromFile(file))) as OkResult
        val read = (component.authUseCase.get() as FeedbackRepository).fetchFeedback(sent.id)
        assertTrue(read is FeedbackOk)
    }

    @Test
    fun archiveContributionOfANewBarcodeIsTakenIntoTheArchive() = runBlocking {
        guest()
        val submitted = (component.quoteUseCase.get() as ContributionSubmitter)
            .submit("6920000000990", "矿泉水", null, "550ml", null, 12, "MONTH", null, null) as StatusResult
        assertTrue(submitted.autoApproved)
        val status = (component.profileUseCase.get() as ContributionStatusFetcher).fetchContributionStatus("6920000000990")
        assertTrue((status as ContributionOk).archiveExists)
    }
}
