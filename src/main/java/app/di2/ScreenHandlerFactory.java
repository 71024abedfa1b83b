package app.di2;

import de.valtalor.core.model.display.ScreenTemplateDataHandler;
import app.di.b_2;
import app.di.d_2;

public final class ScreenHandlerFactory implements b_2<ScreenTemplateDataHandler> {
    private final AppModule module;

    public ScreenHandlerFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ScreenHandlerFactory create(AppModule appModule) {
        return new ScreenHandlerFactory(appModule);
    }

    /**
     * Only AppModule is needed. Every get() calls provideScreenTemplateDataHandler again, and
     * nothing is retained in this class.
     */
    public static ScreenTemplateDataHandler proxyProvide(AppModule appModule) {
        return d_2.c(appModule.provideScreenTemplateDataHandler());
    }

    @Override
    public ScreenTemplateDataHandler get() {
        return proxyProvide(module);
    }
}
