/*
 * Pushes values emitted by the settings flows into the fragment's views, with the index given at
 * construction deciding which view an emission drives. Indices 0 to 3 each set one switch from a
 * Boolean. Any other index treats the value as a scan interval in milliseconds, shows it in
 * seconds, and enables or dims the two image buttons at the ends of the 500..10000 range.
 */
package app.settings;

import android.widget.ImageView;
import android.widget.TextView;

import app.database.migration.ProductGroupDao;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.settings.SettingsFragment;

import java.util.Arrays;

public final class SettingsStateCollector implements FlowCollector {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsStateCollector(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0: {
                // Unboxing the emission means a non-Boolean value throws ClassCastException and
                // null throws NullPointerException.
                boolean checked = (Boolean) obj;
                ProductGroupDao productGroupDao = this.fragment.binding;
                ((IosSwitchView) productGroupDao.restoreAdapter).setChecked(checked);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean checked = (Boolean) obj;
                ProductGroupDao productGroupDao = this.fragment.binding;
                ((IosSwitchView) productGroupDao.clearAdapter).setChecked(checked);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean checked = (Boolean) obj;
                ProductGroupDao productGroupDao = this.fragment.binding;
                ((IosSwitchView) productGroupDao.deleteAdapter).setChecked(checked);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean checked = (Boolean) obj;
                ProductGroupDao productGroupDao = this.fragment.binding;
                ((IosSwitchView) productGroupDao.upsertAdapter).setChecked(checked);
                return Unit.INSTANCE;
            }
            default: {
                long intervalMs = ((Number) obj).longValue();
                SettingsFragment settingsFragment = this.fragment;
                ProductGroupDao productGroupDao2 = settingsFragment.binding;
                ((TextView) productGroupDao2.markSyncedAdapter).setText(intervalMs % 1000 == 0 ? intervalMs / 1000 + "" : String.format("", Arrays.copyOf(new Object[]{Float.valueOf(intervalMs / 1000.0f)}, 1)));
                ProductGroupDao productGroupDao3 = settingsFragment.binding;
                ImageView imageView = (ImageView) productGroupDao3.insertAdapter;
                // Enabled only above 500, the lower bound adjustScanInterval clamps to; at exactly
                // 500 it is disabled and drawn at 0.3 alpha.
                boolean z = intervalMs > 500;
                imageView.setEnabled(z);
                imageView.setClickable(z);
                imageView.setAlpha(z ? 1.0f : 0.3f);
                ProductGroupDao productGroupDao4 = settingsFragment.binding;
                ImageView imageView2 = (ImageView) productGroupDao4.updateAdapter;
                // Mirrors the check above for the 10000 upper bound: 9500 leaves it enabled, 10000
                // disables it.
                boolean z2 = intervalMs < 10000;
                imageView2.setEnabled(z2);
                imageView2.setClickable(z2);
                imageView2.setAlpha(z2 ? 1.0f : 0.3f);
                return Unit.INSTANCE;
            }
        }
    }
}
