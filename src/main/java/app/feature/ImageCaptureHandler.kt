package app.feature

import app.device.message.DeviceMessage2
import app.device.message.Request
import app.device.message.StatusCode
import app.device2.DeviceException
import app.quality.QualityConfig
import capture.CaptureRequest
import capture.ImageConfig2
import capture.TriggerConfig
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgImage
import device.events.ImageRenderer
import factory.TelemetryBase
import logging.Logger
import image.Image
import image.ImageFormat
import image.Resolution
import io.reactivex.rxjava3.core.Single
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

/**
 * Handles image capture operations with the device. Provides functionality to request images from
 * the device camera based on specified configurations and process the returned image data.
 */
class ImageCaptureHandler : TelemetryBase(), ImageRenderer {

    /**
     * Builds the image configuration settings for the device camera based on the provided
     * [ImageConfig].
     *
     * @param config The moduleapi configuration specifying the desired resolution and JPEG quality.
     * @return ImageConfig2 instance with configured image format, resolution and quality settings.
     */
    private fun buildImageSettings(config: ImageConfig): ImageConfig2 {
        // The output format is always JPEG. Only resolution and quality come from the caller's
        // config.
        val imageSettingsBuilder =
            ImageConfig2.newBuilder()
                .apply {
                    setFormat(ImageFormat.JPEG)
                    // This `when` has no else branch, so a new ImageResolution value will not
                    // compile until it is mapped here. RESOLUTION_INVALID is passed on to the
                    // device, not rejected.
                    val resolution =
                        when (config.imageResolution) {
                            ImageResolution.RESOLUTION_1280_960 -> Resolution.RESOLUTION_1280_960
                            ImageResolution.RESOLUTION_640_480 -> Resolution.RESOLUTION_640_480
                            ImageResolution.RESOLUTION_320_240 -> Resolution.RESOLUTION_320_240
                            ImageResolution.RESOLUTION_INVALID -> Resolution.RESOLUTION_INVALID
                        }
                    setResolution(resolution)

                    val qualitySettings =
                        QualityConfig.newBuilder().apply {
                            // jpegQuality is copied as is, with no range check in this method.
                            setQualityPercent(config.jpegQuality)
                        }

                    setJpeg(qualitySettings.build())
                }
        return imageSettingsBuilder.build()
    }

    /**
     * Builds a complete capture request for the device camera.
     *
     * @param config The moduleapi configuration for the image capture.
     * @return Request containing the capture settings and trigger configuration.
     */
    private fun buildCaptureRequest(config: ImageConfig): Request {
        return Request
            .newBuilder()
            .apply {
                setCaptureImage(
                    CaptureRequest
                        .newBuilder()
                        .apply {
                            // captureTimeout sets the device trigger window. renderImage also adds
                            // it to its send timeout (10_000 + captureTimeout, e.g. 5_000 gives
                            // 15_000 ms), so the trigger ends well before the send gives up.
                            setTrigger(buildTriggerConfig(config))
                            setConfiguration(buildImageSettings(config))
                        }.build())
            }.build()
    }

    /**
     * Builds the trigger configuration for image capture based on the provided moduleapi.
     *
     * @param config The moduleapi configuration specifying the capture timeout.
     * @return TriggerConfig instance with interactive trigger type and specified timeout.
     */
    private fun buildTriggerConfig(config: ImageConfig): TriggerConfig {
        return TriggerConfig.newBuilder().run {
            // The trigger type is always interactive. Only the timeout varies per request.
            setType(TriggerConfig.TriggerType.TRIGGER_TYPE_INTERACTIVE)
            setTimeoutMilliseconds(config.captureTimeout)
            build()
        }
    }

    /**
     * Converts an Image instance to a PgImage for the moduleapi system.
     *
     * @receiver The source image containing the captured data and dimensions.
     * @return PgImage instance containing the image data, width and height.
     */
    private fun Image.toPgImage(): PgImage {
        Logger.log("handling image")
        return PgImage(
            bytes = data,
            width = width,
            height = height
        )
    }

    /**
     * Sends an image capture request to the device and handles the response. Builds the request
     * with the specified moduleapi settings and maps the device response to either a success case
     * with PgImage or appropriate DeviceException error.
     *
     * @param request The moduleapi payload containing image capture settings.
     * @return Single emitting either PgImage on success or DeviceException on failure.
     */
    override fun renderImage(request: PgCommand<ImageConfig>): Single<PgImage> =
        deviceConnection()
            ?.sendRequest(
                WearableApiWriteRequest(
                    data = buildCaptureRequest(request.data),
                    isHighPriorityRequired = true
                ),
                takeOverQueue = request.params.replaceQueueFlag,
                timeoutInMs = 10_000L + request.data.captureTimeout
            )?.flatMap { response: DeviceMessage2 ->
                Single.create<PgImage> { emitter ->
                    if (response.header.status === StatusCode.STATUS_CODE_SUCCESS) {
                        // The image is read only when the status is success. Every other status
                        // ends in onError.
                        emitter.onSuccess(response.image.toPgImage())
                    } else {
                        // A status with no mapped exception falls back to ResponseParseException.
                        // If deviceConnection() or sendRequest yields null, the result is
                        // InternalErrorException instead.
                        WearableMessageMapper.mapStatusCode(response.header.status)
                            ?.let(emitter::onError)
                            ?: emitter.onError(DeviceException.ResponseParseException())
                    }
                }
            } ?: Single.error(DeviceException.InternalErrorException())
}
