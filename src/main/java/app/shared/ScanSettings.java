package app.shared;

/** The scan settings the scan feedback reads: whether a scan beeps and whether it vibrates (SettingsStore). */
public interface ScanSettings {
    boolean isScanBeep();

    boolean isScanVibrate();
}
