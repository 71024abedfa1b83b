package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Singleton property reference to WorkerFeedbackCommand.apiVersion; get casts its receiver to that
 * command class and returns the String value.
 */
internal object WorkerFeedbackCommandApiVersion : PropertyReference1Impl(StreamsApiMessage.WorkerFeedbackCommand::class.java, "apiVersion", "getApiVersion()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.WorkerFeedbackCommand).apiVersion
    }
}
