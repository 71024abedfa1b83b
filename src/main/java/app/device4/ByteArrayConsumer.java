/*
 * Takes byte arrays through two separate callbacks, onFirst and onSecond.
 */
package app.device4;

// 通信・メッセージング
public interface ByteArrayConsumer {
    void onFirst(byte[] data);
    void onSecond(byte[] data);
}
