/*
 * Reads the proxy host and port from the JVM system properties http.proxyHost and http.proxyPort
 * through one shared instance.
 */
package net.rallaro;

public final class SystemProxySettings implements ProxySettings {

    public static final SystemProxySettings INSTANCE = new SystemProxySettings();

    private SystemProxySettings() {
    }

    @Override
    public Integer getProxyPort() {
        String property = System.getProperty("http.proxyPort");
        if (property != null) {
            // A non-numeric port property throws NumberFormatException, while an absent one yields
            // null.
            return Integer.parseInt(property);
        }
        return null;
    }

    @Override
    public String getProxyHost() {
        return System.getProperty("http.proxyHost");
    }
}
