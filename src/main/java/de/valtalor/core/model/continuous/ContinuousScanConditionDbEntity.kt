/*
 * Condition record with a nullable id, a nullable filterId and an Operator; filterId is a var, so
 * it can be set after construction.
 */
package de.valtalor.core.model.continuous

data class ContinuousScanConditionDbEntity(
    val id: Int? = null,
    var filterId: Int? = null,
    val operator: Operator
)
