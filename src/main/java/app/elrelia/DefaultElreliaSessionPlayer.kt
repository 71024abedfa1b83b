/*
 * Drives a device's light feedback and session end as elrelia barcodes accumulate. evaluate reads
 * the profile's positive-feedback mode, which falls back to per-session, and chains two steps: a
 * START light when the list holds exactly one entry, then a LAST_ACK light plus disconnect once
 * the list reaches the policy's required count, an ACK per scan in per-scan mode, or nothing.
 * Errors from each light command are turned into completion.
 */
package app.elrelia

import app.device2.DeviceApi
import app.feature.AckState
import app.brivitra.ElreliaData
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.ScanMode
import de.valtalor.core.model.continuous.ElreliaFeedback
import de.valtalor.core.model.rule.Profile
import io.reactivex.rxjava3.core.Completable

class DefaultElreliaSessionPlayer(
    private val elreliaHelper: ScanFilterPolicy
) : RuleEvaluator {

    private fun playStartOrComplete(device: DeviceApi, elreliaBarcodesList: List<ElreliaData>) =
        if (elreliaBarcodesList.size == 1) device.sendLightCommand(PgCommand(AckState.START)).onErrorComplete() else Completable.complete()

    private fun playElreliaFeedback(
        device: DeviceApi,
        profile: Profile,
        elreliaBarcodesList: List<ElreliaData>,
        feedback: ElreliaFeedback
    ) = when {
        // This case is checked first, so the final scan gets LAST_ACK rather than ACK even in
        // per-scan mode; with a required count of 1, the first scan plays START and then LAST_ACK.
        elreliaBarcodesList.size == elreliaHelper.getRequiredBarcodeCount(ScanMode.ELRELIA, profile) -> playLastAck(device)
        feedback == ElreliaFeedback.PER_SCAN -> device.sendLightCommand(PgCommand(AckState.ACK)).onErrorComplete()
        else -> Completable.complete()
    }

    /**
     * The trailing onErrorComplete also swallows a failed disconnect.
     */
    private fun playLastAck(device: DeviceApi) =
        device.sendLightCommand(PgCommand(AckState.LAST_ACK)).onErrorComplete()
            .andThen(device.disconnect()).onErrorComplete()

    override fun evaluate(
        device: DeviceApi,
        elreliaBarcodesList: List<ElreliaData>,
        profile: Profile
    ): Completable {
        val positiveFeedback =
            profile.continuousScanConfig?.settings?.positiveFeedback ?: ElreliaFeedback.PER_SESSION
        return playStartOrComplete(device, elreliaBarcodesList)
            .andThen(playElreliaFeedback(device, profile, elreliaBarcodesList, positiveFeedback))
    }
}
