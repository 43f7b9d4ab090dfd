/*
 * Callback receiving a switch view and its new checked state.
 */
package app.media;

import com.cyrorio.cyravia.ui.common.IosSwitchView;

public interface IosSwitchChangeListener {
    void onSwitchChanged(IosSwitchView iosSwitchView, boolean checked);
}
