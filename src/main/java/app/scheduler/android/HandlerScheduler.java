package app.scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rf.u_2;

import uf.d_2;

final class HandlerScheduler extends u_2 {
	private final boolean async;

	private static final class HandlerWorker extends u_2.c_2 {
		private final boolean async;
		private final Handler handler;
		private volatile boolean disposed;

		HandlerWorker(Handler handler2, boolean z) {
			this.handler = handler2;
			this.async = z;
		}

		@Override
		public void b() {
			this.disposed = true;
			this.handler.removeCallbacksAndMessages(this);
		}

		@Override
		@SuppressLint("NewApi")
		public uf.c_2 d(Runnable runnable, long j,
				TimeUnit timeUnit) {
			Objects.requireNonNull(runnable, "run == null");
			Objects.requireNonNull(timeUnit, "unit == null");
			if (this.disposed) {
				return d_2.a();
			}
			ScheduledRunnable scheduledRunnable = new ScheduledRunnable(
					this.handler, og.a_2.u(runnable));
			Message obtain = Message.obtain(this.handler, scheduledRunnable);
			obtain.obj = this;
			if (this.async) {
				obtain.setAsynchronous(true);
			}
			this.handler.sendMessageDelayed(obtain,
					timeUnit.toMillis(j));
			// The worker may have been disposed while the message was being posted.
			if (!this.disposed) {
				return scheduledRunnable;
			}
			this.handler.removeCallbacks(scheduledRunnable);
			return d_2.a();
		}

		@Override
		public boolean f() {
			return this.disposed;
		}
	}

	private static final class ScheduledRunnable
			implements
			Runnable,
			uf.c_2 {
		private final Handler handler;
		private volatile boolean disposed;
		private final Runnable runnable;

		ScheduledRunnable(Handler handler2,
				Runnable runnable2) {
			this.handler = handler2;
			this.runnable = runnable2;
		}

		@Override
		public void b() {
			this.handler.removeCallbacks(this);
			this.disposed = true;
		}

		@Override
		public void run() {
			try {
				this.runnable.run();
			} catch (Throwable th) {
				og.a_2.s(th);
			}
		}

		@Override
		public boolean f() {
			return this.disposed;
		}
	}

	HandlerScheduler(Handler handler, boolean z) {
		this.handler = handler;
		this.async = z;
	}

	private final Handler handler;

	@Override
	public uf.c_2 d(Runnable runnable, long j,
			TimeUnit timeUnit) {
		Objects.requireNonNull(runnable, "run == null");
		Objects.requireNonNull(timeUnit, "unit == null");
		ScheduledRunnable scheduledRunnable = new ScheduledRunnable(
				this.handler, og.a_2.u(runnable));
		this.handler.postDelayed(scheduledRunnable,
				timeUnit.toMillis(j));
		return scheduledRunnable;
	}

	@Override
	public u_2.c_2 a() {
		return new HandlerWorker(this.handler, this.async);
	}
}
