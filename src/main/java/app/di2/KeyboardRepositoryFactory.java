/*
 * Supplies KeyboardSettings by resolving an IKeyboardController and passing it to
 * AppModule.provideKeyboardManager through the static provide. The returned value goes through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import app.device4.KeyboardSettings;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.keyboard.companion.IKeyboardController;
import javax.inject.Provider;

public final class KeyboardRepositoryFactory implements Factory<KeyboardSettings> {
    private final AppModule module;
    /**
     * The controller is fetched on each get(), so the settings object is built over whatever
     * controller this provider yields at that moment.
     */
    private final Provider<IKeyboardController> controller;

    public KeyboardRepositoryFactory(final AppModule module, final Provider<IKeyboardController> controller) {
        this.module = module;
        this.controller = controller;
    }

    public static KeyboardRepositoryFactory create(final AppModule module, final Provider<IKeyboardController> controller) {
        return new KeyboardRepositoryFactory(module, controller);
    }

    public static KeyboardSettings provide(final AppModule module, final IKeyboardController controller) {
        return Preconditions.checkNotNullFromProvides(module.provideKeyboardManager(controller));
    }

    @Override
    public KeyboardSettings get() {
        return provide(this.module, this.controller.get());
    }
}
