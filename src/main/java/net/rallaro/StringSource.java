/*
 * Provides a stream of String values as an Observable for subscribers.
 */
package net.rallaro;

import io.reactivex.rxjava3.core.Observable;

public interface StringSource {
    Observable<String> values();
}
