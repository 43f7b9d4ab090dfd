package ads.pangle;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class CommerceStorage implements LocalStorage
{
	public final SharedPreferences prefs;

	public CommerceStorage(Context context)
	{
		this.prefs = context.getSharedPreferences("commerce", Context.MODE_PRIVATE);
	}

	/** 某广告位今日的条码记录 key。 */
	public String barcodeKey(String slotId)
	{
		return "barcodes_" + slotId + "_" + today();
	}

	/** 按天分区 key 的日期格式（yyyyMMdd）。 */
	public static final DateTimeFormatter dayFormatter = DateTimeFormatter.BASIC_ISO_DATE;

	/**
	 * 把非今日的按天 key 的删除写入 {@link SharedPreferences.Editor}；每天只清理一次。
	 */
	public void pruneStale(SharedPreferences.Editor editor)
	{
		final String today = today();

		// Runs at most once per local calendar day, keyed by lastPruneDay.
		if (today.equals(prefs.getString("lastPruneDay", null))) return;

		for (final String key : prefs.getAll().keySet())
		{
			if (!(key.startsWith("used_") || key.startsWith("barcodes_") || key.startsWith("batch_unlock_") || key.startsWith("interstitial_"))) continue;
			// Keys ending in today's yyyyMMdd stamp are kept. Non-matching prefixes are never
			// touched.
			if ((key.endsWith(today))) continue;

			editor.remove(key);
		}

		// Only staged on the editor; nothing is removed and lastPruneDay is not saved until the
		// caller applies or commits.
		editor.putString("lastPruneDay", today);
	}

	public String today()
	{
		// Uses the device's default time zone, so the day rolls over at local midnight.
		return LocalDate.now().format(dayFormatter);
	}

	/** 记一次该保质期批次今日的激励解锁（batch_unlock_ 按天 key，随 pruneStale 清理）。 */
	@Override
	public void incrementBatchUnlock(long batchId)
	{
		final String key = "batch_unlock_" + batchId + "_" + accountKey();
		final SharedPreferences.Editor editor = prefs.edit().putInt(key, prefs.getInt(key, 0) + 1);
		pruneStale(editor);
		editor.apply();
	}

	/**
	 * The suffix of the batch_unlock_ keys that BatchUnlockChecker reads (an int per product): today's
	 * yyyyMMdd, so pruneStale drops the unlocks of earlier days.
	 */
	public String accountKey()
	{
		return today();
	}

	/** 某广告位今日的使用记录 key。 */
	public String usedKey(String slotId)
	{
		return "used_" + slotId + "_" + today();
	}
}
