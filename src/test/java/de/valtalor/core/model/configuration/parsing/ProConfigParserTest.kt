/*
 * Feeds raw bytes to ProConfigParser.parseProConfig through an Rx test observer and checks each
 * outcome. Unparsable bytes fail with InvalidProtocolBufferException and a config without a
 * default profile fails with InvalidSyntaxException. A duplicate id fails with a
 * ConfigurationImportException whose message names the id, and a valid file yields the default
 * profile followed by the custom ones.
 */
package de.valtalor.core.model.configuration.parsing

import com.google.protobuf.InvalidProtocolBufferException
import de.valtalor.core.model.configuration.exceptions.ConfigurationImportException
import de.valtalor.core.model.configuration.exceptions.InvalidSyntaxException
import org.junit.Test
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision

class ProConfigParserTest {

    /**
     * A document id is all the parser needs here, so no device config is set.
     */
    private fun profile(id: String) = Profile2.newBuilder().setDocument(Revision.newBuilder().setId(id).build()).build()

    private fun parse(bytes: ByteArray) = ProConfigParser().parseProConfig(bytes).test()

    @Test
    fun filesThatCannotBecomeProfilesAreRefusedWithTheirReason() {
        parse(byteArrayOf(0x0A, 0x7F)).assertError(InvalidProtocolBufferException::class.java)
        // Without a default profile id there is no profile to activate.
        parse(ProfileConfig.newBuilder().addCustomProfiles(profile("a")).build().toByteArray())
            .assertError(InvalidSyntaxException::class.java)
        parse(ProfileConfig.newBuilder().setDefaultProfile(profile("a")).addCustomProfiles(profile("a")).build().toByteArray())
            .assertError { it is ConfigurationImportException && it.message!!.contains("a") }
        // The default profile comes first, then the custom profiles in the order they were added.
        parse(ProfileConfig.newBuilder().setDefaultProfile(profile("a")).addCustomProfiles(profile("b")).build().toByteArray())
            .assertValue { it.defaultProfileId == "a" && it.profiles.map { p -> p.profileId } == listOf("a", "b") }
    }
}
