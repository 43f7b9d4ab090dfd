/*
 * Declares an abstract application-level component with no members of its own; it only gathers the
 * entry-point interfaces it implements, including the sync push worker's.
 */
package app.di;

import com.cyrorio.cyravia.data.sync.SyncPushWorker;

public abstract class AppComponent3 implements ApplicationEntryPoint, SyncPushWorker.WorkerEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
