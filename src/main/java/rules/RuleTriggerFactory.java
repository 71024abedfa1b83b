/*
 * Produces condition checkers for a given trigger, a scanned barcode, or a default case.
 */
package rules;

import de.valtalor.core.model.PgTrigger;
import de.valtalor.core.model.ScannedBarcodeEventData;

public interface RuleTriggerFactory {

    ConditionsChecker resolveTrigger(PgTrigger trigger);

    ConditionsChecker defaultTrigger();

    ConditionsChecker scanTrigger(ScannedBarcodeEventData scanTrigger);

}
