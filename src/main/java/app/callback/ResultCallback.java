package app.callback;

import app.settings.KeyValueProxySettingsStore;

public interface ResultCallback {
    void onResult(String action, KeyValueProxySettingsStore params);
    void onError(String error);
}
