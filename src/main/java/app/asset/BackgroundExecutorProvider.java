package app.asset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.Checks;
import app.di.InstanceProvider;

public final class BackgroundExecutorProvider implements InstanceProvider {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
        Checks.checkNotNull(service);
        return service;
    }
}
