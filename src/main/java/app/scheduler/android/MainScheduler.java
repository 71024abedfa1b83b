/*
 * Provides one Scheduler that runs work on Android's main thread, and lets RxAndroidPlugins hooks
 * replace it at setup and on each lookup.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainScheduler {
	// Lazily creates the scheduler bound to the main looper.
	private static final class MainSchedulerHolder {
		static final Scheduler scheduler = new HandlerScheduler(new Handler(
				Looper.getMainLooper()), false);
	}

	/**
	 * Passing a Callable means the holder class, and its Handler, load only when the Callable is
	 * called.
	 */
	private static final Scheduler scheduler = RxAndroidPlugins
			.initMainThreadScheduler(new Callable<Scheduler>() {
				@Override
				public Scheduler call() {
					return MainSchedulerHolder.scheduler;
				}
			});

	public static Scheduler getScheduler() {
		// The hook is applied on every call, so a hook that is set later still takes effect.
		return RxAndroidPlugins.onMainThreadScheduler(scheduler);
	}

}
