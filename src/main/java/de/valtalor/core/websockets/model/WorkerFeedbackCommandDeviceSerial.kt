/*
 * Exposes deviceSerial of a WorkerFeedbackCommand as a property reference; get casts its receiver,
 * so any other receiver type throws ClassCastException.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

private object WorkerFeedbackCommandDeviceSerial : PropertyReference1Impl(StreamsApiMessage.WorkerFeedbackCommand::class.java, "deviceSerial", "getDeviceSerial()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.WorkerFeedbackCommand).deviceSerial
    }
}
