package app.di;

import H5.v_2;
import H5.w_2;

import android.util.Log;

public final class ScopeExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements w_2
{
	// 0: logs uncaught exceptions of the application scope; any other value ignores them.
	public final int kind;

	/**
	 * Kind 0 passes its key to the superclass unchanged.
	 */
	public ScopeExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
		super(key);
		kind = 0;
	}

	/**
	 * Kind 1 uses v_2.a as its key, and instances built this way never log.
	 */
	public ScopeExceptionHandler(coil.ImageLoader owner) {
		super(v_2.a);
		kind = 1;
	}

	private final void discard(Throwable e) {}

	@Override
	public final void v(Throwable e) {
		// Neither branch rethrows. Kind 0 writes the error and its stack trace under the
		// CyraViaApp tag.
		switch (kind) {
			case 0:
				Log.e("CyraViaApp",
						"appScope \u672a\u6355\u83b7\u534f\u7a0b\u5f02\u5e38\uff08\u5df2\u62e6\u622a\uff0c\u4e0d crash\uff09",
						e);
				return;
			default:
				return;
		}
	}
}
