/*
 * Checks AnonymizationFilter on cloud events. Until flush is called, enrichEvent returns each
 * event as it is. After flush, a ScanCloudEvent comes back with only scanCode replaced, and
 * formatTag returns the same placeholder. clearCache returns both to pass-through.
 */
package app.cloud

import de.valtalor.core.model.ScanMode
import de.valtalor.core.services.cloud.model.CloudEventCommonData
import de.valtalor.core.services.cloud.model.FreeFallCloudEvent
import de.valtalor.core.services.cloud.model.ScanCloudEvent
import de.valtalor.core.services.cloud.model.WifiNetworkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** F4 anonymization: what the workflow action BARCODE_ANONYMIZATION hides in the cloud events while it is on. */
class AnonymizationFilterTest {

    private val common = CloudEventCommonData(timeCreated = 1_000, deviceSerial = "MD7", gatewayModel = "m",
        gatewayManufacturer = "v", gatewayFirmware = "1", gatewayOsVersion = "15")
    private val scan = ScanCloudEvent(common, scanCode = "4006381333931", scanMode = ScanMode.SINGLE, scanDecodeSymbology = "EAN13",
        wifiNetworkData = WifiNetworkData("office", null, -50, "10.0.0.2", "10.0.0.1", emptyList(), emptyList()))

    @Test
    fun onlyTheBarcodeValueIsHiddenWhileAnonymizationIsOn() {
        val filter = AnonymizationFilter()
        // assertSame: while the filter is off, the very same instance comes back, not a copy.
        assertSame("off until a rule turns it on", scan, filter.enrichEvent(scan))

        filter.flush()
        val hidden = filter.enrichEvent(scan) as ScanCloudEvent
        // Comparing against copy checks, by data-class equality, that every other field is
        // unchanged.
        assertEquals(scan.copy(scanCode = "[anonymized_by_workflow_action]"), hidden)
        assertEquals("[anonymized_by_workflow_action]", filter.formatTag("4006381333931"))
        val freeFall = FreeFallCloudEvent(common)
        // A FreeFallCloudEvent comes back as the same instance even while the filter is on.
        assertSame(freeFall, filter.enrichEvent(freeFall))

        filter.clearCache()
        assertSame(scan, filter.enrichEvent(scan))
        assertEquals("4006381333931", filter.formatTag("4006381333931"))
    }
}
