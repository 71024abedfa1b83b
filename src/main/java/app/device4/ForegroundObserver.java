/*
 * Exposes an Observable of ForegroundActivityData for following the foreground activity.
 */
package app.device4;

import de.valtalor.core.model.ForegroundActivityData;

import io.reactivex.rxjava3.core.Observable;

// UI・状態・ユーザー操作
public interface ForegroundObserver {
    Observable<ForegroundActivityData> observeForeground();
}
