/*
 * Loads and writes key store contents through RxJava types; each load emits one KeyStore, and each
 * write completes with no value or fails.
 */
package provisioning;

import java.security.KeyStore;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface KeyStoreManager {

    Single<KeyStore> loadKeyStore(String keyStoreName);
    /**
     * Takes three string values stored under one key store name.
     */
    Completable storeCredentials(
            String keyStoreName,
            String primaryValue,
            String secondaryValue,
            String tertiaryValue);
    Completable storeCertificate(String alias, byte[] mqttCacert);
    Single<KeyStore> loadKeyStoreAlias(String alias);
    Completable storeKeyStoreData(String hostname, byte[] serialize);
}
