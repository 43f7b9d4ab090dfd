/*
 * Runs SyncPuller against the backend at ApiUrlResolver.baseUrl(), through a Retrofit client that
 * goes through the app's AuthInterceptor, and stores into an in-memory Room database built with
 * the app's migrations and seed callback. Each test signs in a new anonymous guest, pushes product
 * upserts through the sync push API, then pulls and checks what landed locally. The second test
 * pulls twice, so its last pull is incremental.
 */
package app.sync

import androidx.room.Room
import app.auth.ApiUrlResolver
import app.auth.AuthInterceptor
import app.auth.AuthRepository
import app.auth.CyraViaApi
import app.data.SessionStore
import app.database.migration.findByBarcode
import app.database.migration.findRelationsByProductIds
import app.drm.WidevineIdSource
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.remote.dto.AnonymousLoginRequest
import com.cyrorio.cyravia.data.remote.dto.StoreResponse
import com.cyrorio.cyravia.data.remote.dto.SyncPushItem
import com.cyrorio.cyravia.data.remote.dto.SyncPushRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sync pull against the backend stand-in (started by tools/test.sh), through the app's own auth interceptor. */
@RunWith(RobolectricTestRunner::class)
class SyncPullerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addMigrations(*AppDatabase.MIGRATIONS).addCallback(AppDatabase.SEED_CALLBACK).build()
    private val session = SessionStore(context, WidevineIdSource())
    private val gson = Gson()
    /**
     * lateinit because the interceptor's AuthRepository needs api while api needs that
     * interceptor's client; the lambda reads api only when called, after init has assigned it.
     */
    private lateinit var api: CyraViaApi

    init {
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(session, AuthRepository(session) { api }, gson)).build()
        api = Retrofit.Builder().baseUrl(ApiUrlResolver.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(CyraViaApi::class.java)
    }

    /**
     * Declared after init, so property initialisation order hands the puller the assigned api;
     * moved above init, it would read the unset lateinit and throw.
     */
    private val puller = SyncPuller(api, session, SyncCursorStore(context), db.productDao(), db.productGroupDao(),
        db.stockLifeRecordDao(), db.syncQueueDao(), db.stockInRecordDao(), db.stockInItemDao(), db.stockOutRecordDao(),
        db.stockOutDao(), gson, RunTracker())

    /** Signs a new guest in against the stand-in and makes its store current; returns that store. */
    private suspend fun signInToAGuestStore(): StoreResponse {
        // The nanoTime suffix gives each run a new device id, so each sign-in is a new guest.
        val login = api.loginAnonymous(AnonymousLoginRequest("device-" + System.nanoTime())).data!!
        session.setAccessToken(login.accessToken)
        session.setRefreshToken(login.refreshToken)
        // single() fails unless the new guest owns exactly one store.
        val store = api.listStores().data!!.single()
        session.setCurrentStore(store.id, store.name)
        return store
    }

    @Test
    fun pullMergesAProductTheServerHasIntoTheLocalStore() = runBlocking {
        val store = signInToAGuestStore()
        val payload = JsonObject().apply { addProperty("barcode", "6901234567892"); addProperty("name", "牛奶") }
        assertTrue(api.pushSync(SyncPushRequest(listOf(SyncPushItem("op-1", "PRODUCT_UPSERT", payload)))).data!!.single().success)

        val summary = puller.pullChanges(System.currentTimeMillis())

        // observeAll is a Flow; first() takes its current emission, and single() insists that the
        // pull created exactly one product, tagged with the current store's id.
        val product = (db.productDao().observeAll().first() as List<*>).single() as ProductEntity
        assertEquals(listOf("6901234567892", "牛奶", store.id), listOf(product.barcode, product.name, product.storeId))
        assertEquals(1, summary.merged)
    }

    @Test
    fun incrementalPullLinksAProductToAGroupTheResponseLeavesOut() = runBlocking {
        signInToAGuestStore()
        // Every upsert names the same group, so after the first pull that group already exists
        // locally.
        suspend fun upsert(opId: String, barcode: String, name: String) {
            val payload = JsonObject().apply {
                addProperty("barcode", barcode); addProperty("name", name); add("groups", gson.toJsonTree(listOf("饮料")))
            }
            assertTrue(api.pushSync(SyncPushRequest(listOf(SyncPushItem(opId, "PRODUCT_UPSERT", payload)))).data!!.single().success)
        }
        upsert("op-1", "6901234567892", "牛奶")
        puller.pullChanges(System.currentTimeMillis())
        // The group is unchanged since that pull, so the next one sends only the new product and its link.
        upsert("op-2", "6901234567908", "可乐")
        puller.pullChanges(System.currentTimeMillis())

        val product = db.productDao().findByBarcode("6901234567908")!!
        // One relation row shows that the new product was linked to the group kept from the first
        // pull.
        assertEquals(1, db.productDao().findRelationsByProductIds(listOf(product.id)).size)
    }
}
