package de.valtalor.core.services

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.device4.AppVisibility
import app.device4.LifecycleOwnerSource

import gn.a_2

import rf.p_2

import rg.e_2

class ProcessLifecycleManager : LifecycleOwnerSource {
    private val stateSubject: e_2<AppVisibility> = rg.a_2.q1()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        a_2.e("App changed state : $event")
        // Only start and stop change visibility. Every other lifecycle event is logged and
        // otherwise ignored.
        when (event) {
            Lifecycle.Event.ON_START -> stateSubject.d(AppVisibility.FOREGROUND)
            Lifecycle.Event.ON_STOP -> stateSubject.d(AppVisibility.BACKGROUND)
            else -> {
            }
        }
    }

    /**
     * Returns the same stateSubject that the lifecycle events feed.
     */
    override fun observeAppVisibility(): p_2<AppVisibility> {
        return stateSubject
    }
}
