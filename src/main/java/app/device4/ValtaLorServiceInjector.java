/*
 * Wires collaborators into a ValtaLorService from outside by assigning its fields directly, with
 * one static setter per field; because this class is in another package, those fields must be
 * public. Each setter overwrites its field with no null check and returns nothing, so a repeated
 * call keeps the last value. The setters share no state and do not depend on each other's order.
 * Several setter names differ from the field they write, so match each setter to its field by the
 * assignment, not by the name.
 */
package app.device4;

import app.bluetooth.ServiceNotifier;
import app.cloud.ProvisioningService;
import app.config.ProfileSource;
import app.fileintent.ExternalCommandHandler;
import app.fileintent.ExternalCommandMarker;
import app.fileintent.ExternalCommandSource;
import app.fileintent.ExternalCommandStream;
import app.license.LicenseSource;
import app.messaging.MqttConfigListener;
import app.photo.SupportProvider;
import app.streams.TaskScheduler;
import api.intent.IntentApiRouter;
import rules.RuleExecutor;

import de.valtalor.core.services.ValtaLorService;

public final class ValtaLorServiceInjector {
    /**
     * Fills internalStepCounterManager; no field named after a battery monitor is written.
     */
    public static void setBatteryMonitor(ValtaLorService instance, BatteryMonitor batteryMonitor) {
        instance.internalStepCounterManager = batteryMonitor;
    }

    /**
     * The BackgroundService lands in autonomousProfileActivator, not in a field named
     * backgroundService.
     */
    public static void setBackgroundService(ValtaLorService instance, BackgroundService backgroundService) {
        instance.autonomousProfileActivator = backgroundService;
    }

    /**
     * The commands object is stored in configurationManager, not in a commands field.
     */
    public static void setCommands(ValtaLorService instance, ValtaLorCommands valtaLorCommands) {
        instance.configurationManager = valtaLorCommands;
    }

    public static void setKeyboardIssueSolver(ValtaLorService instance, KeyboardIssueSolver keyboardIssueSolver) {
        instance.keyboardIssueSolver = keyboardIssueSolver;
    }

    /**
     * Takes a WorkerShiftService, not a manager type, and writes workerPerformanceManager.
     */
    public static void setWorkerPerformanceManager(ValtaLorService instance, WorkerShiftService workerShiftService) {
        instance.workerPerformanceManager = workerShiftService;
    }

    public static void setPairingInitializeHelper(ValtaLorService instance, IntentHandler intentHandler) {
        instance.pairingInitializeHelper = intentHandler;
    }

    public static void setLocalConfigurationApplier(ValtaLorService instance, ProfileSource profileSource) {
        instance.localConfigurationApplier = profileSource;
    }

    public static void setBinder(ValtaLorService instance, ServiceBinder serviceBinder) {
        instance.binder = serviceBinder;
    }

    /**
     * analyticsTracker receives a SupportProvider, whose type name differs from the field.
     */
    public static void setAnalyticsTracker(ValtaLorService instance, SupportProvider supportProvider) {
        instance.analyticsTracker = supportProvider;
    }

    public static void setProcessLifecycleManager(ValtaLorService instance, LifecycleOwnerSource lifecycleOwnerSource) {
        instance.processLifecycleManager = lifecycleOwnerSource;
    }

    /**
     * dataStoreProvider is filled with a LicenseSource, not with a data store type.
     */
    public static void setDataStoreProvider(ValtaLorService instance, LicenseSource licenseSource) {
        instance.dataStoreProvider = licenseSource;
    }

    public static void setRuleProcessor(ValtaLorService instance, RuleExecutor ruleExecutor) {
        instance.ruleProcessor = ruleExecutor;
    }

    public static void setMqttIntegration(ValtaLorService instance, MqttConfigListener mqttConfigListener) {
        instance.mqttIntegration = mqttConfigListener;
    }

    /**
     * logManager receives a ServiceEvents implementation rather than a log-specific type.
     */
    public static void setLogManager(ValtaLorService instance, ServiceEvents serviceEvents) {
        instance.logManager = serviceEvents;
    }

    /**
     * specialBarcodesExecutor receives a plain ServiceComponent.
     */
    public static void setSpecialBarcodesExecutor(ValtaLorService instance, ServiceComponent serviceComponent) {
        instance.specialBarcodesExecutor = serviceComponent;
    }

    public static void setManagedConfigurationsReceiver(ValtaLorService instance, ExternalCommandSource configurationsReceiver) {
        instance.managedConfigurationsReceiver = configurationsReceiver;
    }

    /**
     * The PreferenceStore goes into cloudSyncManager; no preferences field is written.
     */
    public static void setPreferences(ValtaLorService instance, PreferenceStore studioPreferenceStore) {
        instance.cloudSyncManager = studioPreferenceStore;
    }

    /**
     * The ProvisioningService is stored as cloudManager, a field with a different name.
     */
    public static void setProvisioningService(ValtaLorService instance, ProvisioningService provisioningService) {
        instance.cloudManager = provisioningService;
    }

    /**
     * The ConnectionMonitor is stored as internetConnectionStateNotifier.
     */
    public static void setConnectionMonitor(ValtaLorService instance, ConnectionMonitor connectionMonitor) {
        instance.internetConnectionStateNotifier = connectionMonitor;
    }

    /**
     * An ExternalCommandMarker, passed as fileObserver, is stored as settingsCommandExecutor.
     */
    public static void setSettingsCommandExecutor(ValtaLorService instance, ExternalCommandMarker fileObserver) {
        instance.settingsCommandExecutor = fileObserver;
    }

    public static void setIntentApiHandler(ValtaLorService instance, IntentApiRouter intentApiRouter) {
        instance.intentApiHandler = intentApiRouter;
    }

    /**
     * crashReporter is filled with a TestDeviceManager passed as configurationExporter.
     */
    public static void setCrashReporter(ValtaLorService instance, TestDeviceManager configurationExporter) {
        instance.crashReporter = configurationExporter;
    }

    public static void setNotificationHelper(ValtaLorService instance, ServiceNotifier serviceNotifier) {
        instance.notificationHelper = serviceNotifier;
    }

    /**
     * A TaskScheduler, passed as webSocket, fills webSocketIntegration.
     */
    public static void setWebSocketIntegration(ValtaLorService instance, TaskScheduler webSocket) {
        instance.webSocketIntegration = webSocket;
    }

    /**
     * fileUploader receives a ManagedComponent, which is a Terminable with no methods of its own.
     */
    public static void setFileUploader(ValtaLorService instance, ManagedComponent managedComponent) {
        instance.fileUploader = managedComponent;
    }

    public static void setFileDataIntentsObserver(ValtaLorService instance, ExternalCommandHandler fileDataIntentsObserver) {
        instance.fileDataIntentsObserver = fileDataIntentsObserver;
    }

    public static void setFileCommandExecutor(ValtaLorService instance, ExternalCommandStream externalCommandStream) {
        instance.fileCommandExecutor = externalCommandStream;
    }
}
