/*
 * Appends device log events as timestamped text lines to a per-device file that is chosen by the
 * device's serial number. logDeviceData pulls out the serial and the event, and writeLogEvent
 * resolves the file and appends one line; disposal has nothing to release.
 */
package app.device4

import android.annotation.SuppressLint

import de.valtalor.core.model.MarkLogEvent
import de.valtalor.core.model.PgDeviceLogData

import logging.Logger

import java.text.SimpleDateFormat
import java.util.Date

internal class DeviceLogFileWriter(
    private val logFileProvider: FileResolver
) : DeviceLogSink {

    @SuppressLint("SimpleDateFormat")
    private fun writeLogEvent(deviceId: String, event: MarkLogEvent) {
        // When the resolver returns null for this id, the event is dropped without any log
        // message.
        logFileProvider.resolveFile(deviceId)?.also { deviceLogFile ->
            val now = Date()

            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between writes.
            val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS")
            deviceLogFile.appendText("[${formatter.format(now)}] Event: $event\n")
        }
    }

    override fun logDeviceData(logData: PgDeviceLogData) {
        // Without a serial number there is no file to pick, so only a trace message is written.
        logData.deviceInfo.serialNumber?.let { deviceId ->
            logData.deviceLogEvent.also { event ->
                writeLogEvent(deviceId, event)
            }
        } ?: Logger.trace(
            "PgDevice serial number is null, can't record PgDevice log in file."
        )
    }

    override fun die() {
        // nothing to dispose
    }
}
