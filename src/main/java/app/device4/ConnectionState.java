/*
 * Two-valued status carried by the Observable that ConnectionMonitor.observeConnectionState
 * returns.
 */
package app.device4;

public enum ConnectionState {
    Connected,
    NotConnected
}
