/*
 * Converts NewSuscription.Profile to and from a flat JSON object with eight keys. fromJson reads
 * the keys in any order into nullable locals and skips unknown ones. It then checks them while
 * building the Profile: the seven string fields must be present and non-null, while birthday may
 * be missing or null. One shared String adapter serves every string field, and birthday goes
 * through Moshi's adapter for Joda LocalDate. toJson writes all eight keys in a fixed order.
 */
package com.beldavik.cleanarch.core.domain.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.LocalDate

class NewSuscription_ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<NewSuscription.Profile>() {
    /**
     * Positions map to the when branches in fromJson, with name as 0 through
     * avatar_direct_upload_key as 7, so reordering this list means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "name", "surname", "email", "phone", "gender", "birthday", "signup_details",
        "avatar_direct_upload_key")

    /**
     * Named for name but used for every string field.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Moshi has no built-in Joda LocalDate support, so the Moshi instance needs such an adapter
     * registered or this lookup fails.
     */
    val birthdayAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NewSuscription.Profile").append(')')
    }

    override fun fromJson(reader: JsonReader): NewSuscription.Profile {
        var name: String? = null
        var surname: String? = null
        var email: String? = null
        var phone: String? = null
        var gender: String? = null
        var birthday: LocalDate? = null
        var signUpDetails: String? = null
        var uploadKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit null for a required string throws at once, before the object
                    // ends.
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                1 -> {
                    surname = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("surname", "surname", reader)
                }
                2 -> {
                    email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                }
                3 -> {
                    phone = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                }
                4 -> {
                    gender = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender", "gender", reader)
                }
                5 -> {
                    // Whatever the LocalDate adapter returns, null included, is stored without a
                    // check.
                    birthday = this.birthdayAdapter.fromJson(reader)
                }
                6 -> {
                    signUpDetails = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("signUpDetails", "signup_details", reader)
                }
                7 -> {
                    uploadKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uploadKey", "avatar_direct_upload_key", reader)
                }
            }
        }
        reader.endObject()
        // Absent required keys are reported in argument order: if both name and email are missing,
        // the error names name. A key that appears twice keeps its last value.
        return NewSuscription.Profile(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            birthday = birthday,
            signUpDetails = signUpDetails ?: throw Util.missingProperty("signUpDetails",
                "signup_details", reader),
            uploadKey = uploadKey ?: throw Util.missingProperty("uploadKey",
                "avatar_direct_upload_key", reader)
        )
    }

    /**
     * Throws on a null Profile. A null birthday is still written under its key through the
     * LocalDate adapter.
     */
    override fun toJson(writer: JsonWriter, value: NewSuscription.Profile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("surname")
        this.stringAdapter.toJson(writer, value.surname)
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        this.stringAdapter.toJson(writer, value.phone)
        writer.name("gender")
        this.stringAdapter.toJson(writer, value.gender)
        writer.name("birthday")
        this.birthdayAdapter.toJson(writer, value.birthday)
        writer.name("signup_details")
        this.stringAdapter.toJson(writer, value.signUpDetails)
        writer.name("avatar_direct_upload_key")
        this.stringAdapter.toJson(writer, value.uploadKey)
        writer.endObject()
    }
}
