/*
 * Callback that receives either an action with its ProxySettings or an error message.
 */
package app.callback;

import net.rallaro.ProxySettings;

public interface ResultCallback {
    void onResult(String action, ProxySettings params);
    void onError(String error);
}
