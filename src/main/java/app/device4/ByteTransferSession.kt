package app.device4

import io.reactivex.rxjava3.core.Completable

// 通信・メッセージング
interface ByteTransferSession {
    /**
     * sendBytes pairs raw data with a ProvisioningSource; sendPacket passes the source alone.
     */
    val stream: Completable
    fun sendPacket(destination: ProvisioningSource)
    fun sendBytes(bytes: ByteArray, destination: ProvisioningSource)
}
