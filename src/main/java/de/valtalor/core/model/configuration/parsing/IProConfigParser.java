package de.valtalor.core.model.configuration.parsing;

import rf.v_2;

public interface IProConfigParser {

    /**
     * Receives the whole configuration file as raw bytes.
     */
    v_2<ConfigurationParsingResult> parseProConfig(byte[] configurationFileRawData);
}
