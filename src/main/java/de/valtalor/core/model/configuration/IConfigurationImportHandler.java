package de.valtalor.core.model.configuration;

import app.device4.FailureReason;

import rf.p_2;

/**
 * Handler of configuration imports.
 */
public interface IConfigurationImportHandler {

    /**
     * Observes newly imported configurations and applies them.
     */
    p_2<FailureReason> observeAndApplyNewConfig();
}
