package app.device4

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Each getter calls its factory on every access instead of caching.
 */
class RxSchedulerProvider : FlowProvider {
    override val computation: Scheduler
        get() = Schedulers.computation()
    override val mainThread: Scheduler
        get() = AndroidSchedulers.mainThread()
    override val io: Scheduler
        get() = Schedulers.io()
}
