package app.pairing;

import android.content.Intent;

import de.valtalor.core.model.bluetooth.PairingParameters;

import rf.v_2;

public interface PairingParametersParser {

    v_2<PairingParameters> parse(Intent intent);
}
