/*
 * Supplies an IKeyboardController. get() resolves a Context and passes it, with the held
 * AppModule, to provideKeyboardController through the static provide. The result is returned as
 * Preconditions.checkNotNullFromProvides gives it back. KeyboardRepositoryFactory takes a
 * Provider<IKeyboardController>, which a factory of this type can fill.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.keyboard.companion.IKeyboardController;
import javax.inject.Provider;

public final class KeyboardControllerFactory implements Factory<IKeyboardController> {
    private final AppModule module;
    private final Provider<Context> context;

    public KeyboardControllerFactory(final AppModule module, final Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static KeyboardControllerFactory create(final AppModule module, final Provider<Context> context) {
        return new KeyboardControllerFactory(module, context);
    }

    public static IKeyboardController provide(final AppModule module, final Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideKeyboardController(context));
    }

    @Override
    public IKeyboardController get() {
        return provide(this.module, this.context.get());
    }
}
