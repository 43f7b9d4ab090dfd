package app.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyrorio.cyravia.R;

/**
 * AndroidX {@link AppCompatActivity} under the name the activities extend: b() is getDefaultViewModelProviderFactory().
 * Each such activity hosts the one fragment its createFragment() returns, filling the window.
 */
public class BaseAppActivity extends AppCompatActivity {
    public ViewModelProvider.Factory b() { return super.getDefaultViewModelProviderFactory(); }

    /** addOnContextAvailableListener under the short and long names the screens call. */
    public final void j(androidx.activity.contextaware.OnContextAvailableListener listener) { addOnContextAvailableListener(listener); }

    public final void addContextAvailableListener(androidx.activity.contextaware.OnContextAvailableListener listener) { addOnContextAvailableListener(listener); }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return b(); }

    /** The screen's name for page tracking; screens with a fixed name override it. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The screen's fragment; an activity without one shows an empty container. */
    public Fragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.base_fragment_container);
        setContentView(container);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.base_fragment_container, fragment).commitNow();
            }
        }
    }
}
