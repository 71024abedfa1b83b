package app.beacon;

import reactive.Observable;

public interface PageSource {
    Observable<BeaconDataWithSource> getFirstPage();

    Observable<BeaconDataWithSource> getLastPage();

    Observable<BeaconDataWithSource> getPage(int index);
}
