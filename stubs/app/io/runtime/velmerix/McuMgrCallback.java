/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrCallback: the answer to one asynchronous SMP request.
 */
package io.runtime.velmerix;

import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;

public interface McuMgrCallback<T extends McuMgrResponse> {
    void onResponse(T response);

    void onError(VelmeRixException error);
}
