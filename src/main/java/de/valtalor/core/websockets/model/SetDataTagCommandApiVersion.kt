/*
 * Singleton property reference to SetDataTagCommand.apiVersion; get casts its receiver to that
 * command and returns the String getter's value.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagCommandApiVersion : PropertyReference1Impl(StreamsApiMessage.SetDataTagCommand::class.java, "apiVersion", "getApiVersion()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagCommand).apiVersion
    }
}
