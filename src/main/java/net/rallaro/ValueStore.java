/*
 * Holds the current CloudProxySettings, which are set synchronously and read back asynchronously
 * through a Single.
 */
package net.rallaro;

import app.proxy.CloudProxySettings;

import io.reactivex.rxjava3.core.Single;

public interface ValueStore {
    void setCurrent(CloudProxySettings settings);

    Single<CloudProxySettings> getCurrent();
}
