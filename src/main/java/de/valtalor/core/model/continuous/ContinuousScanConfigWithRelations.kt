/*
 * Room result type that loads one continuous scan config row together with its filters, each
 * filter in turn carrying its conditions through nested relations.
 */
package de.valtalor.core.model.continuous

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The two exception lists match filter ids against the config row's same-named columns, so with id
 * as primary key each holds at most one filter.
 */
data class ContinuousScanConfigWithRelations (
  @Embedded
  val embedded: ContinuousScanConfigDbEntity,

  @Relation(
    entity = ContinuousScanFilterDbEntity::class,
    parentColumn = "id",
    entityColumn = "continuous_scan_config_id"
  )
  var continuousScanFilters: List<ContinuousScanFilterWithRelations>,

  @Relation(
    entity = ContinuousScanFilterDbEntity::class,
    parentColumn = "elrelia_exception_ignore_all_except",
    entityColumn = "id"
  )
  var elreliaExceptionIgnoreAllExcept: List<ContinuousScanFilterWithRelations>,

  @Relation(
    entity = ContinuousScanFilterDbEntity::class,
    parentColumn = "elrelia_exception_pass_all_except",
    entityColumn = "id"
  )
  var elreliaExceptionPassAllExcept: List<ContinuousScanFilterWithRelations>,
)
