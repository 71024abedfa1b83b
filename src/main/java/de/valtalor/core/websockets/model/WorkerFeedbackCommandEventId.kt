/*
 * Property reference for eventId of WorkerFeedbackCommand; get casts its receiver and reads
 * eventId, throwing ClassCastException for other types.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

private object WorkerFeedbackCommandEventId : PropertyReference1Impl(StreamsApiMessage.WorkerFeedbackCommand::class.java, "eventId", "getEventId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.WorkerFeedbackCommand).eventId
    }
}
