/*
 * Converts PrivacyText to and from a JSON object whose only known key is privacy_policy_text.
 * Other keys are skipped when reading, and the text may be null or absent.
 */
package com.beldavik.cleanarch.core.data.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EvteNorRepositoryImpl_PrivacyTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvteNorRepositoryImpl.PrivacyText>() {
    private val options: JsonReader.Options = JsonReader.Options.of("privacy_policy_text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "privacyPolicyText")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("EvteNorRepositoryImpl.PrivacyText").append(')')
    }

    override fun fromJson(reader: JsonReader): EvteNorRepositoryImpl.PrivacyText {
        var privacyPolicyText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null is accepted here. If the key appears more than once, the last value
                // wins.
                0 -> privacyPolicyText = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent key leaves the text null, which the repository turns into an empty string.
        return EvteNorRepositoryImpl.PrivacyText(
            privacyPolicyText = privacyPolicyText
        )
    }

    /**
     * Throws on a null PrivacyText. The key is always written, even when the text is null.
     */
    override fun toJson(writer: JsonWriter, value: EvteNorRepositoryImpl.PrivacyText?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("privacy_policy_text")
        this.nullableStringAdapter.toJson(writer, value.privacyPolicyText)
        writer.endObject()
    }
}
