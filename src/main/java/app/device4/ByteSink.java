/*
 * Single-method sink that accepts a whole byte array per write call.
 */
package app.device4;

// 通信・メッセージング
public interface ByteSink {
    void write(byte[] data);
}
