/*
 * Provides shared RxJava schedulers. Each base instance is created once in the static initializer
 * through an RxJavaPlugins init hook, which receives a Callable that reads a holder class's
 * constant. Every accessor passes the stored instance through the matching RxJavaPlugins hook on
 * each call. The trampoline scheduler uses the library's shared instance, and from wraps a
 * caller's Executor.
 */
package app.schedulers;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {

    static final Scheduler COMPUTATION_SCHEDULER;
    static final Scheduler IO_SCHEDULER;
    static final Scheduler NEW_THREAD_SCHEDULER;
    static final Scheduler SINGLE_SCHEDULER;
    static final Scheduler TRAMPOLINE_SCHEDULER;

    static {
        // If an init handler is already installed in RxJavaPlugins when this class loads, it can
        // supply a different scheduler in place of the Callable's result.
        SINGLE_SCHEDULER = RxJavaPlugins.initSingleScheduler(new SingleCallable()::call);
        IO_SCHEDULER = RxJavaPlugins.initIoScheduler(new IoCallable()::call);
        COMPUTATION_SCHEDULER = RxJavaPlugins.initComputationScheduler(new ComputationCallable()::call);
        TRAMPOLINE_SCHEDULER = TrampolineScheduler.instance();
        NEW_THREAD_SCHEDULER = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable()::call);
    }

    public static Scheduler io() {
        // The hook runs on every call, so a handler installed after class loading still takes
        // effect. With no handler, the stored instance is returned.
        return RxJavaPlugins.onIoScheduler(IO_SCHEDULER);
    }

    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION_SCHEDULER);
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(SINGLE_SCHEDULER);
    }

    public static Scheduler from(Executor executor) {
        // Unlike the other accessors, no RxJavaPlugins hook is applied, and each call builds a new
        // scheduler around the given executor.
        return new io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler(executor, false, false);
    }

    // Holder classes defer creating each scheduler until it is first requested.
    static final class ComputationHolder {
        /**
         * Class initialization runs this once, even with concurrent callers, so every call to
         * ComputationCallable sees the same scheduler.
         */
        static final Scheduler INSTANCE = new io.reactivex.rxjava3.internal.schedulers.ComputationScheduler();

        ComputationHolder() {
        }
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        ComputationCallable() {
        }

        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return ComputationHolder.INSTANCE;
        }
    }

    static final class IoHolder {
        static final Scheduler INSTANCE = new io.reactivex.rxjava3.internal.schedulers.IoScheduler();

        IoHolder() {
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        IoCallable() {
        }

        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return IoHolder.INSTANCE;
        }
    }

    static final class SingleHolder {
        static final Scheduler INSTANCE = new SingleScheduler();

        SingleHolder() {
        }
    }

    static final class SingleCallable implements Callable<Scheduler> {
        SingleCallable() {
        }

        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return SingleHolder.INSTANCE;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler INSTANCE = new io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler();

        NewThreadHolder() {
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        NewThreadCallable() {
        }

        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            // Each call returns the same instance, so calling the Callable again never creates a
            // second scheduler.
            return NewThreadHolder.INSTANCE;
        }
    }
}
