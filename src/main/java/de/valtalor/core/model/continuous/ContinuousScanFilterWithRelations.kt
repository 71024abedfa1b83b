/*
 * Room result pairing a filter row with the condition rows whose continuous_scan_filter_id equals
 * its id.
 */
package de.valtalor.core.model.continuous

import androidx.room.Embedded
import androidx.room.Relation

data class ContinuousScanFilterWithRelations(
  @Embedded
  var entity: ContinuousScanFilterDbEntity,

  @Relation(
    entity = ContinuousScanConditionDbEntity::class,
    parentColumn = "id",
    entityColumn = "continuous_scan_filter_id"
  )
  var csConditions: List<ContinuousScanConditionWithRelations>
)
