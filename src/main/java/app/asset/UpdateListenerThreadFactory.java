/*
 * Shared, stateless thread factory that names every thread it makes "UpdateListenerExecutor", so
 * that the thread running update listeners can be told apart.
 */
package app.asset;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
    public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

    private UpdateListenerThreadFactory() {}

    @Override
    public final Thread newThread(Runnable command) {
        return new Thread(command, "UpdateListenerExecutor");
    }
}
