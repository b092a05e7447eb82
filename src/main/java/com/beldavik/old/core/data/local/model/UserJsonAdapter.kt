/*
 * Converts User to and from JSON with Moshi, mapping each wire key to a property through per-type
 * delegate adapters built once from the Moshi instance. Reading fills local variables key by key,
 * then builds the User through a reflective constructor that takes a bitmask of which arguments to
 * default. Only after that does it assign the three timestamp fields, and only if their keys
 * appeared. Writing emits every key in the same order as the read options.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.lang.reflect.Constructor

class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * The index in this list is what selectName returns, so its order must match the when branches
   * in fromJson; cachedAt, created_at and updated_at are not constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname", "email",
      "phone", "avatar_variants", "tos_signed", "tos_signed_at", "gender", "birthday",
      "email_verified", "cachedAt", "created_at", "updated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java,
      emptySet(), "avatar")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "tosSigned")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthday")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "cachedAt")

  /**
   * Caches the reflective constructor lookup; Volatile makes a stored value visible to other
   * threads, and if two threads race, both look it up and one result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("User").append(')')
  }

  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var name: String? = null
    var surname: String? = null
    var email: String? = null
    var phone: String? = null
    var avatar: Avatar? = null
    var tosSigned: Boolean? = null
    var tosSignedAt: String? = null
    var gender: String? = null
    var birthday: LocalDate? = null
    var emailVerified: Boolean? = null
    var cachedAt: DateTime? = null
    var cachedAtSet = false
    var created_at: DateTime? = null
    var createdAtSet = false
    var updated_at: DateTime? = null
    var updatedAtSet = false
    // Each bit stands for one constructor parameter, with a set bit meaning use the default;
    // starting at -1 sets all bits, and each key read clears its own bit. Bit 0 (id) is never
    // cleared because id has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1 only; for input holding just id and name, the mask ends as -3,
          // so name is passed through and every later parameter falls back to its default.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // surname
          surname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // phone
          phone = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // avatar
          avatar = nullableAvatarAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // tosSigned
          tosSigned = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // tosSignedAt
          tosSignedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // gender
          gender = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          // birthday
          birthday = nullableLocalDateAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          // emailVerified
          emailVerified = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          // cachedAt
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          // These flags separate an absent key from an explicit null, since the null value alone
          // cannot tell them apart.
          cachedAtSet = true
        }
        12 -> {
          // created_at
          created_at = nullableDateTimeAdapter.fromJson(reader)
          createdAtSet = true
        }
        13 -> {
          // updated_at
          updated_at = nullableDateTimeAdapter.fromJson(reader)
          updatedAtSet = true
        }
      }
    }
    reader.endObject()
    // The parameter types list the eleven properties in declaration order, then the int mask and
    // the marker class; boxed Boolean matches the nullable Boolean? parameters.
    val localConstructor: Constructor<User> = constructorRef ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Avatar::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, LocalDate::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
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
        mask,
        null
    ).apply {
      // When a key was absent, the field keeps whatever value the User already had after
      // construction.
      this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
      this.createdAt = if (createdAtSet) created_at else this.createdAt
      this.updatedAt = if (updatedAtSet) updated_at else this.updatedAt
    }
  }

  /**
   * Throws for a null User rather than writing JSON null, so callers must wrap the adapter to
   * handle nullable values.
   */
  override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written on each call, including the timestamps, so a round trip through
    // fromJson sets all three flags.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value.surname)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("avatar_variants")
    nullableAvatarAdapter.toJson(writer, value.avatar)
    writer.name("tos_signed")
    nullableBooleanAdapter.toJson(writer, value.tosSigned)
    writer.name("tos_signed_at")
    nullableStringAdapter.toJson(writer, value.tosSignedAt)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("birthday")
    nullableLocalDateAdapter.toJson(writer, value.birthday)
    writer.name("email_verified")
    nullableBooleanAdapter.toJson(writer, value.emailVerified)
    writer.name("cachedAt")
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
