/*
 * Supplies a new single-thread executor on each get call, and its one worker thread is created by
 * BackgroundThreadFactory.
 */
package app.asset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.Preconditions;
import app.di.Provider;

public final class BackgroundExecutorProvider implements Provider {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
        Preconditions.checkNotNull(service);
        return service;
    }
}
