/*
 * Converts Professional to and from JSON with Moshi, mapping the avatar property to the
 * avatar_variants key. fromJson collects recognized keys into locals and records which optional
 * constructor arguments were present in a bitmask. It then creates the object through the cached
 * Kotlin defaults constructor and applies the three timestamps afterwards, and only the ones whose
 * keys appeared. toJson writes the same seven keys.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class ProfessionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Professional>() {
    /**
     * The when branches in fromJson rely on these positions: selectName returns 0 for id through 6
     * for updated_at, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname",
            "avatar_variants", "cachedAt", "created_at", "updated_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java,
            emptySet(), "avatar")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
            emptySet(), "cachedAt")

    /**
     * The constructor is looked up on first use and kept here, so later calls skip the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<Professional>? = null

    override fun fromJson(reader: JsonReader): Professional {
        var id: String? = null
        var name: String? = null
        var surname: String? = null
        var avatar: Avatar? = null
        var cachedAt: DateTime? = null
        var cachedAtSet = false
        var createdAt: DateTime? = null
        var createdAtSet = false
        var updatedAt: DateTime? = null
        var updatedAtSet = false
        // Bits 1 to 3 stand for name, surname and avatar; a set bit makes the constructor use that
        // parameter's default. Bit 0 stays set, since id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id throws here, and a missing id throws at construction, so
                // every returned Professional has an id.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    avatar = nullableAvatarAdapter.fromJson(reader)
                    // Example: name and avatar_variants are present but surname is not, so mask0 =
                    // -1 & 0xfffffffd & 0xfffffff7 = 0xfffffff5 and only surname (bit 2) takes its
                    // default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    // These properties are set after construction, so flags rather than mask bits
                    // record whether the key appeared, even with a null value.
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
        // The lookup lists the four property types, then the int mask, then the marker type, and
        // must match Professional's constructor or the reflective lookup throws.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: Professional::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Avatar::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The last argument fills the marker slot. A timestamp whose key was absent keeps the
        // value the instance already holds.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                name, surname, avatar, mask0, null).apply {
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) createdAt else this.createdAt
            this.updatedAt = if (updatedAtSet) updatedAt else this.updatedAt
        }
    }

    override fun toJson(writer: JsonWriter, value: Professional?) {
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
        // The key differs from the property name; it must stay equal to options entry 3 for
        // reading back.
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

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter").append('(').append("Professional").append(')')
        }
    }
}
