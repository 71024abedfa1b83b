package app.asset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.Checks;
import app.di.InstanceProvider;

public final class UpdateListenerExecutorProvider implements InstanceProvider {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
        Checks.checkNotNull(service);
        return service;
    }
}
