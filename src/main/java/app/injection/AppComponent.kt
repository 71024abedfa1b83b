/*
 * Declares the contract of an object graph built from an Android Context and a Boolean Subject. It
 * exposes the service-level factories and a set of inject overloads. Each overload takes the
 * application, a broadcast receiver, a view model or a fragment. Callers obtain an instance
 * through Factory before calling any inject overload.
 */
package app.injection

import android.content.Context
import app.beacon2.BeaconViewModel
import de.valtalor.api.receivers.StartPairingBroadcastReceiver
import de.valtalor.connect.PgApplication
import de.valtalor.connect.app.main.fragments.CloudDetailsFragment
import de.valtalor.connect.app.photo.PhotoSessionViewModel
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver
import de.valtalor.coreui.fragments.OrientationSettingsFragment
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.setup.SetupViewModel
import app.pairing2.BluetoothSetupViewModel
import app.pairing2.ConfigurationViewModel
import app.pairing2.DeviceStatusViewModel
import app.pairing2.DeviceViewModel
import app.pairing2.FirmwareUpdateViewModel
import app.pairing2.PairingViewModel
import app.pairing2.PairingViewModel2
import app.pairing2.PairingViewModel3
import app.pairing2.PerformanceViewModel
import app.pairing2.RequirementsViewModel
import app.pairing2.ProvisioningViewModel

interface AppComponent {
    interface Factory {
        /**
         * Omitting connectedSubject gives each call its own new BehaviorSubject, so graphs created
         * that way share no connected state. A BehaviorSubject replays its latest value to each
         * new subscriber.
         */
        fun create3(
            context: Context,
            connectedSubject: @JvmSuppressWildcards Subject<Boolean> = BehaviorSubject.create(),
        ): AppComponent
    }

    fun sdkComponent(): SdkServiceComponent
    /**
     * cacheStore is a factory rather than a built component, so whoever holds it still decides
     * when and with what inputs to create one.
     */
    val cacheStore: ValtaLorServiceComponent.Factory

    fun inject(application: PgApplication)
    fun inject(receiver: StartPairingBroadcastReceiver)
    fun inject(receiver: SetEventTagBroadcastReceiver)

    /**
     * View model overloads are resolved at compile time by static type, so a subclass reference
     * picks the closest declared overload.
     */
    fun inject(viewModel: SetupViewModel)
    fun inject(viewModel: RequirementsViewModel)
    fun inject(viewModel: BluetoothSetupViewModel)
    fun inject(viewModel: DeviceViewModel)
    fun inject(viewModel: DeviceStatusViewModel)
    fun inject(viewModel: PairingViewModel)
    fun inject(viewModel: PairingViewModel2)
    fun inject(viewModel: PairingViewModel3)
    /**
     * The full name is needed because BluetoothSetupViewModel already refers to
     * app.pairing2.BluetoothSetupViewModel in this file. The two are separate overloads, and the
     * compiler picks one by the argument's static type.
     */
    fun inject(viewModel: de.valtalor.connect.app.lostandfound.BluetoothSetupViewModel)
    fun inject(viewModel: ConfigurationViewModel)
    fun inject(viewModel: PerformanceViewModel)
    fun inject(viewModel: FirmwareUpdateViewModel)
    fun inject(viewModel: ProvisioningViewModel)
    fun inject(viewModel: BeaconViewModel)
    /**
     * The qualified name stands in for an import.
     */
    fun inject(viewModel: viewmodel.ProximityViewModel)
    fun inject(viewModel: PhotoSessionViewModel)

    fun inject(fragment: OrientationSettingsFragment)
    fun inject(fragment: CloudDetailsFragment)
}
