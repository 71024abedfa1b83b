/*
 * Room table of continuous scan filters, each storing one operator and optional links to a config
 * row and to exception columns.
 */
package de.valtalor.core.model.continuous

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey

/**
 * Deleting a config row deletes every filter whose continuous_scan_config_id points at it; the two
 * exception columns have no foreign key, so nothing cascades through them.
 */
@Entity(
  foreignKeys = [
    ForeignKey(
      entity = ContinuousScanConfigDbEntity::class,
      parentColumns = arrayOf("id"),
      childColumns = arrayOf("continuous_scan_config_id"),
      onDelete = CASCADE
    )
  ]
)
/**
 * id stays null until Room inserts the row and generates it.
 */
data class ContinuousScanFilterDbEntity(
  @PrimaryKey(autoGenerate = true)
  val id: Int? = null,

  @ColumnInfo(name = "continuous_scan_config_id", index = true)
  var continuousScanConfigId: Int? = null,

  @ColumnInfo(name = "elrelia_exception_ignore_all_except", index = true)
  var elreliaExceptionIgnoreAllExceptId: Int? = null,

  @ColumnInfo(name = "elrelia_exception_pass_all_except", index = true)
  var elreliaExceptionPassAllExceptId: Int? = null,

  @ColumnInfo(name = "operator")
  val operator: Operator,
)
