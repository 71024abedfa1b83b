/*
 * Holds the gateway's name, serialized by Gson under "name" and passable between Android
 * components as a Parcelable.
 */
package de.valtalor.core.services.cloud.model.gatewayinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GatewayInfo(
    @SerializedName("name")
    var gatewayName: String = ""
) : Parcelable {
    /**
     * A null string read from the parcel becomes "", keeping gatewayName non-null; the read order
     * must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gatewayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatewayInfo> {
        override fun createFromParcel(parcel: Parcel): GatewayInfo {
            return GatewayInfo(parcel)
        }

        override fun newArray(size: Int): Array<GatewayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
