package app.barcode

import app.brivitra.BarcodeEventSource
import app.cloud.AnonymizationFilter
import de.valtalor.core.model.MulticodeEventData
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.Symbology
import de.valtalor.core.model.configuration.parsing.ProConfigParser
import de.valtalor.core.model.rule.Profile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import local.LocalConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision
import proto.BleState
import protocol.config.DeviceConfig
import rules2.StateConfig

class ScanStreamChoiceTest {

    /**
     * PublishSubjects replay nothing, so streamFor subscribes before it emits.
     */
    private val continuous = PublishSubject.create<ScannedBarcodeEventData>()
    private val plain = PublishSubject.create<ScannedBarcodeEventData>()
    private val mapper = ContinuousScanMapper(
        object : BarcodeEventSource {
            override fun barcodeEvents(): Observable<ScannedBarcodeEventData> = continuous
            override fun die() = Unit
        },
        object : ScanFeed {
            override fun observeEvents(): Observable<ScannedBarcodeEventData> = plain
            override fun die() = Unit
        },
    )

    /** Profiles as the ProConfig import makes them: "cs" with continuous scan on, "plain" without. */
    private fun importedProfiles(): Map<String, Profile> {
        fun profile(id: String, config: DeviceConfig) = Profile2.newBuilder()
            .setDocument(Revision.newBuilder().setId(id).build())
            .setLocal(LocalConfig.newBuilder().setDeviceConfig(config).build()).build()
        // The profiles go through a serialized ProfileConfig and ProConfigParser, so the result
        // also depends on the parser keeping profile ids and reading the continuous scan state.
        val file = ProfileConfig.newBuilder()
            .setDefaultProfile(profile("plain", DeviceConfig.getDefaultInstance()))
            .addCustomProfiles(profile("cs", DeviceConfig.newBuilder()
                .setContinuousScanConfig(StateConfig.newBuilder().setState(BleState.TRISTATE_ENABLED).build()).build()))
            .build().toByteArray()
        return ProConfigParser().parseProConfig(file).blockingGet().profiles.associateBy { it.profileId }
    }

    private fun streamFor(profile: Profile, continuousCapable: Boolean): String {
        // The mapper is invoked with a Pair of profile and capability flag; its result is wrapped
        // and subscribed before either subject emits.
        val out = Observable.wrap(mapper(profile to continuousCapable)).test()
        continuous.onNext(ScannedBarcodeEventData("continuous"))
        plain.onNext(ScannedBarcodeEventData("plain"))
        // single() fails unless exactly one of the two values got through, so the returned text
        // names the stream the mapper chose.
        return out.values().single().barcodeContent
    }

    @Test
    fun aContinuousScanProfileSelectsTheContinuousStreamOnlyOnACapableScanner() {
        val profiles = importedProfiles()
        // cs on a capable scanner gives continuous; cs on a scanner without the capability, and
        // plain on a capable one, both give plain.
        assertEquals("continuous", streamFor(profiles.getValue("cs"), continuousCapable = true))
        assertEquals("plain", streamFor(profiles.getValue("cs"), continuousCapable = false))
        assertEquals("plain", streamFor(profiles.getValue("plain"), continuousCapable = true))
    }

    @Test
    fun aMulticodeIsExpandedIntoOneJoinedBarcodeAndAnEmptyOneIntoNothing() {
        val multicode = MulticodeEventData(listOf("A1" to Symbology("EAN13"), "B2" to Symbology("CODE128")))
        // A1 and B2 are joined with | into the one barcode A1|B2; the symbologies do not appear in
        // the content.
        assertEquals(listOf("A1|B2"), Observable.wrap(MulticodeExpander(multicode)).test().values().map { it.barcodeContent })
        // An empty multicode completes without emitting anything.
        assertEquals(0, Observable.wrap(MulticodeExpander(MulticodeEventData(emptyList()))).test().values().size)
    }

    @Test
    fun barcodesAreAnonymizedOnlyWhileTheWorkflowActionHasTurnedItOn() {
        val filter = AnonymizationFilter()
        assertEquals("4711", filter.formatTag("4711"))
        // flush turns anonymization on, and clearCache turns it off again.
        filter.flush()
        assertEquals("[anonymized_by_workflow_action]", filter.formatTag("4711"))
        filter.clearCache()
        assertEquals("4711", filter.formatTag("4711"))
    }
}
