package app.device4

import com.google.gson.annotations.SerializedName

/**
 * One asset file listed in checksum.json. Two entries are equal when name and checksum match, which
 * means the scanner already holds that exact file.
 */
data class AssetModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("checksum")
    val checksum: String,
)
