/*
 * Captures one JPEG image from the connected device. A capture request is built from the
 * ImageConfig and streamed to the device, and each reply is status-checked before its header or
 * chunk data is fed into a ChunkAssembler created for that call. The stream is filtered until the
 * assembler reports DONE, and then the assembled image is emitted. The doOnNext step writes the
 * assembler's state and the later filter and flatMapSingle steps read it, so these steps depend on
 * running in that order for each message.
 */
package app.capture

import com.google.protobuf.ByteString

import capture.TriggerConfig
import capture2.CaptureConfig
import capture2.CaptureSettings
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgImage
import device.events.ImageRenderer
import factory.TelemetryBase
import image.ImageFormat
import image.Resolution
import app.quality.QualityConfig
import app.device.message.Request
import app.image.Chunk
import app.image.ImageHeader
import app.device2.DeviceException
import io.reactivex.rxjava3.core.Single
import ixnofen.WearableApiWriteRequest

class ImageCommandHandler : TelemetryBase(), ImageRenderer {

    private fun buildCaptureRequest(imageConfig: ImageConfig): Request {
        return Request.newBuilder()
            .setCaptureImageV2(
                CaptureConfig.newBuilder()
                    .setTrigger(buildTriggerConfig(imageConfig))
                    .setConfiguration(
                        buildImageParams(
                            imageConfig
                        )
                    )
                    .build()
            )
            .build()
    }

    private fun buildTriggerConfig(imageConfig: ImageConfig): TriggerConfig {
        return TriggerConfig.newBuilder()
            .setType(TriggerConfig.TriggerType.TRIGGER_TYPE_INTERACTIVE)
            .setTimeoutMilliseconds(imageConfig.captureTimeout)
            .build()
    }

    /**
     * The format is always JPEG. The when is an exhaustive expression over ImageResolution, so a
     * new enum value will not compile until it is mapped here.
     */
    private fun buildImageParams(imageConfig: ImageConfig): CaptureSettings {
        return CaptureSettings.newBuilder()
            .setFormat(ImageFormat.JPEG)
            .setResolution(
                when (imageConfig.imageResolution) {
                    ImageResolution.RESOLUTION_1280_960 -> Resolution.RESOLUTION_1280_960
                    ImageResolution.RESOLUTION_640_480 -> Resolution.RESOLUTION_640_480
                    ImageResolution.RESOLUTION_320_240 -> Resolution.RESOLUTION_320_240
                    ImageResolution.RESOLUTION_INVALID -> Resolution.RESOLUTION_INVALID
                }
            )
            .setJpeg(
                QualityConfig.newBuilder()
                    .setQualityPercent(imageConfig.jpegQuality)
                    .build()
            )
            .build()
    }

    override fun renderImage(request: PgCommand<ImageConfig>): Single<PgImage> {
        // Each call gets its own assembler, so chunks from separate captures never mix.
        val chunkAssembler = ChunkAssembler()

        // The stream timeout allows 10 seconds beyond the capture timeout, so a captureTimeout of
        // 5000 gives 15000 ms. With no connection, the result is an InternalErrorException error.
        return deviceConnection()?.streamRequest(
            request = WearableApiWriteRequest(buildCaptureRequest(request.data), true),
            timeoutInMs = request.data.captureTimeout.toLong() + 10000,
            takeOverQueue = request.params.replaceQueueFlag
        )
            ?.map(ResponseStatusChecker)
            ?.doOnNext {
                // Replies that carry neither parameters nor a chunk are ignored.
                when {
                    it.hasImageParametersV2() -> chunkAssembler.applyParameters(it.imageParametersV2)
                    it.hasImageChunkV2() -> chunkAssembler.addChunk(it.imageChunkV2)
                }
            }
            ?.filter {
                // Replies that leave the assembly incomplete are dropped. firstOrError takes the
                // first DONE and ends the stream, or it errors if the stream completes before
                // that.
                chunkAssembler.state == AssemblyState.DONE
            }
            ?.flatMapSingle { /* emit an image */
                Single.just(chunkAssembler.buildImage())
            }
            ?.firstOrError()
            ?: Single.error(DeviceException.InternalErrorException())
    }

    enum class AssemblyState {
        START, IN_PROGRESS, DONE
    }

    class ChunkAssembler {

        /**
         * The value -1 means no header has been seen yet. chunks.size is never -1, so the state
         * cannot reach DONE before applyParameters runs.
         */
        private var expectedChunkCount = -1
        private var lastChunkNumber = 0
        private var chunks = ArrayList<Chunk>()

        private var width: Int = 0
        private var height: Int = 0
        var state = AssemblyState.START
            private set

        /**
         * Chunks are sorted by chunkIndex before being concatenated, so an arrival order of 2, 0,
         * 1 still gives the bytes of 0, 1, 2. The list is emptied afterwards, but the state stays
         * DONE.
         */
        fun buildImage(): PgImage {
            if (state != AssemblyState.DONE)
                throw IllegalStateException("Getting image before all data returned is not allowed.")

            val imageBytes =
                ByteString.copyFrom(
                    this.chunks.sortedWith(ChunkSequenceComparator).map { it.chunkData.toByteArray() }
                        .toTypedArray()
                        .reduce { acc, chunk -> acc + chunk })

            chunks.clear()

            return PgImage(imageBytes, width, height)
        }

        fun applyParameters(params: ImageHeader) {
            this.expectedChunkCount = params.numberOfChunks
            this.width = params.width
            this.height = params.height
        }

        /**
         * The state is recomputed only here. It compares the number of stored chunks, duplicates
         * included, with the expected count from the header.
         */
        fun addChunk(chunkData: Chunk) {
            lastChunkNumber = chunkData.chunkIndex
            chunks.add(chunkData)

            state =
                if (chunks.size == expectedChunkCount)
                    AssemblyState.DONE
                else
                    AssemblyState.IN_PROGRESS
        }

        private object ChunkSequenceComparator : Comparator<Chunk> {
            override fun compare(first: Chunk?, second: Chunk?): Int {
                return compareValues(first?.chunkIndex, second?.chunkIndex)
            }
        }
    }
}
