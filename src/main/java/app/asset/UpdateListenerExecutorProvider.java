/*
 * Supplies a new single-thread executor on each get call, and its one worker thread is created and
 * named by UpdateListenerThreadFactory.
 */
package app.asset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.Preconditions;
import app.di.Provider;

public final class UpdateListenerExecutorProvider implements Provider {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
        Preconditions.checkNotNull(service);
        return service;
    }
}
