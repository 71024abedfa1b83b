package app.device4;

import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.core.Observable;

// ライフサイクル・管理
public interface LifecycleOwnerSource extends LifecycleEventObserver {
    /**
     * Adds a stream of AppVisibility values on top of LifecycleEventObserver.
     */
    Observable<AppVisibility> observeAppVisibility();
}
