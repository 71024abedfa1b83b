/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for UploadCallback.
 */
package io.runtime.velmerix.transfer;

import io.runtime.velmerix.exception.VelmeRixException;

public interface UploadCallbacks {
    void onUploadProgress(int current, int total, long timestamp);

    void onUploadFailed(VelmeRixException error);

    void onUploadCancelled();

    void onUploadComplete();
}
