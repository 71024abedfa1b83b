/*
 * True when the capability list includes ContinuousBarcode; an empty list gives false.
 */
package app.barcode

import capability.Capability

internal object ContinuousBarcodeCapabilityCheck : ((List<Capability>) -> Boolean) {

    override fun invoke(capabilities: List<Capability>) =
        capabilities.contains(Capability.ContinuousBarcode)
}
