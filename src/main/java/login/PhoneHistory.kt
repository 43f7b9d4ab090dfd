@file:JvmName("PhoneHistory")

package login

import android.content.Context

/**
 * The phone numbers logged in with on this device, latest first (at most 5), kept comma-joined
 * under "phones" in the "login_phone_history" preferences.
 */
fun loadPhoneHistory(context: Context): List<String> =
    context.applicationContext.getSharedPreferences("login_phone_history", Context.MODE_PRIVATE)
        .getString("phones", null).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
