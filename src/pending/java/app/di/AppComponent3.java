package app.di;

import com.cyrorio.cyravia.data.sync.SyncPushWorker;

/**
 * Declares no members and only combines the listed interfaces into one type.
 */
public abstract class AppComponent3 implements ApplicationEntryPoint, SyncPushWorker.WorkerEntryPoint, d5.a_2, g5.c_2, dagger.hilt.internal.GeneratedComponent
{
}
