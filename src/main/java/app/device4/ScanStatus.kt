package app.device4

import app.bluetooth.toErrorCode
import app.device.ResultCode

/**
 * Outcome of a scan, mapped to a ResultCode. ErrorStatus takes its code from the cause.
 */
sealed class ScanStatus {

    data class ErrorStatus(val cause: Throwable) : ScanStatus()
    object NoConfigStatus : ScanStatus()
    object SuccessStatus : ScanStatus()

    fun getStatus(): ResultCode = when (this) {
        is SuccessStatus -> ResultCode.SUCCESS
        is NoConfigStatus -> ResultCode.NO_SCANNER_CONFIGURATION
        is ErrorStatus -> cause.toErrorCode()
    }

    /**
     * Must stay in step with getStatus, because each branch names the same code.
     */
    fun getStatusName(): String = when (this) {
        is SuccessStatus -> ResultCode.SUCCESS.toString()
        is NoConfigStatus -> ResultCode.NO_SCANNER_CONFIGURATION.toString()
        is ErrorStatus -> cause.toErrorCode().toString()
    }
}
