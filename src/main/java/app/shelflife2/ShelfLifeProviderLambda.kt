/*
 * Wraps one target and picks its result by kind: it returns the target cast to a screen's fragment
 * type, invokes a nested producer or provider and casts the result to ViewModelStoreOwner, returns
 * a list, lists a connection's peer certificates, or builds a framework SQLite open helper from a
 * configuration. Every even kind from 4 to 28 calls another ShelfLifeProviderLambda, so providers
 * chain, and the inner result must pass the ViewModelStoreOwner cast. Any kind outside 0 to 28,
 * negative ones included, falls to the else branch and returns an InventoryValuationFragment.
 */
package app.shelflife2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import androidx.lifecycle.ViewModelStoreOwner

import app.lambdas.FragmentProducer as FragmentProducerLambda

import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment
import com.cyrorio.cyravia.ui.stockin.StockInFragment
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment
import com.cyrorio.cyravia.ui.team.TeamManageFragment
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment

import java.io.File
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.internal.Lambda

/**
 * 按 kind 分派的无参提供者：返回 Fragment、ViewModelStoreOwner、证书列表或 SQLiteOpenHelper。
 */
class ShelfLifeProviderLambda(
    val kind: Int,
    val target: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Wraps a function as kind 2. The function must itself be a Lambda, or the cast throws
     * ClassCastException before the object is built.
     */
    constructor(source: () -> Any?) : this(2, source as Lambda<*>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts target to the type its kind expects. A null or mismatched target
        // throws instead of returning null.
        when (kind) {
            // Runs the fragment producer, and its result must be a ViewModelStoreOwner.
            0 -> return (target as FragmentProducerLambda).invoke() as ViewModelStoreOwner
            // Returns the stored list itself on every call.
            1 -> return target as List<*>
            2 -> {
                // The wrapped function is called again on each invoke, and its result must be a
                // List.
                val list: List<*> = try {
                    (target as () -> Any?).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // A peer that fails verification yields an empty list. Any other exception
                    // propagates to the caller.
                    emptyList<Any?>()
                }
                return list
            }
            3 -> return target as ShelfLifeQueryFragment
            // Delegates to the nested provider and casts whatever it returns. The same pattern
            // repeats for every even kind up to 28.
            4 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            5 -> return target as StockInCheckFragment
            6 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            7 -> return target as StockInFragment
            8 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            9 -> return target as StockOutRecordsFragment
            10 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            11 -> return target as StockOutResultFragment
            12 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            13 -> return target as StockOutScanFragment
            14 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            15 -> return target as StockSummaryFragment
            16 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            17 -> {
                val handshake = (target as okhttp3.Connection).handshake()
                // The !! throws NullPointerException when there is no handshake. Every element must be an
                // X509Certificate, otherwise the map throws.
                return handshake!!.peerCertificates.map { it as X509Certificate }
            }
            18 -> {
                // Builds a new configuration with false for useNoBackupDirectory, because the path
                // is already resolved here and must not be relocated a second time. The callback
                // and allowDataLossOnRecovery are carried over.
                val source = target as SupportSQLiteOpenHelper.Configuration
                val context: Context = source.context
                val name = source.name
                val helper: SupportSQLiteOpenHelper
                // Only a non-null name with useNoBackupDirectory is placed under noBackupFilesDir. Otherwise the
                // name is passed unchanged, including null.
                if (name != null && source.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    // For example, the name shelf.db becomes the absolute path of shelf.db inside
                    // noBackupFilesDir.
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(context, absolutePath, source.callback, false, source.allowDataLossOnRecovery))
                } else {
                    // A null name stays null, which the framework helper treats as an in-memory
                    // database.
                    helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(context, name, source.callback, false, source.allowDataLossOnRecovery))
                }
                return helper
            }
            // Kinds 19 to 28 repeat the fragment-then-owner pairing for the stocktake and team
            // screens.
            19 -> return target as StocktakeCountFragment
            20 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            21 -> return target as StocktakeDetailFragment
            22 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            23 -> return target as StocktakeHistoryFragment
            24 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            25 -> return target as StocktakeResultFragment
            26 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            27 -> return target as TeamManageFragment
            28 -> return (target as ShelfLifeProviderLambda).invoke() as ViewModelStoreOwner
            else -> return target as InventoryValuationFragment
        }
    }
}
