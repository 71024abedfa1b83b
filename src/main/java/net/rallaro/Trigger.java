/*
 * Performs a single action whose outcome is only completion or an error.
 */
package net.rallaro;

import io.reactivex.rxjava3.core.Completable;

public interface Trigger {
    Completable trigger();
}
