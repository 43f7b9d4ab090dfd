/*
 * Opens the login landing screen at most once per calendar day, and only when the fetched login
 * state is logged in.
 */
package app.activity

import android.content.Intent
import app.account2.LoginState
import com.cyrorio.cyravia.ui.login.LoginActivity
import com.cyrorio.cyravia.ui.main.MainActivity
import java.time.LocalDate

// 每天最多提示一次登录落地页
suspend fun MainActivity.landingPrompt() {
    if (authRepository.fetchLoginState() != LoginState.LOGGED_IN) return
    val today = LocalDate.now().toString()
    if (settings.preferences.getString("landing_prompt_date", null) != today){
        // The date is stored before the activity starts, so a second call on the same day finds a
        // match and returns.
        settings.preferences.edit().putString("landing_prompt_date", today).apply()
        startActivity(Intent(this, LoginActivity::class.java).putExtra("landing", true))
    }
}
