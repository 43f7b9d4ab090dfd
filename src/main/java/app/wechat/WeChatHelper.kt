package app.wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The app's WeChat OpenSDK handle (login, bind and pay requests), registered once per process. */
object WeChatHelper {
    /** WeChat open-platform app id; a placeholder until the app is registered with WeChat. */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    @Volatile
    private var api: IWXAPI? = null

    @JvmStatic
    fun getApi(context: Context): IWXAPI =
        api ?: synchronized(this) {
            api ?: WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).also {
                it.registerApp(APP_ID)
                api = it
            }
        }
}
