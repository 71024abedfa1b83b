/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * What a StateMachine run is asked to upload (mcumgr's DFU internals have no public name for it).
 */
package io.runtime.velmerix.dfu;

import android.util.Pair;

import java.util.List;

public class UploadRequest {
    public final Enum<?> mode;
    public final List<? extends Pair<Integer, ?>> images;
    public final boolean eraseSettings;
    public final boolean resetImmediately;

    public UploadRequest(Enum<?> mode, List<? extends Pair<Integer, ?>> images, boolean eraseSettings, boolean resetImmediately) {
        this.mode = mode;
        this.images = images;
        this.eraseSettings = eraseSettings;
        this.resetImmediately = resetImmediately;
    }
}
