/*
 * Reads and writes FileUploadMetadata as a JSON object of ten string fields. fromJson walks the
 * object once and matches each key against options by index. It stores the value and clears that
 * field's bit in an int mask. It then builds the result through a cached reflective constructor
 * that takes the ten strings, the mask and a marker, so fields absent from the JSON get their
 * defaults. toJson writes all ten keys back in one fixed order.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for FileUploadMetadata using AWS S3 naming convention
 **/
class FileUploadMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadMetadata>() {

    /**
     * selectName returns the position of a key in this list, so this order must match branches 0
     * to 9 in fromJson; reordering one without the other stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "policy",
        "key",
        "X-Amz-Algorithm",
        "X-Amz-Credential",
        "X-Amz-Date",
        "X-Amz-Signature",
        "acl",
        "Content-Type",
        "success_action_status",
    )

    /**
     * This one non-null String adapter serves all ten fields, despite its "url" label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    // Cached constructor that takes a bit mask of the parameters left at their defaults
    @Volatile
    private var constructorRef: Constructor<FileUploadMetadata>? = null

    override fun fromJson(reader: JsonReader): FileUploadMetadata {
        // Starts with every bit set, meaning every parameter takes its default; each field read
        // clears its own bit, from bit 0 for url up to bit 9 for success_action_status.
        var mask0 = -1
        var url: String? = null
        var policy: String? = null
        var key: String? = null
        var xAmzAlgorithm: String? = null
        var xAmzCredential: String? = null
        var xAmzDate: String? = null
        var xAmzSignature: String? = null
        var acl: String? = null
        var contentType: String? = null
        var successActionStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options yield -1 and are skipped. A repeated key overwrites the earlier
            // value and clears an already-cleared bit, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is not stored; it throws from Util.unexpectedNull, which
                    // names both the property and the JSON key.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    // Example: with only url and key present, mask0 goes from -1 to -2 here, then
                    // to -6 after key. That leaves bit 1 and bits 3 to 9 set for the constructor
                    // to default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy", "policy", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    xAmzAlgorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xAmzAlgorithm", "X-Amz-Algorithm", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    xAmzCredential = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xAmzCredential", "X-Amz-Credential", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    xAmzDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xAmzDate", "X-Amz-Date", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    xAmzSignature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xAmzSignature", "X-Amz-Signature", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    acl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acl", "acl", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "Content-Type", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    successActionStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successActionStatus", "success_action_status", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue consumes its whole value,
                    // including nested objects or arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is found by reflection on the first call and stored in constructorRef,
        // so later calls reuse it. If FileUploadMetadata has no constructor taking ten Strings, an
        // int and the marker type, getDeclaredConstructor throws.
        val localConstructor: Constructor<FileUploadMetadata> = constructorRef
            ?: FileUploadMetadata::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Unread fields are passed as null but keep their mask bit set, so the constructor
        // substitutes their defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            url,
            policy,
            key,
            xAmzAlgorithm,
            xAmzCredential,
            xAmzDate,
            xAmzSignature,
            acl,
            contentType,
            successActionStatus,
            mask0,
            null,
        )
    }

    /**
     * Every key is written in the same order as options, whichever keys the input held.
     */
    override fun toJson(writer: JsonWriter, value: FileUploadMetadata?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("policy")
        stringAdapter.toJson(writer, value.policy)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("X-Amz-Algorithm")
        stringAdapter.toJson(writer, value.xAmzAlgorithm)
        writer.name("X-Amz-Credential")
        stringAdapter.toJson(writer, value.xAmzCredential)
        writer.name("X-Amz-Date")
        stringAdapter.toJson(writer, value.xAmzDate)
        writer.name("X-Amz-Signature")
        stringAdapter.toJson(writer, value.xAmzSignature)
        writer.name("acl")
        stringAdapter.toJson(writer, value.acl)
        writer.name("Content-Type")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("success_action_status")
        stringAdapter.toJson(writer, value.successActionStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadMetadata)"
}
