/*
 * Turns an Android Intent into pairing parameters emitted as an RxJava Single.
 */
package app.pairing;

import android.content.Intent;

import de.valtalor.core.model.bluetooth.PairingParameters;

import io.reactivex.rxjava3.core.Single;

public interface PairingParametersParser {

    Single<PairingParameters> parse(Intent intent);
}
