package app.schedulers;

import impl.SingleScheduler;
import impl.TrampolineScheduler;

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
        SINGLE_SCHEDULER = hooks.CoreModule.initSingleScheduler(new SingleCallable());
        IO_SCHEDULER = hooks.CoreModule.initIoScheduler(new IoCallable());
        COMPUTATION_SCHEDULER = hooks.CoreModule.initComputationScheduler(new ComputationCallable());
        TRAMPOLINE_SCHEDULER = TrampolineScheduler.instance();
        NEW_THREAD_SCHEDULER = hooks.CoreModule.initNewThreadScheduler(new NewThreadCallable());
    }

    public static Scheduler io() {
        return hooks.CoreModule.onIoScheduler(IO_SCHEDULER);
    }

    public static Scheduler computation() {
        return hooks.CoreModule.onComputationScheduler(COMPUTATION_SCHEDULER);
    }

    public static Scheduler single() {
        return hooks.CoreModule.onSingleScheduler(SINGLE_SCHEDULER);
    }

    public static Scheduler from(Executor executor) {
        return new impl.ExecutorScheduler(executor, false);
    }

    // Holder classes defer creating each scheduler until it is first requested.
    static final class ComputationHolder {
        static final Scheduler INSTANCE = new impl.ComputationScheduler();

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
        static final Scheduler INSTANCE = new impl.IoScheduler();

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
        static final Scheduler INSTANCE = new impl.NewThreadScheduler();

        NewThreadHolder() {
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        NewThreadCallable() {
        }

        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return NewThreadHolder.INSTANCE;
        }
    }
}
