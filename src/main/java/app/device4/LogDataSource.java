/*
 * Exposes an Observable of AppComponent values as the log stream.
 */
package app.device4;

import app.profiles.AppComponent;

import io.reactivex.rxjava3.core.Observable;

public interface LogDataSource {
    Observable<AppComponent> observeLogs();
}
