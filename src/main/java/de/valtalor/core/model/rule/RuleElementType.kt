/*
 * Lets each rule element type expose an integer code through one shared interface.
 */
package de.valtalor.core.model.rule

interface RuleElementType {
    val code: Int
}
