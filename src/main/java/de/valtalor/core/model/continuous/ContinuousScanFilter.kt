package de.valtalor.core.model.continuous

/**
 * ElreliaFilter joins its conditions with one operator. ContinuousFilter carries no data.
 */
sealed class ContinuousScanFilter {

  object ContinuousFilter : ContinuousScanFilter()

  data class ElreliaFilter(
    val operator: Operator,
    val conditions: List<ContinuousScanCondition>
  ) : ContinuousScanFilter()
}
