package app.device4

import app.bluetooth.toErrorCode
import app.device.ResultCode

/**
 * Outcome of a scan, mapped to a ResultCode. Error takes its code from the cause.
 */
sealed class ScanStatus {

    data class Error(val cause: Throwable) : ScanStatus()
    object NoConfigStatus : ScanStatus()
    object SuccessStatus : ScanStatus()

    fun getStatus(): ResultCode = when (this) {
        is SuccessStatus -> ResultCode.SUCCESS
        is NoConfigStatus -> ResultCode.NO_SCANNER_CONFIGURATION
        is Error -> cause.toErrorCode()
    }

    /**
     * Must stay in step with getStatus, because each branch names the same code.
     */
    fun getStatusName(): String = when (this) {
        is SuccessStatus -> ResultCode.SUCCESS.toString()
        is NoConfigStatus -> ResultCode.NO_SCANNER_CONFIGURATION.toString()
        is Error -> cause.toErrorCode().toString()
    }
}
