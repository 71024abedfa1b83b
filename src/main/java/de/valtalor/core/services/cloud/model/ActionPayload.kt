/*
 * Abstract payload whose string value sits in a transient field, kept out of serialization.
 */
package de.valtalor.core.services.cloud.model

abstract class ActionPayload(@Transient open val value: String)
