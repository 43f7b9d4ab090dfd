/*
 * Turns a numeric choice from the consent dialog into one action on MainActivity. The instance is
 * itself a no-argument function, so it can be passed directly as a click callback. Any code other
 * than 0 to 3 falls through to opening the privacy agreement.
 */
package app.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ads.pangle.PangleInitializer
import app.common.AppUtils
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.CyraViaApp
import com.cyrorio.cyravia.ui.main.MainActivity
import kotlinx.coroutines.launch
import startup.AppInitializer

// 0: 不同意隐私协议; 1: 广告网关; 2: 同意隐私协议; 3: 用户协议; 其他: 隐私政策
class ConsentDialogAction(private val activity: MainActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                Toast.makeText(activity, R.string.privacy_consent_disagree_toast, Toast.LENGTH_SHORT).show()
                // Finishes this activity and the activities below it in the same task, so
                // declining consent closes the app's visible stack.
                activity.finishAffinity()
            }
            1 -> activity.adGateway.release()
            2 -> {
                // Agreement is saved before the SDKs are initialised. The landing prompt then runs
                // in the activity's lifecycle scope, so it is cancelled if the activity is
                // destroyed.
                activity.settings.preferences.edit().putBoolean(
                    "privacy_agreed",
                    true
                ).putString("privacy_agreed_version", "2026-11-16").apply()
                PangleInitializer.initAds(activity)
                AppInitializer.initialize(activity.application as CyraViaApp)
                (activity.application as? CyraViaApp)?.initAfterPrivacyAgreed()
                activity.lifecycleScope.launch { activity.landingPrompt() }
            }
            3 -> activity.startActivity(AppUtils.createAgreementIntent(activity, "user"))
            else -> activity.startActivity(AppUtils.createAgreementIntent(activity, "privacy"))
        }
    }
}
