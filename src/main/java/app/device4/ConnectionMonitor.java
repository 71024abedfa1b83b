package app.device4;

import rf.p_2;

import scanner.Terminable;

/**
 * Also Terminable; its only query is a stream of ConnectionState values.
 */
public interface ConnectionMonitor extends Terminable {
    p_2<ConnectionState> observeConnectionState();
}
