package app.device4;

import io.reactivex.rxjava3.core.Completable;

// 通信・メッセージング
public interface ByteTransferSession {
    /**
     * sendBytes pairs raw data with a ProvisioningSource; sendPacket passes the source alone.
     */
    Completable getStream();
    void sendPacket(ProvisioningSource packetRef);
    void sendBytes(byte[] data, ProvisioningSource packetRef);
}
