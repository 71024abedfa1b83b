/*
 * Declares the accessors of an application-wide component. Each getter returns one service
 * instance, typed by the interfaces imported here, and addBarcodeListener attaches a
 * ScannedBarcodeListener under a string identifier. Callers should rely on the return types when
 * picking an accessor.
 */
package app.profiles;

import app.cloud.ProvisioningService;

import app.fileintent.ExternalCommandHandler;

import app.streams.TaskScheduler;

import app.device4.BackgroundService;
import app.device4.BatteryMonitor;
import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.device4.IntentHandler;
import app.device4.ValtaLorCommands;
import app.device4.ProfileStore;
import app.device4.WorkerShiftService;

import app.config.ProfileSource;

import app.messaging.MqttConfigListener;

import app.pairing.PairingParametersParser;

import app.photo.SupportProvider;

public interface AppComponent {
    ExternalCommandHandler getDeviceRepository();
    ProfileSource getCrashReporter();
    MqttConfigListener getSessionStore();
    ValtaLorCommands getTimeSource();
    /**
     * Returns the ProfileRepository declared in this package, which offers reactive profile and
     * rule access.
     */
    ProfileRepository getProfileRepository();
    DeviceIdSource getSensorSource();
    /**
     * Registers a listener under an identifier; this interface leaves it to the implementation
     * whether a repeated identifier replaces or adds a listener.
     */
    void addBarcodeListener(String identifier, ScannedBarcodeListener listener);
    PairingParametersParser getAuthSource();
    BatteryMonitor getBatteryMonitor();
    ProvisioningService getAnalyticsClient();
    WorkerShiftService getPreferenceStore();
    TaskScheduler getLocationSource();
    BackgroundService getCacheStore();
    IntentHandler getSettingsStore();
    ProfileStore getClockSource();
    SupportProvider getFirmwareStore();
    DeviceConnection getNetworkStore();
}
