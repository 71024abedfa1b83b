package app.device4;

import rf.b_2;

// 通信・メッセージング
public interface ByteTransferSession {
    /**
     * sendBytes pairs raw data with a ProvisioningSource; sendPacket passes the source alone.
     */
    b_2 getStream();
    void sendPacket(ProvisioningSource packetRef);
    void sendBytes(byte[] data, ProvisioningSource packetRef);
}
