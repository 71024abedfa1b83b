/*
 * Converts the Fleet part of a provisioning QR code to and from JSON with Moshi, using the single
 * key "fleet_provisioning_file_url". Reading walks the whole object, skips unknown keys and fails
 * unless that key appears with a non-null string. Writing always emits a one-key object.
 */
package de.valtalor.core.services.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProvisioningQrCode_FleetJsonAdapter(moshi: Moshi) : JsonAdapter<ProvisioningQrCode.Fleet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fleet_provisioning_file_url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fleetProvisioningFileUrl")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ProvisioningQrCode.Fleet")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProvisioningQrCode.Fleet {
        reader.beginObject()
        var fleetProvisioningFileUrl: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for the URL key and -1 for any other name; that name and its
            // value are skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here. If the key appears twice, the later value
                    // overwrites the earlier one.
                    fleetProvisioningFileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fleetProvisioningFileUrl",
                            "fleet_provisioning_file_url", reader)
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the variable is still null and missingProperty raises an
        // error instead of building a Fleet.
        return ProvisioningQrCode.Fleet(
            fleetProvisioningFileUrl = fleetProvisioningFileUrl ?: throw Util.missingProperty("fleetProvisioningFileUrl",
                    "fleet_provisioning_file_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProvisioningQrCode.Fleet?) {
        // Writing null throws; to emit JSON null, callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fleet_provisioning_file_url")
        stringAdapter.toJson(writer, value_.fleetProvisioningFileUrl)
        writer.endObject()
    }
}
