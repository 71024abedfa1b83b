package app.device4;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Three accessors that share one return type; callers choose one by name.
 */
public interface FlowProvider {
    Scheduler io();
    Scheduler computation();
    Scheduler main();
}
