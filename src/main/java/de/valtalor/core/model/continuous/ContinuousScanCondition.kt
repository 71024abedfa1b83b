/*
 * Holds an Operator together with a list of barcode rule conditions.
 */
package de.valtalor.core.model.continuous

import de.valtalor.core.model.rule.Condition

data class ContinuousScanCondition(
    val operator: Operator,
    val barcodeConditions: List<Condition>
)
