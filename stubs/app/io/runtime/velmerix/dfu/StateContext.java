/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * The settings and current state of a StateMachine run (mcumgr's DFU internals have no public name for it).
 */
package io.runtime.velmerix.dfu;

public class StateContext<S, T> {
    private final S settings;
    private final T state;

    public StateContext(S settings, T state) {
        this.settings = settings;
        this.state = state;
    }

    public S getSettings() {
        return settings;
    }

    public T getState() {
        return state;
    }
}
