/*
 * Runs RxJava tasks on the thread of an Android Handler, using the Handler's message delay for
 * timing. scheduleDirect posts a task with no tag, while each worker tags its messages with itself
 * so that dispose can remove all of them in one call. Every task is wrapped in a
 * ScheduledRunnable, which sends thrown errors to RxJavaPlugins.onError and can remove itself from
 * the Handler's queue.
 */
package app.scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;


final class HandlerScheduler extends Scheduler {
	private final boolean async;

	private static final class HandlerWorker extends Scheduler.Worker {
		private final boolean async;
		private final Handler handler;
		private volatile boolean disposed;

		HandlerWorker(Handler handler2, boolean z) {
			this.handler = handler2;
			this.async = z;
		}

		@Override
		public void dispose() {
			this.disposed = true;
			this.handler.removeCallbacksAndMessages(this);
		}

		@Override
		@SuppressLint("NewApi")
		public Disposable schedule(Runnable runnable, long j,
				TimeUnit timeUnit) {
			Objects.requireNonNull(runnable, "run == null");
			Objects.requireNonNull(timeUnit, "unit == null");
			if (this.disposed) {
				return Disposable.disposed();
			}
			ScheduledRunnable scheduledRunnable = new ScheduledRunnable(
					this.handler, RxJavaPlugins.onSchedule(runnable));
			Message obtain = Message.obtain(this.handler, scheduledRunnable);
			// Tagging the message with this worker is what lets removeCallbacksAndMessages(this)
			// in dispose find and drop it.
			obtain.obj = this;
			if (this.async) {
				// Only when async was requested is the message marked asynchronous, so it is not
				// held back by synchronization barriers in the looper's queue.
				obtain.setAsynchronous(true);
			}
			this.handler.sendMessageDelayed(obtain,
					timeUnit.toMillis(j));
			// The worker may have been disposed while the message was being posted.
			if (!this.disposed) {
				return scheduledRunnable;
			}
			// If disposal won the race, the task that was just queued is pulled back so it never
			// runs.
			this.handler.removeCallbacks(scheduledRunnable);
			return Disposable.disposed();
		}

		@Override
		public boolean isDisposed() {
			return this.disposed;
		}
	}

	private static final class ScheduledRunnable
			implements
			Runnable,
			Disposable {
		private final Handler handler;
		private volatile boolean disposed;
		private final Runnable runnable;

		ScheduledRunnable(Handler handler2,
				Runnable runnable2) {
			this.handler = handler2;
			this.runnable = runnable2;
		}

		@Override
		public void dispose() {
			// A task still waiting in the queue is removed; a task that is already running is not
			// stopped.
			this.handler.removeCallbacks(this);
			this.disposed = true;
		}

		@Override
		public void run() {
			try {
				this.runnable.run();
			} catch (Throwable th) {
				// The error goes to the global RxJava handler instead of escaping into the
				// Handler's looper.
				RxJavaPlugins.onError(th);
			}
		}

		@Override
		public boolean isDisposed() {
			return this.disposed;
		}
	}

	HandlerScheduler(Handler handler, boolean z) {
		this.handler = handler;
		this.async = z;
	}

	private final Handler handler;

	@Override
	public Disposable scheduleDirect(Runnable runnable, long j,
			TimeUnit timeUnit) {
		Objects.requireNonNull(runnable, "run == null");
		Objects.requireNonNull(timeUnit, "unit == null");
		ScheduledRunnable scheduledRunnable = new ScheduledRunnable(
				this.handler, RxJavaPlugins.onSchedule(runnable));
		// These posts carry no worker tag, so only the returned ScheduledRunnable can cancel them.
		this.handler.postDelayed(scheduledRunnable,
				timeUnit.toMillis(j));
		return scheduledRunnable;
	}

	@Override
	public Scheduler.Worker createWorker() {
		return new HandlerWorker(this.handler, this.async);
	}
}
