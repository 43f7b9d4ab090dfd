/*
 * Keeps CoroutineDefaults.activityRef pointing at the activity now in the foreground. A resume
 * stores a new weak reference to that activity, and a pause or destroy clears the field only when
 * it still refers to the same activity. The other lifecycle callbacks only check their arguments.
 * Because the reference is weak, holding it does not keep the activity from being
 * garbage-collected.
 */
package ads.pangle;

import app.coroutine.CoroutineDefaults;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link Application.ActivityLifecycleCallbacks} — 跟踪当前前台 Activity：
 * resume 时记下它的弱引用，pause / destroy 时若引用仍指向它则清空。
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
	@Override
	public final void onActivityCreated(Activity activity,Bundle bundle)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
	}

	@Override
	public final void onActivityDestroyed(Activity activity)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
		
		final WeakReference<Activity> ref = CoroutineDefaults.activityRef;
		
		// The identity check protects a newer reference: a destroy for an older activity that
		// arrives after another has resumed leaves the field alone. A cleared weak reference
		// yields null, which never equals the non-null activity.
		if (((ref==null) ? null : ref.get()) == activity)
		{
			CoroutineDefaults.activityRef = null;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
		
		final WeakReference<Activity> ref = CoroutineDefaults.activityRef;
		
		// Same guard as in onActivityDestroyed, so pausing an activity that is no longer the
		// tracked one changes nothing.
		if (((ref==null) ? null : ref.get()) == activity)
		{
			CoroutineDefaults.activityRef = null;
		}
	}

	@Override
	public final void onActivityResumed(Activity activity)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
		
		final WeakReference<Activity> next = new WeakReference<Activity>(activity);
		// Each resume replaces the field outright, so the most recently resumed activity is the
		// one tracked.
		CoroutineDefaults.activityRef = next;
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity,Bundle bundle)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
		Intrinsics.checkNotNullParameter(bundle,"outState");
	}

	@Override
	public final void onActivityStarted(Activity activity)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
	}

	@Override
	public final void onActivityStopped(Activity activity)
	{
		Intrinsics.checkNotNullParameter(activity,"activity");
	}
}
