package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Map;

/** AndroidX CreationExtras under the name its subclasses extend: map holds the extras by key. */
public class ViewModelExtras extends CreationExtras {
    public final Map<CreationExtras.Key<?>, Object> map = getMap$lifecycle_viewmodel_release();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) map.get(key);
    }
}
