package app.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** AndroidX {@link AppCompatActivity} under the name the activities extend: b() is getDefaultViewModelProviderFactory(). */
public class BaseAppActivity extends AppCompatActivity {
    public ViewModelProvider.Factory b() { return super.getDefaultViewModelProviderFactory(); }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return b(); }
}
