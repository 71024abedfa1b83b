/*
 * Supplies a proxy host and port as nullable String and Integer values.
 */
package net.rallaro;

public interface ProxySettings {
    Integer getProxyPort();

    String getProxyHost();
}
