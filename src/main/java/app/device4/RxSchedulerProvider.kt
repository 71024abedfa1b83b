package app.device4

import rf.u_2

/**
 * Each getter calls its factory on every access instead of caching.
 */
class RxSchedulerProvider : FlowProvider {
    override val computation: u_2
        get() = qg.a_2.a()
    override val mainThread: u_2
        get() = tf.a_2.a()
    override val io: u_2
        get() = qg.a_2.c()
}
