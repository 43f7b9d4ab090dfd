/*
 * Success case of AdLoadResult, carrying the loaded ad object.
 */
package ads.pangle;

import com.lorradex.result.kv;

/**
 * 加载成功的结果，携带加载到的广告对象。
 */
public final class LoadedAdResult implements AdLoadResult
{
	public final kv ad;

	public LoadedAdResult(kv ad)
	{
		this.ad = ad;
	}
}
