/*
 * Brings up the Pangle SDK from an Activity in two stages. First comes a one-time init that builds
 * a config from fixed ids and the Application. Then comes a start that is tried on each call while
 * enabledState is still false. Both stages are skipped under Robolectric. Init also stops when an
 * id is blank or no Application is available. Failures are logged and not rethrown.
 */
package ads.pangle;

import F2.E_2;
import F2.F_2;
import F2.H_2;
import F2.c_2;
import F2.n_2;

import app.activity.ConsentDialogAction;
import app.barcode.SwitchDelegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.cyrorio.cyravia.R;

import java.util.HashMap;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 穿山甲 SDK 的初始化与启动。init 成功后不再重复执行；SDK 未启用时每次调用都会尝试 start。
 * 单元测试环境（robolectric）下直接跳过。init / start 失败只记日志，不向外抛出。
 */
public abstract class PangleInitializer
{
	/** SDK 启用状态，初始为 false。 */
	public static final MutableStateFlow<Boolean> enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

	/** 与 {@link #enabledState} 为同一状态。 */
	public static final StateFlow<Boolean> enabledStateCopy = enabledState;

	/** init 是否已成功执行。 */
	public static volatile boolean initialized = false;

	public static volatile boolean started = false;

	public static volatile ConsentDialogAction adConfig = null;

	public static boolean isEnabled()
	{
		return enabledState.getValue();
	}

	/**
	 * 初始化并启动 SDK。需要从 {@link Activity} 进入，以取得 Application 上下文。
	 */
	public static void initAds(final Activity mainActivity)
	{
		// initialized is set only after initTTAdConfig returns normally, so any early return
		// leaves it false and the next call tries init again.
		if (!initialized)
		{
			final String fingerprint = Build.FINGERPRINT;
			// A case-insensitive match of "robolectric" in the build fingerprint marks a unit-test
			// run, and in that case the method returns before touching the SDK.
			if(fingerprint != null && StringsKt.contains(fingerprint, "robolectric", true))
			{
				Log.i("PangleAds","单元测试环境，跳过穿山甲初始化");
				return;
			}

			// 占位 id 守卫：未配置时不初始化 SDK，isEnabled 保持 false。
			if (StringsKt.isBlank("YOUR_PANGLE_APP_ID")
					|| StringsKt.isBlank("YOUR_PANGLE_SLOT_ID"))
			{
				Log.w("PangleAds", "未配置 PANGLE_APP_ID / PANGLE_SLOT_ID，广告渠道降级为 NoOp");
				return;
			}

			// 取不到 Application 时直接 return，与占位 id 同样降级。
			final Context appCtx = mainActivity.getApplicationContext();
			// A context that is not an Application leaves app null, which ends init in the same
			// way as the blank-id check.
			final Application app = (appCtx instanceof Application) ? (Application) appCtx : null;
			if (app == null)
			{
				Log.w("PangleAds", "缺少 Activity / Application 上下文，跳过穿山甲初始化");
				return;
			}

			try
			{
				// Catching Throwable keeps any init failure inside this method; the caller only
				// sees a log entry.
				initTTAdConfig(app);
			}
			catch (Throwable t)
			{
				Log.e("PangleAds", "穿山甲 init 失败，广告链路降级", t);
				return;
			}
			
			initialized = true;
		}

		// This is reached only after init has succeeded on this call or an earlier one, since
		// every failed init path returns. Start is then tried on each call until enabledState
		// turns true.
		if(!enabledState.getValue())
		{
			final String fingerprint = Build.FINGERPRINT;
			if(fingerprint != null && StringsKt.contains(fingerprint, "robolectric", true))
			{
				return;
			}
			
			try
			{
				// A start failure is only logged and nothing records it, so the next initAds call
				// tries start again.
				startTTAdSdk(mainActivity);
			}
			catch (Throwable t)
			{
				Log.e("PangleAds", "穿山甲 start 异常，广告链路降级", t);
			}
		}
	}

	private static void initTTAdConfig(Application app)
	{
		c_2 builder = new c_2();

		builder.c = 0;
		builder.d = true;
		builder.h = null;

		// Elapsed-realtime timestamp, taken before the config is filled in and stored in the extra
		// map under csj_b_st_ts.
		long csj_b_st_ts = SystemClock.elapsedRealtime();

		builder.a = "YOUR_PANGLE_APP_ID";
		builder.b = app.getString(R.string.app_name);
		builder.c = 1;
		builder.d = false;
		builder.e = new int[]{4};
		builder.g = true;

		{
			builder.f = new PangleContext(app);

			// h was set to null just above, so this always makes a fresh map before the timestamp
			// is added.
			if (builder.h == null)
			{
				builder.h = new HashMap<>();
			}
			builder.h.put("csj_b_st_ts",csj_b_st_ts);//启动时间
		}

		// Copies the builder into the config, but the field letters do not line up one to one:
		// builder.f goes into config.g, builder.g into config.i and builder.h into config.f.
		n_2 config = new n_2();

		config.a = builder.a;
		config.b = builder.b;
		config.c = builder.c;
		config.d = builder.d;
		config.e = builder.e;

		config.g = builder.f;
		config.h = 2;
		config.i = builder.g;
		config.f = builder.h;

		F_2.a(app,config);
	}

	private static void startTTAdSdk(Activity activity)
	{
		SwitchDelegate startCallBack = new SwitchDelegate(8,activity);
		
		// Start throws while the static F_2.a is still null; initAds catches and logs this.
		if (F_2.a == null)
		{
			throw new IllegalArgumentException("TTAdConfig is null, please exec TTAdSdk.init before TTAdSdk.start.");
		}
		E_2.a.yb(H_2.k(),F_2.a, startCallBack);
	}
}
