/*
 * Turns screen template and orientation commands into device requests and reports the reply as a
 * Completable. showScreen converts the template data through toTemplateData, which sets template
 * id, refresh type and duration and adds one text update per field. It then sends the request,
 * passing the command's replaceQueueFlag as takeOverQueue. setOrientation sends a display
 * orientation config the same way. In both, a non-null status exception fails the call, except
 * that showScreen logs a content-too-long reply and treats it as success.
 */
package app.feature

import app.card.CardRefresh
import app.device.WidgetTemplate.RefreshType2
import app.card.TextUpdate
import app.device.message.Request
import app.device2.DeviceException
import app.proto.config.OrientationConfigMessage
import app.proto.config.OrientationValue
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.display.Orientation
import de.valtalor.core.model.display.RefreshType
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateStructure
import de.valtalor.core.sdk.intent.SetScreenArgumentException
import device.events.ScreenControl
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class DisplayCommandHandler : TelemetryBase(), ScreenControl {
    /**
     * Maps each orientation to the proto value of the same name. The when is exhaustive, so a new
     * Orientation constant needs a branch here.
     */
    private fun Orientation.toProtoOrientation() = when (this) {
        Orientation.NORTH -> OrientationValue.NORTH
        Orientation.EAST -> OrientationValue.EAST
        Orientation.SOUTH -> OrientationValue.SOUTH
        Orientation.WEST -> OrientationValue.WEST
    }

    private fun RefreshType.toProtoRefreshType() = when (this) {
        RefreshType.DEFAULT -> RefreshType2.DEFAULT
        RefreshType.PARTIAL_REFRESH -> RefreshType2.PARTIAL_REFRESH
        RefreshType.FULL_REFRESH -> RefreshType2.FULL_REFRESH
    }

    /**
     * Texts longer than maxLength keep their first maxLength - 2 characters followed by "...".
     * With maxLength 10, a 12-character text becomes 8 characters plus the dots, while texts of 10
     * or fewer characters pass through unchanged.
     */
    private fun truncateText(
        maxLength: Int,
        text: String
    ): String = if (text.length > maxLength) {
        "${text.substring(0, maxLength - 2)}..."
    } else {
        text
    }

    /**
     * Only the first field of an INFO_2 template counts as its info header. Every other field, and
     * every field of other templates, keeps its full text.
     */
    private fun isInfoHeaderField(
        index: Int,
        structure: ScreenTemplateStructure
    ) = index == 0 && structure == ScreenTemplateStructure.INFO_2

    private fun toTemplateField(
        id: Int,
        header: String,
        content: String,
        headerRight: String
    ): TextUpdate = TextUpdate.newBuilder().apply {
        setFieldId(id)
        setSetText(TextUpdate.TextContent.newBuilder().apply {
            setText(content)
            setHeader(header)
            setHeaderRight(headerRight)
        }.build())
    }.build()

    private fun ScreenTemplateData.toTemplateData() = CardRefresh.newBuilder().apply {
        setTemplateId(this@toTemplateData.templateStructure.id)
        setRefreshType(this@toTemplateData.refreshType.toProtoRefreshType())
        setTimeMs(this@toTemplateData.durationMs)
        // Fields keep their list order, and the index decides truncation. Index 0 of an INFO_2
        // template is shortened by truncateText with a limit of 10, and all others are sent as
        // given. Missing header texts become empty strings.
        fields.forEachIndexed { index, field ->
            addTemplateContents(
                toTemplateField(
                    id = field.id,
                    content = if (isInfoHeaderField(index, this@toTemplateData.templateStructure)) {
                        truncateText(
                            maxLength = 10,
                            text = field.text
                        )
                    } else {
                        field.text
                    },
                    header = field.header.orEmpty(),
                    headerRight = field.headerRight.orEmpty()
                )
            )
        }
    }.build()

    private fun ScreenTemplateData.toDisplayRequest() = Request.newBuilder().apply {
        setSetScreen(toTemplateData())
    }.build()

    override fun showScreen(request: PgCommand<ScreenTemplateData>): Completable = request.data.toDisplayRequest()?.run {
        deviceConnection()?.sendRequest(
            request = WearableApiWriteRequest(
                data = this
            ),
            takeOverQueue = request.params.replaceQueueFlag
        )?.flatMapCompletable {
            // mapStatusCode returns null for a successful status. Any other exception fails the
            // Completable below.
            val exception = WearableMessageMapper.mapStatusCode(statusCode = it.header.status)
            if (exception != null) {
                // The device cut over-long text to fit, so this still counts as success.
                if (exception is DeviceException.ContentTooLongException) {
                    Logger.tag("PGAPI")
                        .error(
                            "A provided header/content text was too long to be displayed and has been cut to fit the display!"
                        )
                    return@flatMapCompletable Completable.complete()
                }
                return@flatMapCompletable Completable.error(exception)
            }
            return@flatMapCompletable Completable.complete()
        } ?: Completable.error(DeviceException.InternalErrorException())
    } ?: Completable.error(SetScreenArgumentException("ERROR: Template ID not found!"))

    /**
     * The orientation request is built before the connection is checked, so it is built even when
     * the internal error is returned.
     */
    override fun setOrientation(request: PgCommand<Orientation>): Completable {
        val orientationConfig2 = Request.newBuilder().run {
            setSetDisplayOrientation(
                OrientationConfigMessage.newBuilder().apply {
                    setOrientation(request.data.toProtoOrientation())
                }.build()
            )
            build()
        }
        // The reply matters only through its status. Unlike showScreen, no exception is tolerated
        // here.
        return deviceConnection()?.sendRequest(
            request = WearableApiWriteRequest(
                data = orientationConfig2
            ),
            takeOverQueue = request.params.replaceQueueFlag
        )?.flatMapCompletable {
            val exception = WearableMessageMapper.mapStatusCode(statusCode = it.header.status)
            if (exception != null) {
                return@flatMapCompletable Completable.error(exception)
            }
            return@flatMapCompletable Completable.complete()
        } ?: Completable.error(DeviceException.InternalErrorException())
    }
}
