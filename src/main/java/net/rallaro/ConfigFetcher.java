/*
 * Fetches a ProxyConfig once, delivered as a Single value or error.
 */
package net.rallaro;

import app.proxy.ProxyConfig;

import io.reactivex.rxjava3.core.Single;

public interface ConfigFetcher {
    Single<ProxyConfig> fetch();
}
