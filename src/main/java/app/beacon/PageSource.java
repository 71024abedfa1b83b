/*
 * Declares paged access to beacon data: first, last or numbered page, each as an Observable.
 */
package app.beacon;

import io.reactivex.rxjava3.core.Observable;

public interface PageSource {
    Observable<BeaconDataWithSource> getFirstPage();

    Observable<BeaconDataWithSource> getLastPage();

    Observable<BeaconDataWithSource> getPage(int index);
}
