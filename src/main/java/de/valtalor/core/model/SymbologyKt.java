/*
 * Declares no members, so it holds nothing and adds no behavior.
 */
package de.valtalor.core.model;

public final class SymbologyKt {
}
