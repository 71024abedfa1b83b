/*
 * Combines Terminable with a getter returning an RxJava Completable source.
 */
package app.config;

import scanner.Terminable;

public interface ProfileSource extends Terminable {
    io.reactivex.rxjava3.core.Completable getSource();
}
