/*
 * Converts ProfessionalBio to and from JSON with Moshi. fromJson reads each recognized key into a
 * local and marks each optional constructor argument it received in a bitmask. It then builds the
 * object through the Kotlin defaults constructor, which is looked up once and cached. After that
 * it assigns the three timestamp properties only if their keys appeared. toJson writes the same
 * eleven keys that fromJson recognizes.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class ProfessionalBioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionalBio>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must follow
     * this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("professional_id",
            "bio", "twitter_url", "linkedin_url", "instagram_url", "facebook_url",
            "youtube_url", "position", "cachedAt", "created_at", "updated_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "professionalId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bio")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
            "twitter")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
            emptySet(), "cachedAt")

    @Volatile
    private var constructorRef: Constructor<ProfessionalBio>? = null

    override fun fromJson(reader: JsonReader): ProfessionalBio {
        var professionalId: String? = null
        var bio: String? = null
        var twitter: Uri? = null
        var linkedin: Uri? = null
        var instagram: Uri? = null
        var facebook: Uri? = null
        var youtube: Uri? = null
        var position: String? = null
        var cachedAt: DateTime? = null
        var cachedAtSet = false
        var createdAt: DateTime? = null
        var createdAtSet = false
        var updatedAt: DateTime? = null
        var updatedAtSet = false
        // Every bit starts set, meaning "use the default"; reading optional field n clears bit n.
        // Bit 0 (professionalId) is never cleared because that parameter has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once; an absent key is only caught when the
                // constructor is called.
                0 -> professionalId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("professionalId", "professional_id", reader)
                1 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for JSON null, so an explicit null replaces the
                    // default. Example: input with only professional_id and bio leaves mask0 at
                    // 0xfffffffd, so parameters 2 to 7 take their defaults.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    twitter = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    linkedin = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    instagram = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    facebook = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    youtube = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    // The Set flags tell an absent key from an explicit null, since these
                    // properties are not constructor parameters and cannot use the mask.
                    cachedAtSet = true
                }
                9 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                10 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
            }
        }
        // The lookup lists the eight property types, then the int mask, then the marker type; if
        // they differ from ProfessionalBio's constructor, getDeclaredConstructor throws
        // NoSuchMethodException.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: ProfessionalBio::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Uri::class.java, Uri::class.java, Uri::class.java,
                Uri::class.java, Uri::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker slot. The timestamps are assigned afterwards, and a
        // timestamp whose key was absent keeps the value the new instance already holds.
        return localConstructor.newInstance(professionalId ?: throw Util.missingProperty("professionalId", "professional_id", reader),
                bio, twitter, linkedin, instagram, facebook, youtube, position, mask0, null).apply {
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) createdAt else this.createdAt
            this.updatedAt = if (updatedAtSet) updatedAt else this.updatedAt
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfessionalBio?) {
        if (value == null) {
            // Null input throws instead of writing JSON null; a nullSafe() wrapper handles null
            // before this method is reached.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("professional_id")
        stringAdapter.toJson(writer, value.professionalId)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("twitter_url")
        nullableUriAdapter.toJson(writer, value.twitter)
        writer.name("linkedin_url")
        nullableUriAdapter.toJson(writer, value.linkedin)
        writer.name("instagram_url")
        nullableUriAdapter.toJson(writer, value.instagram)
        writer.name("facebook_url")
        nullableUriAdapter.toJson(writer, value.facebook)
        writer.name("youtube_url")
        nullableUriAdapter.toJson(writer, value.youtube)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        // Each key written here must match the options list, including the camelCase cachedAt, or
        // fromJson would skip that value when reading.
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter").append('(').append("ProfessionalBio").append(')')
        }
    }
}
