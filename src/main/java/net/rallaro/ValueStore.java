package net.rallaro;

import app.proxy.CloudProxySettings;

import rf.v_2;

public interface ValueStore {
    void setCurrent(CloudProxySettings settings);

    v_2<CloudProxySettings> getCurrent();
}
