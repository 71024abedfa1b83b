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
    ExternalCommandHandler getExternalCommandHandler();
    ProfileSource getProfileSource();
    MqttConfigListener getMqttConfigListener();
    ValtaLorCommands getValtaLorCommands();
    ProfileRepository getProfileRepository();
    DeviceIdSource getDeviceIdSource();
    void addBarcodeListener(String identifier, ScannedBarcodeListener listener);
    PairingParametersParser getPairingParametersParser();
    BatteryMonitor getBatteryMonitor();
    ProvisioningService getProvisioningService();
    WorkerShiftService getWorkerShiftService();
    TaskScheduler getTaskScheduler();
    BackgroundService getBackgroundService();
    IntentHandler getIntentHandler();
    ProfileStore getProfileStore();
    SupportProvider getSupportProvider();
    DeviceConnection getDeviceConnection();
}
