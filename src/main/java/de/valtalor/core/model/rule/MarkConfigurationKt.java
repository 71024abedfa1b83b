/*
 * Empty final class with no fields or methods.
 */
package de.valtalor.core.model.rule;

public final class MarkConfigurationKt {
}
