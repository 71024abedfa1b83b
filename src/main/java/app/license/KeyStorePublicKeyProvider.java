package app.license;

import android.content.Context;

import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;

import logging.Logger;

/**
 * Looks up the licence issuer's public key in the Android key store. No key is shipped with or
 * made by the app: when the store holds no certificate under {@link #LICENSE_KEY_ALIAS}, or the
 * store cannot be read, this returns null and every licence is refused.
 */
public final class KeyStorePublicKeyProvider implements PublicKeyProvider {

    static final String KEY_STORE_TYPE = "AndroidKeyStore";
    static final String LICENSE_KEY_ALIAS = "pg_license_public_key";

    @Override
    public PublicKey getPublicKey(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE);
            keyStore.load(null);
            Certificate certificate = keyStore.getCertificate(LICENSE_KEY_ALIAS);
            if (certificate == null) {
                Logger.INSTANCE.warn("No license public key in the key store");
                return null;
            }
            return certificate.getPublicKey();
        } catch (Exception e) {
            Logger.INSTANCE.warn(e, "License public key not available");
            return null;
        }
    }
}
