/*
 * Connects a WebSocket server to the Streams API. Incoming JSON is parsed and handed to the
 * messages handler. Replies, scanner-state events and button-press events are validated,
 * serialized and pushed to the server. Handling failures are turned into error events.
 * updateConfiguration controls the lifecycle: a different configuration stops the current server,
 * clears every subscription, then starts a server on the new port and resubscribes to events,
 * while a null configuration only stops it. The server reference and the shared disposer are the
 * mutable state, and stopping or restarting happens under the instance lock.
 */
package app.streams

import de.valtalor.core.model.WebSocketConfiguration
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.websockets.model.StreamsApiException
import de.valtalor.core.websockets.model.StreamsApiMessage
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import disposal.Disposer
import disposal.disposeBy
import timber.log.Timber
import org.valiktor.ConstraintViolationException
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.core.Single

/**
 * pgServerFactory builds the server from the port and this scheduler; by default it constructs
 * PgWebSocketServer directly.
 */
class WebSocketMessageHandler(
    private val streamsApiMessagesParser: MessagesParser,
    private val streamsApiMessagesHandler: StreamsApiMessagesHandler,
    private val scannerStateHelper: ScannerStateHelper,
    private val buttonPressHelper: ButtonPressHelper,
    private val deviceService: DeviceConnection,
    private val pgServerFactory: (PgWebSocketParams) -> PgWebSocketServer = ::pgWebServerFactory,
    private val installationIdProvider: DeviceIdSource
) : TaskScheduler {
    private companion object {
        fun pgWebServerFactory(params: PgWebSocketParams): PgWebSocketServer =
            PgWebSocketServer(params)
    }

    private var server: PgWebSocketServer? = null
    /**
     * Holds the event subscriptions, in-flight message handling and error-event sends alike, so
     * clearing it on stop cancels pending replies too.
     */
    private val disposer = Disposer.create()

    private fun subscribeToEvents() {
        scannerStateHelper.onScannerStateMessages()
            .subscribe(::sendOverWebSocket)
            .disposeBy(disposer)

        buttonPressHelper.onButtonPressMessages()
            .subscribe(::sendOverWebSocket)
            .disposeBy(disposer)
    }

    private fun onMessageHandledWithResponse(message: StreamsApiMessage) {
        Timber.d("Successful handling with response message")
        sendOverWebSocket(message)
    }

    private fun onHandledWithoutResponse() {
        Timber.d("Successful handling without response message")
    }

    private fun restartServer(configuration: WebSocketConfiguration?) {
        // stop the running server (if any) before a new one is created
        stopServer()

        // With a null configuration nothing is started, server stays null and later sends are
        // dropped.
        configuration?.let { it ->
            val params = PgWebSocketParams(it.port, this)

            server = pgServerFactory(params)
            server?.start()

            subscribeToEvents()
        }
    }

    private fun sendErrorResponse(error: Throwable) {
        // Any error that is not already a StreamsApiException is wrapped as UnknownException, so
        // the client always receives an ErrorEvent.
        val e = error as? StreamsApiException ?: StreamsApiException.UnknownException(
            "Unexpected error: ${error.message}", null
        )

        // error event carries the scanner serial number and the installation id
        val installationId = deviceService.observeDeviceState()
            .firstOrError()
            .flatMap { wrappedDevice ->
                wrappedDevice.value?.let { device ->
                    device.getDeviceInfo()
                } ?: Single.just(DeviceInfo())
            }
            .zipWith(installationIdProvider.getDeviceId())
            .map { (deviceData, installationId) ->
                StreamsApiMessage.ErrorEvent(
                    exception = e,
                    deviceSerial = deviceData.serialNumber
                        ?: "<Missing Scanner Serial Number Data>",
                    gatewaySerial = installationId
                )
            }

        // Only the first device state is read; with no device, an empty DeviceInfo gives a null
        // serial and the placeholder text is sent. If either source fails, the failure is only
        // logged and no error event goes out.
        installationId.subscribeBy(
            { error ->
                Timber.e(error, "Sending error response failed.")
                Timber.e("Sending error response failed. Error: ${error.message}")
            },
            { webSocketErrorMessage ->
                Timber.d("Sending error response success.")
                sendOverWebSocket(webSocketErrorMessage)
            }
        ).disposeBy(disposer)
    }

    /**
     * Rebuilt from the running server's port, so it is null exactly when no server exists.
     */
    private fun getCurrentConfiguration(): WebSocketConfiguration? =
        server?.let {
            WebSocketConfiguration(it.port)
        }

    private fun stopServer() {
        // Disposing first stops the helper subscriptions; restartServer subscribes again only
        // after the new server has started.
        disposer.clear()
        server?.stop()
        server = null
    }

    private fun validateMessage(message: StreamsApiMessage) {
        try {
            // Constraint violations are only logged under the SentryEvent tag; the message is
            // still sent afterwards.
            message.validate()
        } catch (e: ConstraintViolationException) {
            val exception = IllegalArgumentException(
                e.constraintViolations.toString(), e
            )

            Timber.tag("SentryEvent").w(exception)
        }
    }

    override fun updateConfiguration(configuration: WebSocketConfiguration?) {
        synchronized(this) {
            // WebSocketConfiguration equality decides whether to restart, and null compared with
            // no server counts as equal, so repeating null does nothing.
            if (configuration != getCurrentConfiguration()) {
                restartServer(configuration)
            }
        }
    }

    override fun onMessage(jsonMessage: String) {
        // fromCallable routes parse exceptions into the error path, so malformed JSON also
        // produces an error event. The handler's Maybe sends a reply on success and only logs when
        // empty.
        Single.fromCallable { streamsApiMessagesParser.parse(jsonMessage) }
            .flatMapMaybe {
                Timber.d("Parsed Streams Api message: $it")
                streamsApiMessagesHandler.handleMessage(it)
            }
            .subscribe(::onMessageHandledWithResponse, ::handleErrorResponse, ::onHandledWithoutResponse)
            .disposeBy(disposer)
    }

    override fun die() {
        scannerStateHelper.die()
        buttonPressHelper.die()
        streamsApiMessagesHandler.die()
        // The helpers and handler are shut down outside the lock; only the server teardown shares
        // the lock with updateConfiguration.
        synchronized(this) {
            stopServer()
        }
    }

    override fun sendOverWebSocket(message: StreamsApiMessage) {
        validateMessage(message)

        val constrained = message.ensureConstrained()
        val json = streamsApiMessagesParser.serialize(constrained)
        // Without a running server the serialized message is silently discarded.
        server?.sendMessage(json)
    }

    override fun handleErrorResponse(error: Throwable) {
        Timber.e(error, "Handling web socket message failed.")
        Timber.e("Handling web socket message failed. Error: ${error.message}")
        sendErrorResponse(error)
    }
}
