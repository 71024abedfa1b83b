/*
 * Parses raw configuration file bytes into one ConfigurationParsingResult, delivered through a
 * Single.
 */
package de.valtalor.core.model.configuration.parsing;

import io.reactivex.rxjava3.core.Single;

public interface IProConfigParser {

    Single<ConfigurationParsingResult> parseProConfig(byte[] configurationFileRawData);
}
