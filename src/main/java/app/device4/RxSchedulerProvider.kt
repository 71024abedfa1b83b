package app.device4

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Supplies the RxJava computation and io pools and the Android main thread as schedulers wherever
 * a FlowProvider is expected.
 */
class RxSchedulerProvider : FlowProvider {
    override fun computation(): Scheduler =
        Schedulers.computation()
    override fun main(): Scheduler =
        AndroidSchedulers.mainThread()
    override fun io(): Scheduler =
        Schedulers.io()
}
