package app.device4;

import rf.u_2;

/**
 * Three accessors that share one return type; callers choose one by name.
 */
public interface FlowProvider {
    u_2 io();
    u_2 computation();
    u_2 main();
}
