/*
 * Property reference to SetDataTagCommand.timeCreated; the getter's primitive long is boxed by
 * get, so the result is never null.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagCommandTimeCreated : PropertyReference1Impl(StreamsApiMessage.SetDataTagCommand::class.java, "timeCreated", "getTimeCreated()J", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagCommand).timeCreated
    }
}
