package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import rf.u_2;

public final class MainScheduler {
	// Lazily creates the scheduler bound to the main looper.
	private static final class MainSchedulerHolder {
		static final u_2 scheduler = new HandlerScheduler(new Handler(
				Looper.getMainLooper()), false);
	}

	private static final u_2 scheduler = sf.a_2
			.d(new Callable<u_2>() {
				@Override
				public u_2 call() {
					return MainSchedulerHolder.scheduler;
				}
			});

	public static u_2 getScheduler() {
		return sf.a_2.e(scheduler);
	}

}
