/*
 * Adapts a DeviceCallback into a DeviceConnection by splitting the (field, bytes) pairs from
 * getDeviceInfoMap three ways: WAPI payloads are parsed into DeviceMessage objects, BARCODE
 * segments are assembled into scan events, and every other field except UNKNOWN is replayed as a
 * raw device-info entry. Parsed messages are divided into notifications for observers, responses
 * matched to outgoing requests by correlation id, and incoming requests, each of which is answered
 * as not supported. An outgoing request waits for a slot from CommandQueue, takes the next id from
 * requestIdCounter, is registered in pendingRequests and is written through onCommandResult. Each
 * reply or error then calls requestNext to release the queue. die clears the queue and disposes
 * the stream subscriptions.
 */
package de.valtalor.core.ble.transport

import de.valtalor.core.model.BarcodeUtils
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.deviceinfo.DeviceInfoTopic
import de.valtalor.core.model.deviceinfo.RawDeviceInfoEntry
import app.ble.transport.DeviceCallback
import app.ble.transport.DeviceConnection
import app.ble.transport.DeviceInfoField
import disposal.Disposer
import disposal.addTo
import app.device2.DeviceException
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import io.reactivex.rxjava3.subjects.Subject
import app.device.message.DeviceMessage
import app.device.message.MessageHeader
import app.device.message.Request
import app.device.message.RequestHeader
import app.device.message.DeviceMessage2 as Response
import app.device.message.StatusCode
import ixnofen.SegmentAssembler
import ixnofen.WearableApiWriteRequest

class BleWapiTransport(
    private val transportLayer: DeviceCallback
) : DeviceConnection {

    companion object

    /**
     * Receives the BARCODE segments appended in init; each assembled byte array it outputs becomes
     * one scan event.
     */
    private val barcodeBuffer = SegmentAssembler()
    /**
     * The connection flag is read when each assembled barcode is converted, not when this property
     * is created.
     */
    private val scannedBarcodes: Observable<ScannedBarcodeEventData> = barcodeBuffer.getOutput()
        .map {
            BarcodeUtils.byteArrayToScannedBarcodeEventData(it, transportLayer.isConnected)
        }
    override fun observeScannedBarcodes(): Observable<ScannedBarcodeEventData> = scannedBarcodes

    /**
     * A ReplaySubject hands every entry seen so far to late subscribers, and it also passes on the
     * source's completion or error.
     */
    private val deviceInfoSubject: Subject<RawDeviceInfoEntry> = ReplaySubject.create()
    override fun getRawDeviceInfo(): Observable<RawDeviceInfoEntry> = deviceInfoSubject

    /**
     * andIncrement returns the current value before increasing it, so the first request gets id 1
     * and the next gets 2.
     */
    private val requestIdCounter = AtomicLong(1)
    /**
     * Maps a correlation id to the number of responses still expected. A send stores 1, and an
     * ImageParametersV2 response replaces that with its chunk count.
     */
    private val pendingRequests: ConcurrentSkipListMap<Long, Int> =
        ConcurrentSkipListMap()

    /**
     * The fallback is attached to the inner fromCallable, so a payload that fails to parse yields
     * an empty message instead of ending this stream for every later payload. This chain is not
     * shared, so each subscriber, including every pending request, parses each payload itself.
     */
    private val messages: Observable<DeviceMessage> = transportLayer.getDeviceInfoMap()
        .filter { it.first == DeviceInfoField.WAPI }
        .map { it.second }
        .concatMap { bytes -> Observable.fromCallable { DeviceMessage.parseFrom(ByteArrayInputStream(bytes)) }
        .onErrorReturn {
            Timber.e(it, "Could not parse message from Device.")
            DeviceMessage.newBuilder().build()
        } }

    private val notifications: Observable<Response> = messages
        .filter { it.typeCase == DeviceMessage.TypeCase.NOTIFICATION }
        .map { it.notification }
    override fun observeDevice(): Observable<Response> = notifications

    /**
     * Read by responseSubscription for bookkeeping and, separately, by each in-flight request,
     * which filters for its own correlation id.
     */
    private val responses: Observable<Response> = messages
        .filter { it.typeCase == DeviceMessage.TypeCase.RESPONSE }
        .map { it.response }

    private val requests: Observable<Request> = messages
        .filter { it.typeCase == DeviceMessage.TypeCase.REQUEST }
        .map { it.request }

    /**
     * Each incoming request is answered by writing a message that carries only a
     * MESSAGE_NOT_SUPPORTED status, with takeOverQueue set to false.
     */
    private val requestSubscription: Disposable = requests.map {
        Timber.d("Received unsupported command from MARK")
        transportLayer.onCommandResult(buildNotSupportedResponse(), false)
    }.subscribe()

    /**
     * Bookkeeping runs independently of the waiting request's own filter: a response logged here
     * as unexpected still reaches any subscriber that matches its correlation id.
     */
    private val responseSubscription = responses.subscribe { response ->
        Timber.d("WAPI received response: $response")
        val correlationId = response.header.correlation
        Timber.d("Received response with correlationId: $correlationId")
        if (trackPendingResponse(pendingRequests, response, correlationId).not()) {
            logUnexpectedResponse()
        }
    }

    private val disposables = Disposer.create()
    private val dataSubscriptions = Disposer.create()
    /**
     * Serialises outgoing commands. enqueue and replaceCommand return a Single that signals when
     * the command may be sent, along with the priority flag that is then used for the send.
     */
    private val commandQueue = CommandQueue()

    /**
     * Runs after the property initialisers above, so the response and request subscriptions are
     * already active and barcodeBuffer and deviceInfoSubject already exist.
     */
    init {
        transportLayer.getDeviceInfoMap()
            .filter {
                Timber.d("Got data from: ${it.first}")
                // For example, a WAPI pair is dropped here because the messages stream handles it,
                // and a BARCODE pair goes only to the subscription below.
                it.first !in arrayOf(DeviceInfoField.UNKNOWN, DeviceInfoField.WAPI, DeviceInfoField.BARCODE)
            }
            .map { RawDeviceInfoEntry(DeviceInfoTopic.fromDataTopic(it.first), it.second)}
            .subscribe(deviceInfoSubject::onNext, deviceInfoSubject::onError, deviceInfoSubject::onComplete)
            .addTo(dataSubscriptions)

        transportLayer.getDeviceInfoMap()
            .filter { it.first == DeviceInfoField.BARCODE }
            .subscribe { barcodeBuffer.appendSegment(it.second) }
            .addTo(dataSubscriptions)
    }


    private fun buildCorrelationId(id: Long): RequestHeader =
        RequestHeader.newBuilder().apply { correlation = id }.build()

    /**
     * Returns whether the response belonged to a tracked request. Example: ImageParametersV2 with
     * 3 chunks stores 3; the three ImageChunkV2 responses then leave 2, 1 and 0, and at 0 the
     * transport is reset and the entry removed. A chunk with no entry counts as (1 - 1) = 0 and
     * resets at once. Both image cases always return true.
     */
    private fun trackPendingResponse(
        map: ConcurrentSkipListMap<Long, Int>,
        response: Response,
        correlationId: Long
    ): Boolean {
        // Update from value set in request
        return when {
            response.hasImageParametersV2() -> {
                map[correlationId] = response.imageParametersV2.numberOfChunks
                true
            }

            response.hasImageChunkV2() -> {
                val remainingResponses = (map[correlationId] ?: 1) - 1
                map[correlationId] = remainingResponses

                // Reset the transport after all the image chunks have been received
                if (remainingResponses == 0) {
                    resetTransport()
                    map.remove(correlationId)
                }
                true
            }

            else -> {
                // Any other response clears its entry and counts as expected only if an entry was
                // present.
                map.remove(correlationId) != null
            }
        }
    }

    /**
     * The response header sets only the status, so it carries no correlation id.
     */
    private fun buildNotSupportedResponse(): DeviceMessage {
        val builder: DeviceMessage.DeviceMessageBuilder = DeviceMessage.newBuilder()
        val responseBuilder: Response.Builder = Response.newBuilder()
        responseBuilder.setHeader(
            MessageHeader.newBuilder().setStatus(StatusCode.STATUS_CODE_MESSAGE_NOT_SUPPORTED).build()
        )
        builder.response = responseBuilder.build()
        return builder.build()
    }

    /**
     * Builds a fresh request holding only the generated correlation header and the single
     * operation copied from the input, so any header on the caller's request is not sent.
     */
    private fun toWapiRequest(request: Request, id: Long): DeviceMessage {
        val builder: DeviceMessage.DeviceMessageBuilder = DeviceMessage.newBuilder()
        val requestBuilder = Request.newBuilder()
        requestBuilder.header = buildCorrelationId(id)

        when (request.operationCase) {
            // Thrown inside the senders' flatMap, this reaches the caller as an error of the
            // returned stream, and nothing is written.
            null, Request.OperationCase.OPERATION_NOT_SET -> {
                throw IllegalStateException("Operation needs to be set!")
            }
            Request.OperationCase.SCAN -> requestBuilder.scan = request.scan
            Request.OperationCase.PLAY_SEQUENCE -> requestBuilder.playSequence = request.playSequence
            Request.OperationCase.SET_SCREEN -> requestBuilder.setScreen = request.setScreen
            Request.OperationCase.CAPTURE_IMAGE -> requestBuilder.captureImage = request.captureImage
            Request.OperationCase.CAPTURE_IMAGE_V2 -> requestBuilder.captureImageV2 = request.captureImageV2
            Request.OperationCase.SET_DEFAULT_FEEDBACK_SEQUENCE_MODE -> requestBuilder.setDefaultFeedbackSequenceMode =
                request.setDefaultFeedbackSequenceMode
            Request.OperationCase.CAPABILITIES -> requestBuilder.capabilities = request.capabilities
            Request.OperationCase.SUBSCRIBE -> requestBuilder.subscribe = request.subscribe
            // GET_DEVICE_INFO always sends the empty default payload instead of copying the
            // caller's.
            Request.OperationCase.GET_DEVICE_INFO -> requestBuilder.setGetDeviceInfo(app.proto3.EmptyMessage.getDefaultInstance())
            Request.OperationCase.GET_BATTERY_STATE -> throw TODO()
            Request.OperationCase.SET_DISPLAY_ORIENTATION -> requestBuilder.setDisplayOrientation =
                request.setDisplayOrientation
            Request.OperationCase.SET_DEVICE_CONFIG -> requestBuilder.setDeviceConfig = request.setDeviceConfig
            Request.OperationCase.SET_TRIGGERS_BLOCK -> requestBuilder.setTriggersBlock = request.setTriggersBlock
            Request.OperationCase.STREAM_LOGS -> requestBuilder.streamLogs = request.streamLogs
            Request.OperationCase.ECHO -> requestBuilder.echo = request.echo
            Request.OperationCase.STOP_CONTINUOUS_SCAN_SESSION -> requestBuilder.stopContinuousScanSession = request.stopContinuousScanSession
            Request.OperationCase.PLAY_CONTINUOUS_SCAN_SESSION_FEEDBACK -> requestBuilder.playContinuousScanSessionFeedback = request.playContinuousScanSessionFeedback
            Request.OperationCase.SET_TEMPORARY_CONFIG -> requestBuilder.setTemporaryConfig = request.setTemporaryConfig
            else -> {
                // For unlisted cases the request is still built and sent, carrying only the
                // header.
                Timber.i("Request operation case: ${request.operationCase} not handled at the moment.")
            }
        }
        builder.request = requestBuilder.build()
        return builder.build()
    }

    /**
     * The request is written only once responses are being watched, so a quick reply with the
     * matching correlation id cannot be lost. A TimeoutException becomes
     * DeviceException.TimeoutException2; other errors pass through unchanged.
     */
    private fun sendWapiRequest(request: DeviceMessage, timeoutInMs: Long = 10_000L, takeOverQueue: Boolean = false): Single<Response> {
        Timber.d("WAPI sending w-api request: $request")

        // The timeout counts from subscription. doOnEvent sits before the error mapping, so it
        // also runs on a timeout; on a takeover send it resets the transport before the queue is
        // released.
        return responses
            .filter { it.header.getCorrelation() == request.request.header.getCorrelation() }
            .firstOrError()
            .timeout(timeoutInMs, TimeUnit.MILLISECONDS)
            .doOnEvent { _, _ ->
                if (takeOverQueue) {
                    resetTransport()
                }

                commandQueue.requestNext()
            }.onErrorResumeNext {
                if (it is TimeoutException) {
                    Single.error(DeviceException.TimeoutException2())
                } else {
                    Single.error(it)
                }
            }
            .doOnSubscribe {
                Timber.d("Subscribed. Sending now")
                transportLayer.onCommandResult(request, takeOverQueue)
            }
    }

    private fun sendWapiRequestStream(request: DeviceMessage, timeoutInMs: Long, takeOverQueue: Boolean): Observable<Response> {
        Timber.d("WAPI sending w-api request: $request")

        // Unlike the single variant, this passes on every response with the matching id. The
        // timeout applies to the gap before each one, and the stream ends only through an error,
        // disposal or completion of the device stream.
        return responses
            .filter { it.header.getCorrelation() == request.request.header.getCorrelation() }
            .timeout(timeoutInMs, TimeUnit.MILLISECONDS)
            .doOnNext {
                // Each matching response releases the queue for the next command. Takeover sends
                // get no transport reset here.
                commandQueue.requestNext()
            }
            .doOnError {
                commandQueue.requestNext()
            }.onErrorResumeNext {
                if (it is TimeoutException) {
                    Observable.error(DeviceException.TimeoutException2())
                } else {
                    Observable.error(it)
                }
            }
            .doOnSubscribe {
                Timber.d("Subscribed. Sending now")
                transportLayer.onCommandResult(request, takeOverQueue)
            }
    }

    /**
     * The id is taken only once the queue grants the slot, so ids follow the order of sending
     * rather than the order of the calls.
     */
    override fun streamRequest(request: WearableApiWriteRequest, timeoutInMs: Long, takeOverQueue: Boolean): Observable<Response> {
        return (if (takeOverQueue) {
            commandQueue.replaceCommand(request)
        } else {
            commandQueue.enqueue(request)
        })
            .toObservable()
            .flatMap {
                val currentRequestId = requestIdCounter.andIncrement
                pendingRequests[currentRequestId] = 1
                sendWapiRequestStream(toWapiRequest(request.data, currentRequestId), timeoutInMs, it.isHighPriorityRequired)
            }

    }

    override fun sendRequest(request: WearableApiWriteRequest, timeoutInMs: Long, takeOverQueue: Boolean): Single<Response> {
        return (if (takeOverQueue) {
            commandQueue.replaceCommand(request)
        } else {
            commandQueue.enqueue(request)
        }).flatMap {
            val currentRequestId = requestIdCounter.andIncrement
            pendingRequests[currentRequestId] = 1
            // The flag passed on is the queue's isHighPriorityRequired, not the caller's
            // takeOverQueue.
            sendWapiRequest(toWapiRequest(request.data, currentRequestId), timeoutInMs, it.isHighPriorityRequired)
        }
    }

    override fun die() {
        // Blocks the calling thread until the queue has been cleared. materialize turns a failure
        // into a value, so it is logged here instead of being thrown.
        commandQueue.clearQueue(CommandQueue.CancelledByDisconnectException()).materialize<Any>().blockingGet().error?.let {
            Timber.w(
                it,
                "Error during clearing queue for disconnect!"
            )
        }
        responseSubscription.dispose()
        disposables.dispose()
        dataSubscriptions.dispose()
        requestSubscription.dispose()
    }

    private fun logUnexpectedResponse()  {
        Timber.e("Unexpected response received, ignoring it!")
    }

    private fun resetTransport()  {
        // Reports connection state 0 to the transport layer. It is used after the last image chunk
        // and after a takeover request completes.
        transportLayer.onConnectionState(0)
    }
}
