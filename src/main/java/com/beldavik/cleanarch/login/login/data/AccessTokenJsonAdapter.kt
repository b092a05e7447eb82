/*
 * Converts AccessToken to and from JSON. fromJson matches each key by its index in options, keeps
 * values in locals and clears a mask bit for each defaulted parameter it reads. It then calls the
 * class's synthetic defaults constructor, cached in constructorRef, so parameters never seen get
 * their declared defaults. toJson writes all seven keys in a fixed order.
 */
package com.beldavik.cleanarch.login.login.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessToken>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 6 depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "serial", "resource_id",
      "resource_type", "created_at", "updated_at", "api_access_key_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "serial")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "apiAccessKeyId")

  /**
   * Volatile makes a constructor found by one thread visible to others; two threads may both look
   * it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<AccessToken>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AccessToken").append(')') }

  override fun fromJson(reader: JsonReader): AccessToken {
    var id: String? = null
    var serial: String? = null
    var resourceId: String? = null
    var resourceType: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var apiAccessKeyId: Int? = null
    // A set bit n means constructor parameter n takes its default. Example: JSON with only id,
    // resource_id and created_at leaves mask0 at 0xffffffef, so resourceType and updatedAt become
    // "" and apiAccessKeyId 0, while serial, having no default, is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here; a key that never appears is caught later by
          // missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          serial = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          resourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceId",
              "resource_id", reader)
        }
        3 -> {
          resourceType = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null stays null
          // instead of becoming the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          apiAccessKeyId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: AccessToken::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Integer::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        serial,
        resourceId ?: throw Util.missingProperty("resourceId", "resource_id", reader),
        resourceType,
        createdAt,
        updatedAt,
        apiAccessKeyId,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: AccessToken?) {
    // This adapter rejects null values; the message tells callers to wrap it with nullSafe
    // instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("serial")
    nullableStringAdapter.toJson(writer, value.serial)
    writer.name("resource_id")
    stringAdapter.toJson(writer, value.resourceId)
    writer.name("resource_type")
    nullableStringAdapter.toJson(writer, value.resourceType)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("api_access_key_id")
    nullableIntAdapter.toJson(writer, value.apiAccessKeyId)
    writer.endObject()
  }
}
