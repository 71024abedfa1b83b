package net.rallaro;

import app.proxy.ProxyConfig;

import rf.v_2;

public interface ConfigFetcher {
    v_2<ProxyConfig> fetch();
}
