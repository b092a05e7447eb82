/*
 * Converts User to and from a JSON object through Moshi, mapping eleven JSON keys to User's
 * properties, for example avatar_variants to avatar. fromJson reads keys in any order into local
 * variables and records in a bitmask which ones were present. It then builds User through a
 * constructor that also takes that mask, so absent keys fall back to User's defaults. toJson
 * writes every property under the same keys, so its output parses back. The per-type delegate
 * adapters come from the Moshi instance passed in, and the resolved constructor is cached across
 * calls.
 */
package com.beldavik.cleanarch.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.beldavik.old.core.data.local.model.Avatar
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

class UserJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<User>(){

    /**
     * selectName returns the index of the matched name in this list, so this order fixes the
     * numbers of the when branches in fromJson; an unknown key yields -1.
     */
    private val options = JsonReader.Options.of("id", "name", "surname", "email", "phone",
        "avatar_variants", "tos_signed", "tos_signed_at", "gender", "birthday",
        "email_verified")

    /**
     * One String adapter serves all seven string properties, just as one Boolean adapter serves
     * both flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter(Avatar::class.java, emptySet(), "avatar")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "tosSigned")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

    /**
     * Volatile so a constructor resolved on one thread is visible to others; two threads may both
     * resolve it before either stores it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String {
        return with("GeneratedJsonAdapter(User)"){
            this
        }
    }

    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var name: String? = null
        var surname: String? = null
        var email: String? = null
        var phone: String? = null
        var avatar: Avatar? = null
        // The primitive flags start as false, but that value reaches User only if its key arrived;
        // otherwise the set mask bit makes the constructor use its default.
        var tosSigned = false
        var tosSignedAt: String? = null
        var gender: String? = null
        var birthday: LocalDate? = null
        var emailVerified = false
        // A cleared bit marks a parameter read from JSON; set bits leave the constructor's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch decodes with its delegate adapter, rejects an explicit JSON null through
            // unexpectedNull naming both the property and the key, and clears the bit at the
            // option's index. A repeated key is decoded again and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    // Bit 0 belongs to id. If only id and email arrive, mask0 ends as 0xfffffffe
                    // and 0xfffffff7, which is 0xfffffff6, so bits 1, 2 and 4 through 10 stay set
                    // and those parameters take defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                        "surname", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    avatar = avatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                        "avatar_variants", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tosSigned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tosSigned",
                        "tos_signed", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tosSignedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tosSignedAt",
                        "tos_signed_at", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    birthday = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                        "birthday", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    emailVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerified",
                        "email_verified", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // Resolved once by reflection and then reused. The signature is the eleven property types
        // in declaration order, then an Int for the mask and the DEFAULT_CONSTRUCTOR_MARKER type.
        val localConstructor: Constructor<User> = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Avatar::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                LocalDate::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the constructor's parameter order, and the trailing null fills the
        // marker parameter. Exceptions thrown while User is constructed reach the caller wrapped
        // in InvocationTargetException.
        return localConstructor.newInstance(
            id,
            name,
            surname,
            email,
            phone,
            avatar,
            tosSigned,
            tosSignedAt,
            gender,
            birthday,
            emailVerified,
            mask0,
            null
        )
    }

    /**
     * Every key is always written, in the same order as options, so no property is omitted. A null
     * User is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("avatar_variants")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("tos_signed")
        booleanAdapter.toJson(writer, value.tosSigned)
        writer.name("tos_signed_at")
        stringAdapter.toJson(writer, value.tosSignedAt)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("birthday")
        localDateAdapter.toJson(writer, value.birthday)
        writer.name("email_verified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.endObject()
    }

}
