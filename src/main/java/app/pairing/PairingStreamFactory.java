package app.pairing;

import il.h_2;
import il.k_2;

import rf.q_2;

public interface PairingStreamFactory {

    h_2 createStream(q_2<k_2> emitter);
}
