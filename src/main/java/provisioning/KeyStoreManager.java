package provisioning;

import java.security.KeyStore;

import rf.b_2;
import rf.v_2;

public interface KeyStoreManager {

    v_2<KeyStore> loadKeyStore(String keyStoreName);
    b_2 storeCredentials(
            String keyStoreName,
            String primaryValue,
            String secondaryValue,
            String tertiaryValue);
    b_2 storeCertificate(String alias, byte[] mqttCacert);
    v_2<KeyStore> loadKeyStoreAlias(String alias);
    b_2 storeKeyStoreData(String hostname, byte[] serialize);
}
