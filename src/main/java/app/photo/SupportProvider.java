/*
 * Emits a stream of SupportStatus values for the photo feature.
 */
package app.photo;

import io.reactivex.rxjava3.core.Observable;

public interface SupportProvider {
    Observable<SupportStatus> getSupportStatus();
}
