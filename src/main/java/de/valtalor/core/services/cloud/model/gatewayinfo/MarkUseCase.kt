/*
 * Lists the use cases a mark can serve, mapped by Gson to their capitalized names and parceled by
 * ordinal.
 */
package de.valtalor.core.services.cloud.model.gatewayinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class MarkUseCase : Parcelable {
    @SerializedName(value = "Picking")
    Picking,

    @SerializedName(value = "Assembly")
    Assembly,

    @SerializedName(value = "Packing")
    Packing,

    @SerializedName(value = "Staging")
    Staging;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the ordinal is written, so reordering or inserting constants changes which value a
        // stored parcel restores.
        parcel.writeInt(this.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkUseCase> {
        override fun createFromParcel(parcel: Parcel): MarkUseCase {
            // An index outside values() throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<MarkUseCase?> {
            return arrayOfNulls(size)
        }
    }
}
