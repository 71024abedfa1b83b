/*
 * Pairs one string identifier with another, signalling completion through an RxJava Completable.
 */
package app.filedata;

import io.reactivex.rxjava3.core.Completable;

public interface PairResolver
{
	Completable pairWith(String from, String to);
}
