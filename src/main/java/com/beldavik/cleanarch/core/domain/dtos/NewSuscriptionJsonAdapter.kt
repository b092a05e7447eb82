/*
 * Converts NewSuscription to and from a JSON object that holds one profile under the key
 * suscription. The profile itself is handled by whatever Profile adapter the Moshi instance
 * supplies. Unknown keys are skipped while reading.
 */
package com.beldavik.cleanarch.core.domain.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewSuscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<NewSuscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("suscription")

    private val profileAdapter: JsonAdapter<NewSuscription.Profile> =
        moshi.adapter(NewSuscription.Profile::class.java,
            emptySet(), "profile")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NewSuscription").append(')')
    }

    override fun fromJson(reader: JsonReader): NewSuscription {
        var profile: NewSuscription.Profile? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit null throws here, naming both the Kotlin property and the JSON
                    // key.
                    profile = this.profileAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("profile", "suscription", reader)
                }
            }
        }
        reader.endObject()
        // A missing suscription key throws rather than producing a subscription without a profile.
        // If the key is repeated, the last profile is kept.
        return NewSuscription(
            profile = profile ?: throw Util.missingProperty("profile", "suscription", reader)
        )
    }

    /**
     * Throws on a null subscription instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NewSuscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("suscription")
        this.profileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }
}
