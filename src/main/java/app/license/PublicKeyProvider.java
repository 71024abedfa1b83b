/*
 * Gives the public key for a given Android Context.
 */
package app.license;

import android.content.Context;

import java.security.PublicKey;

public interface PublicKeyProvider {
    PublicKey getPublicKey(Context context);
}
