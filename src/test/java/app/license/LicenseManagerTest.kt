/*
 * Robolectric tests of licence checking through the LicenseSource that DeviceStatusViewModel
 * exposes as appSettings. Tests write a licence file into the external files directory, then
 * assertRefused requires getLicenses and both package lookups to end with NoLicenseException
 * within five seconds. licenseSignedByAStranger builds a compact JWT (header, payload and
 * signature, each base64url without padding, joined by dots) signed with RS256 by a key pair made
 * inside the test. The token therefore has the right shape, but its signature comes from a key the
 * app cannot hold. The last test calls License.fromPgConnectPlusJwtPayloadV2 directly with
 * payloads that must be rejected.
 */
package app.license

import app.pairing2.DeviceStatusViewModel
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.model.License
import de.valtalor.core.model.LimitsHolder
import de.valtalor.core.model.PgConnectPlusJwtPayloadV2
import de.valtalor.core.sdk.NoLicenseException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LicenseManagerTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    /** The licence source the app's graph hands to its screens. */
    private fun licenseSource(): LicenseSource = DeviceStatusViewModel(app).appSettings

    /**
     * Overwrites any earlier file, so one test can replace the licence between checks.
     */
    private fun writeLicenseFile(content: String) =
        File(app.getExternalFilesDir(null), "ValtaLorLicense.pgkey").writeText(content)

    /**
     * URL-safe alphabet without padding, as the compact JWT form requires.
     */
    private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** A well-formed full licence, signed with a key of the test's own, not the maker's. */
    private fun licenseSignedByAStranger(): String {
        // "RS256" in the header matches the SHA256withRSA signature made below.
        val header = """{"alg":"RS256","typ":"JWT","pgType":"ValtaLorConnectPlus","ver":2}"""
        val payload = """{"issuedAt":1700000000,"issuedBy":"someone","customerName":"ACME",""" +
            """"licenseType":"full","licensedFeatures":["device-visibility","file-help"]}"""
        // The signed bytes are the two encoded parts joined by a dot; the signature is appended as
        // a third part.
        val signingInput = base64Url(header.toByteArray()) + "." + base64Url(payload.toByteArray())
        // A new 2048-bit pair on each call, so the signature cannot verify against a key the app
        // ships with.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update(signingInput.toByteArray())
            sign()
        }
        return signingInput + "." + base64Url(signature)
    }

    private fun assertRefused(source: LicenseSource) {
        // test() subscribes, and awaitDone waits up to five seconds for an error; a value or a
        // timeout fails the assertion.
        source.getLicenses().test().awaitDone(5, TimeUnit.SECONDS).assertError(NoLicenseException::class.java)
        source.getLicensePackage(LicensePackage.DEVICE_VISIBILITY).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(NoLicenseException::class.java)
        source.getLicensePackage(LicensePackage.FILE_ASSIST).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(NoLicenseException::class.java)
    }

    @Test
    fun aLicenceFileThatDoesNotVerifyIsRefusedAndItsPackagesCompleteWithAnError() {
        writeLicenseFile(licenseSignedByAStranger())
        assertRefused(licenseSource())
    }

    @Test
    fun noLicenceFileOrOneThatIsNotASignedTokenIsRefused() {
        val source = licenseSource()
        // Checked first with no file at all, then with text that has no dots and no signature.
        assertRefused(source)
        writeLicenseFile("not-a-licence")
        assertRefused(source)
    }

    @Test
    fun aPayloadWithoutLimitsOrKnownFeaturesMakesNoLicence() {
        // Positional arguments: issued-at, issuer, customer, licence type, limits and features.
        fun payload(type: String, limits: LimitsHolder?, features: Array<String>) =
            PgConnectPlusJwtPayloadV2(1700000000, "someone", "ACME", type, limits, features)
        assertThrows(IllegalArgumentException::class.java) {
            // A "limited" licence whose limits are null must throw.
            License.fromPgConnectPlusJwtPayloadV2(payload("limited", null, arrayOf("device-visibility")), "sig")
        }
        assertThrows(IllegalArgumentException::class.java) {
            // A "full" licence whose only feature is unknown must throw as well.
            License.fromPgConnectPlusJwtPayloadV2(payload("full", null, arrayOf("unknown")), "sig")
        }
    }
}
