/*
 * Chooses the condition checker by what caused the event: a button trigger, a scanned barcode, or,
 * by default, a paired scanner.
 */
package rules

import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.ScannedBarcodeEventData

class ConditionCheckerFactory : RuleTriggerFactory {
    override fun resolveTrigger(pgTrigger: PgTrigger): ConditionsChecker = ButtonConditionChecker(pgTrigger)

    override fun defaultTrigger(): ConditionsChecker = PairedScannerConditionsChecker()

    override fun scanTrigger(scannedBarcodeEventData: ScannedBarcodeEventData): ConditionsChecker = BarcodeConditionChecker(scannedBarcodeEventData)
}
