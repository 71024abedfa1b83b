/*
 * Declares no members, so it holds nothing and adds no behavior.
 */
package de.valtalor.core.model.configuration;

public final class ConfigurationPatchDataKt {
}
