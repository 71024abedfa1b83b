/*
 * Triggers a refresh and reports availability asynchronously as an RxJava Single of Boolean.
 */
package app.filedata;

import io.reactivex.rxjava3.core.Single;

public interface Poller {
    public void refresh();

    public Single<Boolean> isAvailable();
}
