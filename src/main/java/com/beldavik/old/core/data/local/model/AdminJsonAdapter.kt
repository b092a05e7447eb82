/*
 * Converts JSON objects into Admin instances and back. fromJson reads the keys in any order, then
 * builds the instance through the Admin constructor that accepts a default mask. That constructor
 * is looked up once and cached. cachedAt, created_at and updated_at are assigned after
 * construction, and only when their key was present. toJson emits the same seven keys that
 * fromJson recognises.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * JsonAdapter provided to Moshi for [Admin] serialization
 */
class AdminJsonAdapter(moshi: Moshi) : JsonAdapter<Admin>() {

    @Volatile
    private var constructorRef: Constructor<Admin>? = null

    /**
     * The position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname", "avatar_variants", "cachedAt", "created_at", "updated_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java, emptySet(), "avatar")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "cachedAt")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Admin" + ")"
    }

    override fun fromJson(reader: JsonReader): Admin? {
        var id: String? = null
        var name: String? = null
        var surname: String? = null
        var avatar: Avatar? = null
        var cachedAt: DateTime? = null
        var cachedAtSet: Boolean = false
        var createdAt: DateTime? = null
        var createdAtSet: Boolean = false
        var updatedAt: DateTime? = null
        var updatedAtSet: Boolean = false
        // A cleared bit marks a constructor parameter that was present in the JSON;
        // set bits make the synthetic constructor use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name that is not listed in options. Known names map to 0..6, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id throws here. A missing id is reported later by
                    // missingProperty.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 for name. If name and avatar_variants both arrive, mask0
                    // becomes 0xfffffff5, so only surname still takes its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    avatar = nullableAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // cachedAt is not a constructor parameter. The flag separates an absent key,
                    // which keeps the constructed value, from an explicit null, which overwrites
                    // it.
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                5 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                6 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The types must match Admin's parameters in order (String, String, String, Avatar),
            // followed by the int mask and the marker. Changing the data class means updating this
            // list and the mask bits.
            localConstructor = Admin::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Avatar::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Passes mask0 and a null marker, so parameters whose bits are still set receive their
        // declared defaults.
        val result = localConstructor!!.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name, surname, avatar, mask0, null)
        result.cachedAt = if (cachedAtSet) cachedAt else result.cachedAt
        result.createdAt = if (createdAtSet) createdAt else result.createdAt
        result.updatedAt = if (updatedAtSet) updatedAt else result.updatedAt
        return result
    }

    override fun toJson(writer: JsonWriter, value: Admin?) {
        // Null input throws instead of writing JSON null. Wrapping the adapter in nullSafe()
        // handles that case.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("avatar_variants")
        nullableAvatarAdapter.toJson(writer, value.avatar)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
