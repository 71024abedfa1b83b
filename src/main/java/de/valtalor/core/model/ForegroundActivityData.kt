/*
 * Names an app component by its package and class name.
 */
package de.valtalor.core.model

data class ForegroundActivityData(val packageName: String, val className: String)
