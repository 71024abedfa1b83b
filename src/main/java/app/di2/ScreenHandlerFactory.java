/*
 * Supplies a ScreenTemplateDataHandler from AppModule.provideScreenTemplateDataHandler, which
 * takes no arguments. get() goes through proxyProvide, so a null from the module is thrown as
 * NullPointerException.
 */
package app.di2;

import de.valtalor.core.model.display.ScreenTemplateDataHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenHandlerFactory implements Factory<ScreenTemplateDataHandler> {
    private final AppModule module;

    public ScreenHandlerFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ScreenHandlerFactory create(AppModule appModule) {
        return new ScreenHandlerFactory(appModule);
    }

    public static ScreenTemplateDataHandler proxyProvide(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideScreenTemplateDataHandler());
    }

    @Override
    public ScreenTemplateDataHandler get() {
        // The module method runs on each call, and no result is cached here.
        return proxyProvide(module);
    }
}
