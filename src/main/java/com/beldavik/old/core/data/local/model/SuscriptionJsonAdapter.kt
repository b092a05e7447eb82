/*
 * Converts Suscription to and from JSON objects with Moshi's reader and writer. fromJson reads
 * keys in any order. It records in a bit mask which optional constructor arguments appeared, then
 * builds the object through Kotlin's default-argument constructor, so absent keys keep their
 * declared defaults. The three timestamp properties are applied afterwards, and only when their
 * keys were present. toJson writes all fourteen keys, nulls included. The delegate adapters are
 * taken from the Moshi instance once, when the adapter is created.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import org.joda.time.DateTime
import org.joda.time.LocalDate

class SuscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Suscription>() {

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * depend on that position. Reordering or inserting names here shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "center_id",
        "user_id", "removed", "branch_building_id", "avatar_variants", "name", "surname",
        "phone", "birthday", "email", "cachedAt", "created_at", "updated_at")

    /**
     * This adapter does not accept null, so a JSON null for id ends parsing with an exception
     * instead of yielding a null id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "centerId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
        emptySet(), "removed")

    private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java,
        emptySet(), "avatar")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "cachedAt")

    /**
     * Caches the reflective constructor lookup. Volatile makes a lookup done on one thread visible
     * to the others, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Suscription>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Suscription)"

    override fun fromJson(reader: JsonReader): Suscription {
        // All bits start set, meaning "use the default". Reading parameter i clears bit i. For
        // example, if only id and center_id arrive, the mask is 0xfffffffd: bit 1 is cleared, and
        // bits 2 to 10 stay set, so those properties get their defaults. id has no default, so its
        // bit is not consulted.
        var localMask = -1
        var id: String? = null
        var centerId: String? = null
        var userId: String? = null
        var removed: Boolean? = null
        var evteNorId: String? = null
        var avatar: Avatar? = null
        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var birthday: LocalDate? = null
        var email: String? = null
        // These flags separate a key that was absent from one that was present with null. Only a
        // present key overwrites the value on the new instance.
        var cachedAtSet = false
        var cachedAt: DateTime? = null
        var createdAtSet = false
        var createdAt: DateTime? = null
        var updatedAtSet = false
        var updatedAt: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws here. A missing id key is caught later, when the
                // constructor is called.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> centerId = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xfffffffd.toInt() }
                2 -> userId =
                    nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xfffffffb.toInt() }
                3 -> removed =
                    nullableBooleanAdapter.fromJson(reader).also { localMask = localMask and 0xfffffff7.toInt() }
                4 -> evteNorId =
                    nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xffffffef.toInt() }
                5 -> avatar =
                    nullableAvatarAdapter.fromJson(reader).also { localMask = localMask and 0xffffffdf.toInt() }
                6 -> name =
                    nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xffffffbf.toInt() }
                7 -> surname =
                    nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xffffff7f.toInt() }
                8 -> phone =
                    nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xfffffeff.toInt() }
                9 -> birthday =
                    nullableLocalDateAdapter.fromJson(reader).also { localMask = localMask and 0xfffffdff.toInt() }
                10 -> email = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xfffffbff.toInt() }
                // The timestamps are not constructor parameters of Suscription, so they are
                // tracked with flags rather than mask bits.
                11 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                12 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                13 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the declared constructor order, followed by the Int mask
        // and the marker that Kotlin's default-argument constructor takes. Any change to the
        // class's properties needs this list changed too.
        val localConstructor: Constructor<Suscription> = constructorRef ?: Suscription::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, Avatar::class.java, String::class.java, String::class.java,
            String::class.java, LocalDate::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { constructorRef = it }
        // id is checked only after the whole object has been consumed. The trailing null fills the
        // marker parameter.
        val result = localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            centerId,
            userId,
            removed,
            evteNorId,
            avatar,
            name,
            surname,
            phone,
            birthday,
            email,
            localMask,
            null
        )
        // When a timestamp key was absent, the value the new instance already holds is kept.
        result.apply {
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) createdAt else this.createdAt
            this.updatedAt = if (updatedAtSet) updatedAt else this.updatedAt
        }
        return result
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers needing null output must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Suscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("center_id")
        nullableStringAdapter.toJson(writer, value.centerId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("branch_building_id")
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("avatar_variants")
        nullableAvatarAdapter.toJson(writer, value.avatar)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("birthday")
        nullableLocalDateAdapter.toJson(writer, value.birthday)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        // This key is camelCase, unlike the others. It matches options entry 11, so the value
        // survives a write-then-read round trip.
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
