package app.device4;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Three accessors that share one return type; callers choose one by name.
 */
public interface FlowProvider {
    Scheduler io();
    Scheduler computation();
    Scheduler main();

    /** Background work: the IO pool. */
    default Scheduler background() {
        return io();
    }

    /** Timers and computation. */
    default Scheduler getFlowA() {
        return computation();
    }

    /** The main thread. */
    default Scheduler getFlowB() {
        return main();
    }

    /** Blocking IO. */
    default Scheduler getFlowC() {
        return io();
    }
}
