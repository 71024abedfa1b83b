package sdkapi

import android.os.RemoteCallbackList
import android.os.RemoteException
import app.device.ScannerMessage2
import app.transport.RequestHandler
import melbevex.MelbeVexClient
import melbevex.MelbeVexServer
import timber.log.Timber

/**
 * The binder SDK clients get from SdkService. A request arrives as the bytes of a ScannerMessage2
 * and is answered synchronously with the bytes of the ScannerMessage the request handler builds.
 * Registered clients also receive the events pushed with sendToClients.
 */
class SdkBinder(private val requestHandler: RequestHandler) : MelbeVexServer.Stub() {

    private val clients = RemoteCallbackList<MelbeVexClient>()

    /**
     * A request that cannot be parsed or handled reaches the client as IllegalArgumentException,
     * one of the exception types a binder call can carry back.
     */
    override fun relayBytes(clientBytes: ByteArray?): ByteArray {
        try {
            val request = ScannerMessage2.parseFrom(clientBytes ?: ByteArray(0))
            return requestHandler.execute(request).toByteArray()
        } catch (e: Exception) {
            Timber.w(e, "SDK request failed")
            throw IllegalArgumentException(e.message ?: e.javaClass.simpleName)
        }
    }

    override fun registerClient(token: MelbeVexClient?): Boolean =
        token != null && clients.register(token)

    override fun unregisterClient(token: MelbeVexClient?): Boolean =
        token != null && clients.unregister(token)

    /**
     * Sends the message to every registered client. A client that fails to receive it is logged
     * and skipped; clients whose process died are dropped by RemoteCallbackList.
     */
    fun sendToClients(message: ScannerMessage2) {
        val bytes = message.toByteArray()
        synchronized(clients) {
            val count = clients.beginBroadcast()
            try {
                for (i in 0 until count) {
                    try {
                        clients.getBroadcastItem(i).exchangeBytes(bytes)
                    } catch (e: RemoteException) {
                        Timber.w(e, "Could not deliver SDK event to a client")
                    }
                }
            } finally {
                clients.finishBroadcast()
            }
        }
    }
}
