/*
 * Turns the stored license token into a License. getLicensePackage builds on getLicenses and
 * succeeds only when the verified license lists the requested package. verify checks the token in
 * a fixed order: its shape, the header type and version, the algorithm, the key, the signature,
 * the payload and finally the expiry. For ECDSA, joseToDer, derInteger and writeLength rebuild the
 * signature in the DER form that java.security verifies.
 */
package app.license;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;

import de.valtalor.core.model.JwtHeader;
import de.valtalor.core.model.License;
import de.valtalor.core.model.LicensePackage;
import de.valtalor.core.model.PgConnectPlusJwtPayloadV2;
import de.valtalor.core.sdk.NoLicenseException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;

import app.device4.FileStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import logging.Logger;

/**
 * Reads the license file (a JWT) through the FileStore and verifies its signature with the key
 * from the PublicKeyProvider. A missing file, a missing key, a bad signature, an unsupported
 * header or an expired license all end in NoLicenseException.
 */
public final class LicenseManager implements LicenseSource {

    private final Context context;
    private final FileStore fileImporter;
    private final PublicKeyProvider keyProvider;
    private final Gson gson = new Gson();

    public LicenseManager(Context context, FileStore fileImporter, PublicKeyProvider keyProvider) {
        this.context = context;
        this.fileImporter = fileImporter;
        this.keyProvider = keyProvider;
    }

    @Override
    public Single<License> getLicenses() {
        return fileImporter.getText()
                .map(this::verify)
                .onErrorResumeNext(error -> {
                    Logger.INSTANCE.warn("License refused: %s", error.toString());
                    if (error instanceof NoLicenseException) {
                        return Single.error(error);
                    }
                    return Single.error(new NoLicenseException("No valid license found: " + error));
                });
    }

    @Override
    public Completable getLicensePackage(LicensePackage licensePackage) {
        return getLicenses().flatMapCompletable(license -> {
            // A license can verify and still fail here if its valid features do not include the
            // requested package.
            if (license.getValidFeatures().contains(licensePackage)) {
                return Completable.complete();
            }
            return Completable.error(new NoLicenseException("License does not include " + licensePackage.getSerializedName()));
        });
    }

    private License verify(String token) throws Exception {
        // Trimming drops surrounding whitespace such as a trailing newline. Java's split discards
        // trailing empty strings, so a token ending in a dot with no signature yields two parts
        // and is rejected.
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) {
            throw new NoLicenseException("License file is not a signed JWT");
        }

        JwtHeader header = gson.fromJson(new String(decode(parts[0]), StandardCharsets.UTF_8), JwtHeader.class);
        // The type and version are checked before the public key is requested or any signature is
        // computed.
        if (header == null || !PgConnectPlusJwtPayloadV2.SUPPORTED_TYPE.equals(header.getPgType())
                || header.getVer() == null || header.getVer() != PgConnectPlusJwtPayloadV2.SUPPORTED_VERSION) {
            throw new NoLicenseException("Unsupported license type or version");
        }

        String algorithm = javaAlgorithm(header.getAlg());
        if (algorithm == null) {
            throw new NoLicenseException("Unsupported license signature algorithm: " + header.getAlg());
        }

        PublicKey publicKey = keyProvider.getPublicKey(context);
        if (publicKey == null) {
            throw new NoLicenseException("No public key to verify the license");
        }

        byte[] signatureBytes = decode(parts[2]);
        if (algorithm.endsWith("withECDSA")) {
            signatureBytes = joseToDer(signatureBytes);
        }
        Signature signature = Signature.getInstance(algorithm);
        signature.initVerify(publicKey);
        // The signed input is the header and payload text as it appears in the token, base64url
        // joined by a dot, not the decoded bytes.
        signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
        if (!signature.verify(signatureBytes)) {
            throw new NoLicenseException("License signature is not valid");
        }

        PgConnectPlusJwtPayloadV2 payload = gson.fromJson(new String(decode(parts[1]), StandardCharsets.UTF_8), PgConnectPlusJwtPayloadV2.class);
        if (payload == null) {
            throw new NoLicenseException("License has no payload");
        }
        License license = License.Companion.fromPgConnectPlusJwtPayloadV2(payload, parts[2]);

        Long expiration = license.getExpirationDateInSecondsSinceEpoch();
        // Expiration is given in seconds and compared in milliseconds; for example, 1000 s becomes
        // 1 000 000 ms. A license without an expiration is accepted here.
        if (expiration != null && expiration * 1000L < System.currentTimeMillis()) {
            throw new NoLicenseException("License expired");
        }
        return license;
    }

    private static byte[] decode(String part) {
        return Base64.decode(part, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String javaAlgorithm(String alg) {
        if (alg == null) {
            return null;
        }
        switch (alg) {
            case "RS256": return "SHA256withRSA";
            case "RS384": return "SHA384withRSA";
            case "RS512": return "SHA512withRSA";
            case "ES256": return "SHA256withECDSA";
            case "ES384": return "SHA384withECDSA";
            case "ES512": return "SHA512withECDSA";
            default: return null;
        }
    }

    /**
     * JWT ECDSA signatures are r and s side by side; java.security expects them DER encoded.
     */
    private static byte[] joseToDer(byte[] jose) {
        // For ES256 the signature is 64 bytes, so r is bytes 0 to 31 and s is bytes 32 to 63.
        int half = jose.length / 2;
        byte[] r = derInteger(Arrays.copyOfRange(jose, 0, half));
        byte[] s = derInteger(Arrays.copyOfRange(jose, half, jose.length));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        writeLength(out, r.length + s.length);
        out.write(r, 0, r.length);
        out.write(s, 0, s.length);
        return out.toByteArray();
    }

    private static byte[] derInteger(byte[] value) {
        int start = 0;
        // Leading zero bytes are stripped, but at least one byte is kept. If the first remaining
        // byte has its top bit set, a zero is prepended so DER reads the value as positive. For
        // example, for 32 bytes starting 0x00 0x9A, start becomes 1, pad is true and the length is
        // 31 + 1 = 32.
        while (start < value.length - 1 && value[start] == 0) {
            start++;
        }
        boolean pad = (value[start] & 0x80) != 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x02);
        writeLength(out, value.length - start + (pad ? 1 : 0));
        if (pad) {
            out.write(0);
        }
        out.write(value, start, value.length - start);
        return out.toByteArray();
    }

    private static void writeLength(ByteArrayOutputStream out, int length) {
        // A length of 0x80 or more is written as 0x81 followed by one length byte. ES512 has
        // 66-byte halves, so its sequence body exceeds 127 bytes and needs this form. ES256 halves
        // stay below 0x80 and use a single length byte.
        if (length >= 0x80) {
            out.write(0x81);
        }
        out.write(length);
    }
}
