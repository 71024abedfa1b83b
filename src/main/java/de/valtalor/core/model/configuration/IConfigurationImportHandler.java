package de.valtalor.core.model.configuration;

import app.device4.FailureReason;

import io.reactivex.rxjava3.core.Observable;

/**
 * Handler of configuration imports.
 */
public interface IConfigurationImportHandler {

    /**
     * Observes newly imported configurations and applies them.
     */
    Observable<FailureReason> observeAndApplyNewConfig();
}
