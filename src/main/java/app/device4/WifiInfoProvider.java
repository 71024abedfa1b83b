/*
 * Returns current Wi-Fi network data as WifiNetworkData in one synchronous call.
 */
package app.device4;

import de.valtalor.core.services.cloud.model.WifiNetworkData;

// 通信・メッセージング
public interface WifiInfoProvider {
    WifiNetworkData getCurrentWifiInfoOrNull();
}
