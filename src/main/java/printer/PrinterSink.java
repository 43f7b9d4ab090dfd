/*
 * Persists the receipt printer settings in the app-private preferences file "printer", through the
 * application context so the instance keeps no activity context.
 */
package printer;

import android.content.Context;
import android.content.SharedPreferences;

import app.print.PrinterTarget;

/** 保存上次使用的小票打印机设置（SharedPreferences "printer"）。 */
public final class PrinterSink {
    public final SharedPreferences prefs;

    public PrinterSink(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("printer", Context.MODE_PRIVATE);
    }

    public final PrinterTarget getSettings() {
        // Values never saved fall back to port 9100 and paper width 32.
        return new PrinterTarget(prefs.getString("host", ""), prefs.getInt("port", 9100), prefs.getInt("paper_width", 32));
    }

    public final void save(PrinterTarget settings) {
        prefs.edit().putString("host", settings.host).putInt("port", settings.port)
                .putInt("paper_width", settings.paperWidth).apply();
    }
}
