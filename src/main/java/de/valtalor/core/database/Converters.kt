/*
 * Converts model values to and from column values. String lists and SerialBundle are stored as
 * JSON via Gson, and enum-like types are stored as integers. The functions based on code and from
 * turn null into null in both directions, while the others delegate to companion functions of each
 * type, and those functions decide how null is handled.
 */
package de.valtalor.core.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.valtalor.core.model.BuildVariant
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.HardwareSoftwareVariant
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.InternalFirmware
import de.valtalor.core.model.SignageVariant
import de.valtalor.core.model.continuous.ElreliaFeedback
import de.valtalor.core.model.continuous.NonMatchedBarcodeAction
import de.valtalor.core.model.continuous.Operator
import de.valtalor.core.model.continuous.ScanSessionMode
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.serialbundle.SerialBundle

class Converters {

    /**
     * A new Gson is created on every call. A list such as a, b is stored as a JSON array of two
     * strings.
     */
    fun fromListToString(list: List<String>): String =
        Gson().toJson(list)

    /**
     * The anonymous TypeToken subclass captures the generic List<String> type, which Gson needs
     * because the type argument is otherwise erased.
     */
    fun fromStringToList(value: String): List<String> =
        Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)

    /**
     * A null column gives a null type, and any other integer is resolved by ConditionType.from.
     */
    fun fromConditionType(integer: Int?): ConditionType? = integer?.let {
        ConditionType.from(integer)
    }

    /**
     * The stored value is the type's code, which fromConditionType maps back.
     */
    fun conditionTypeToInt(type: ConditionType?): Int? = type?.code

    fun fromActionType(integer: Int?): ActionType? = integer?.let {
        ActionType.from(integer)
    }

    fun actionTypeToInt(type: ActionType?): Int? = type?.code

    /**
     * A null Operator still yields a non-null Int, produced by Operator.fromOperator.
     */
    fun fromOperator(operator: Operator?): Int = Operator.fromOperator(operator)

    fun toOperator(integer: Int?): Operator = Operator.toOperator(integer)

    /**
     * Unlike most pairs here, both directions accept and return null.
     */
    fun fromInternalFirmware(firmware: InternalFirmware?): Int? = InternalFirmware.fromInternalFirmware(firmware)

    fun toInternalFirmware(integer: Int?): InternalFirmware? = InternalFirmware.toInternalFirmware(integer)

    fun fromHardwareSoftwareVariant(variant: HardwareSoftwareVariant?): Int = HardwareSoftwareVariant.fromHsSwVariant(variant)

    fun toHardwareSoftwareVariant(integer: Int?): HardwareSoftwareVariant = HardwareSoftwareVariant.toHsSwVariant(integer)

    fun fromBuildVariant(variant: BuildVariant?): Int = BuildVariant.fromBuildVariant(variant)

    fun toBuildVariant(integer: Int?): BuildVariant = BuildVariant.toBuildVariant(integer)

    fun fromDeploymentOption(option: DeploymentOption?): Int = DeploymentOption.fromDeploymentOption(option)

    fun toDeploymentOption(integer: Int?): DeploymentOption = DeploymentOption.toDeploymentOption(integer)

    /**
     * A null bundle is stored as a null column rather than as JSON text.
     */
    fun serialBundleToString(bundle: SerialBundle?): String? =
        bundle?.let {
            Gson().toJson(bundle)
        }

    fun fromSerialBundle(s: String?): SerialBundle? =
        s?.let {
            // The TypeToken gives Gson the target type for the JSON text.
            Gson().fromJson(s, object : TypeToken<SerialBundle>() {}.type)
        }

    fun fromSignageVariant(variant: SignageVariant?): Int = SignageVariant.fromSignageVariant(variant)

    fun toSignageVariant(integer: Int?): SignageVariant = SignageVariant.toSignageVariant(integer)

    /**
     * A null resolution stays null, and otherwise its code is stored.
     */
    fun resolutionTypeToInt(resolution: ImageResolution?): Int? = resolution?.code

    fun fromResolutionType(integer: Int?): ImageResolution? = integer?.let {
        ImageResolution.from(integer)
    }

    /**
     * The scan session mode, non-matched barcode action and Elrelia feedback pairs all return
     * non-null values, with the mapping inside each type's companion.
     */
    fun fromScanSessionMode(mode: ScanSessionMode?): Int = ScanSessionMode.fromScanSessionMode(mode)

    fun toScanSessionMode(integer: Int?): ScanSessionMode = ScanSessionMode.toScanSessionMode(integer)

    fun fromNonMatchedBarcodeAction(behaviour: NonMatchedBarcodeAction?): Int = NonMatchedBarcodeAction.fromNonMatchedBarcodeAction(behaviour)

    fun toNonMatchedBarcodeAction(integer: Int?): NonMatchedBarcodeAction = NonMatchedBarcodeAction.toNonMatchedBarcodeAction(integer)

    fun fromElreliaFeedback(feedback: ElreliaFeedback?): Int = ElreliaFeedback.fromElreliaFeedback(feedback)

    fun toElreliaFeedback(integer: Int?): ElreliaFeedback = ElreliaFeedback.toElreliaFeedback(integer)
}
