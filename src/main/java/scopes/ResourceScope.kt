package scopes

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds what a screen subscribes to while its view lives; [release] lets all of it go.
 */
class ResourceScope private constructor() {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) = disposables.add(disposable)

    fun release() = disposables.clear()

    companion object {
        @JvmStatic
        fun create() = ResourceScope()
    }
}
