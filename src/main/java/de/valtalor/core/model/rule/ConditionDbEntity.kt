/*
 * Stores one condition's type and serialized data, optionally linked to a rule or continuous-scan
 * id.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.serialbundle.SerialBundle

data class ConditionDbEntity(
  var id: Int? = null,
  var ruleId: Int? = null,
  var continuousScanConditionId: Int? = null,
  val type: ConditionType,
  val bundledData: SerialBundle,
)
