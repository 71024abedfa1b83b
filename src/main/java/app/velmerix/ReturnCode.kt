/*
 * Boolean shortcuts telling whether a ReturnCode equals OK or differs from it.
 */
package app.velmerix

import io.runtime.velmerix.ReturnCode

internal val ReturnCode.isOk
    get() = this == ReturnCode.OK

internal val ReturnCode.isNotOk
    get() = this != ReturnCode.OK
