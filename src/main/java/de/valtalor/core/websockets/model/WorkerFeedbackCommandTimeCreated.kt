/*
 * Property reference for timeCreated of WorkerFeedbackCommand; get returns the long boxed as Any
 * and throws ClassCastException for other receiver types.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

private object WorkerFeedbackCommandTimeCreated : PropertyReference1Impl(StreamsApiMessage.WorkerFeedbackCommand::class.java, "timeCreated", "getTimeCreated()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.WorkerFeedbackCommand).timeCreated
    }
}
