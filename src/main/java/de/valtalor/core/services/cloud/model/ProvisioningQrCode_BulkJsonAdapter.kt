/*
 * Reads and writes a Bulk provisioning QR code as a JSON object of six string fields. fromJson
 * walks the object key by key, matching names against options and keeping each value in a nullable
 * local. It builds the Bulk only after endObject and throws if any key was missing. toJson writes
 * the same six keys in a fixed order.
 */
package de.valtalor.core.services.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProvisioningQrCode_BulkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProvisioningQrCode.Bulk>() {
  /**
   * Option indexes 0 to 5 follow this order, and the when branches in fromJson rely on it;
   * reordering here shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "base_url", "gateway_id",
      "customer_id", "registration_path", "profile")

  /**
   * One String adapter is shared by all six fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProvisioningQrCode.Bulk").append(')')
    }

  override fun fromJson(reader: JsonReader): ProvisioningQrCode.Bulk {
    var token: String? = null
    var baseUrl: String? = null
    var gatewayId: String? = null
    var customerId: String? = null
    var registrationPath: String? = null
    var profile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key, including provisioning_type, yields -1 and is skipped with its value; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, which keeps it apart from a key that is absent.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "base_url", reader)
        2 -> gatewayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gatewayId", "gateway_id", reader)
        3 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customer_id", reader)
        4 -> registrationPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationPath", "registration_path", reader)
        5 -> profile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stagingEnvironment", "profile", reader)
      }
    }
    reader.endObject()
    // Absent keys are still null here and throw; for example, an object with five keys but no
    // profile fails on stagingEnvironment.
    return ProvisioningQrCode.Bulk(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "base_url", reader),
        gatewayId = gatewayId ?: throw Util.missingProperty("gatewayId", "gateway_id", reader),
        customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
        registrationPath = registrationPath ?: throw Util.missingProperty("registrationPath", "registration_path", reader),
        stagingEnvironment = profile ?: throw Util.missingProperty("stagingEnvironment", "profile", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProvisioningQrCode.Bulk?) {
    // Null is rejected, so nullable values need a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("base_url")
    stringAdapter.toJson(writer, value.baseUrl)
    writer.name("gateway_id")
    stringAdapter.toJson(writer, value.gatewayId)
    writer.name("customer_id")
    stringAdapter.toJson(writer, value.customerId)
    writer.name("registration_path")
    stringAdapter.toJson(writer, value.registrationPath)
    writer.name("profile")
    stringAdapter.toJson(writer, value.stagingEnvironment)
    writer.endObject()
  }
}
