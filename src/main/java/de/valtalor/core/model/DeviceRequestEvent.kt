/*
 * Closed set of device requests: show a screen template, or play a feedback sequence by id.
 */
package de.valtalor.core.model

import de.valtalor.core.model.display.ScreenTemplateData

sealed class DeviceRequestEvent {

    data class SetDisplay(val templateData: ScreenTemplateData) : DeviceRequestEvent()

    data class PlayWorkerFeedback(val sequenceId: Int) : DeviceRequestEvent()
}
