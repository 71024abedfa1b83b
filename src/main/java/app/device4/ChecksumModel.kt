/*
 * Gson-mapped pair of asset lists, read from the JSON keys "fonts" and "keylayouts".
 */
package app.device4

import com.google.gson.annotations.SerializedName

data class ChecksumModel(
    @SerializedName("fonts")
    val fonts: List<AssetModel>,
    @SerializedName("keylayouts")
    val keyLayouts: List<AssetModel>
)
