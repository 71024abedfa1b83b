/*
 * Static helpers that each assign one dependency directly to a field of a PhotoSessionViewModel.
 * The method names do not match the fields they set, so each body shows which field it writes.
 */
package app.photo;

import app.cloud.EventEnricher;

import de.valtalor.connect.app.photo.PhotoSessionViewModel;

import app.profiles.ProfileRepository;
import app.device4.LogDataSource;
import app.device4.PreferenceStore;

public final class PhotoFieldInjector {
    /**
     * Writes the field configurationPersistence.
     */
    public static void injectListener(PhotoSessionViewModel instance, ProfileRepository profileLoader) {
        instance.configurationPersistence = profileLoader;
    }

    /**
     * Writes the field dataAnonymizationManager.
     */
    public static void injectCamera(PhotoSessionViewModel instance, EventEnricher repository) {
        instance.dataAnonymizationManager = repository;
    }

    /**
     * Writes the field sessionRepository.
     */
    public static void injectImageProcessor(PhotoSessionViewModel instance, PreferenceStore repository) {
        instance.sessionRepository = repository;
    }

    /**
     * Writes the field serviceConnector.
     */
    public static void injectFormatter(PhotoSessionViewModel instance, LogDataSource connector) {
        instance.serviceConnector = connector;
    }
}
