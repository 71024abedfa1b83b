package disposal

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds the subscriptions (and subjects) of one owner so they can be released together.
 * clear() releases everything added so far and keeps the bag usable; dispose() releases it for
 * good, and anything added afterwards is released at once.
 *
 * RxJava 2 disposables and observers are accepted too, for the classes that still use RxJava 2.
 * Subjects are completed on release. Anything else (a relay, which cannot terminate) is not held.
 */
class Disposer private constructor() : Disposable {

    private val disposables = CompositeDisposable()

    fun add(item: Any): Boolean = when (item) {
        is Disposable -> disposables.add(item)
        is io.reactivex.disposables.Disposable -> disposables.add(Disposable.fromAction(item::dispose))
        is Observer<*> -> disposables.add(Disposable.fromAction(item::onComplete))
        is io.reactivex.Observer<*> -> disposables.add(Disposable.fromAction(item::onComplete))
        else -> false
    }

    fun clear() = disposables.clear()

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed

    companion object {
        @JvmStatic
        fun create() = Disposer()
    }
}

/** A bag name used across the app for [Disposer]. */
typealias DisposableBag = Disposer

fun <T : Any> T.addTo(disposer: Disposer): T = apply { disposer.add(this) }

fun <T : Any> T.disposeBy(disposer: Disposer): T = apply { disposer.add(this) }

fun <T : Any> T.disposedBy(disposer: Disposer): T = apply { disposer.add(this) }

@JvmName("addItemTo")
fun <T : Any> addTo(item: T, disposer: Disposer): T = item.addTo(disposer)
