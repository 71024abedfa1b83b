/*
 * Bundles a condition entity with its barcode condition entities; both properties are mutable
 * vars.
 */
package de.valtalor.core.model.continuous

import de.valtalor.core.model.rule.ConditionDbEntity

data class ContinuousScanConditionWithRelations(
    var entity: ContinuousScanConditionDbEntity,

    var barcodeConditions: List<ConditionDbEntity>
)
