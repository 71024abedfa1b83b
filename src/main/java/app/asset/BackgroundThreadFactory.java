/*
 * Shared, stateless thread factory that gives every thread it creates the same fixed name, which
 * makes the background worker easy to spot.
 */
package app.asset;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

    private BackgroundThreadFactory() {}

    @Override
    public final Thread newThread(Runnable command) {
        return new Thread(command, "AssetPackBackgroundExecutor");
    }
}
