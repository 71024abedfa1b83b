/*
 * Turns process lifecycle events into an app visibility stream: ON_START publishes FOREGROUND,
 * ON_STOP publishes BACKGROUND, and every other event is ignored.
 */
package de.valtalor.core.services

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.device4.AppVisibility
import app.device4.LifecycleOwnerSource

import timber.log.Timber

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.subjects.Subject

class ProcessLifecycleManager : LifecycleOwnerSource {
    /**
     * A BehaviorSubject replays the latest visibility to each new subscriber, so late observers
     * get the current state at once; before the first start or stop they receive nothing.
     */
    private val stateSubject: Subject<AppVisibility> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.d("App changed state : $event")
        when (event) {
            Lifecycle.Event.ON_START -> stateSubject.onNext(AppVisibility.FOREGROUND)
            Lifecycle.Event.ON_STOP -> stateSubject.onNext(AppVisibility.BACKGROUND)
            else -> {
            }
        }
    }

    override fun observeAppVisibility(): Observable<AppVisibility> {
        return stateSubject
    }
}
