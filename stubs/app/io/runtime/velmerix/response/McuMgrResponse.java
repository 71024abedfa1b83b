/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrResponse: an SMP response, here only its return code ("rc").
 */
package io.runtime.velmerix.response;

import io.runtime.velmerix.ReturnCode;

public class McuMgrResponse {
    private ReturnCode returnCode = ReturnCode.OK;

    public McuMgrResponse() {
    }

    public McuMgrResponse(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    /** True when the device answered with rc 0. */
    public boolean isSuccess() {
        return returnCode == ReturnCode.OK;
    }

    @Override
    public String toString() {
        return "McuMgrResponse(rc=" + returnCode + ")";
    }
}
