/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrResponse: an SMP response, its return code ("rc") and its decoded CBOR payload.
 */
package io.runtime.velmerix.response;

import java.util.Collections;
import java.util.Map;

import io.runtime.velmerix.ReturnCode;

public class McuMgrResponse {
    private ReturnCode returnCode = ReturnCode.OK;
    private Map<String, Object> payload = Collections.emptyMap();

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

    /** The response's CBOR map as decoded (integers as Long). */
    public Map<String, Object> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, Object> payload) {
        this.payload = payload == null ? Collections.<String, Object>emptyMap() : payload;
        Object rc = this.payload.get("rc");
        returnCode = rc instanceof Number ? ReturnCode.valueOf(((Number) rc).intValue()) : ReturnCode.OK;
    }

    /** A number of the payload, or -1 when the device did not send it. */
    public long getLong(String key) {
        Object value = payload.get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }

    /** True when the device answered with rc 0 (or with no rc, which SMP means the same). */
    public boolean isSuccess() {
        return returnCode == ReturnCode.OK;
    }

    @Override
    public String toString() {
        return "McuMgrResponse(rc=" + returnCode + ", " + payload.keySet() + ")";
    }
}
