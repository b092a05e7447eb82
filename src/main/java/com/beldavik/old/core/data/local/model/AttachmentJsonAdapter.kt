/*
 * Reads and writes Attachment as a JSON object with Moshi. fromJson collects the five keys in any
 * order and records which appeared in a bitmask. It passes that mask to Attachment's
 * default-argument constructor, which is looked up once by reflection and cached in
 * constructorRef; toJson writes the same five keys in order. No key is required, so an empty
 * object yields an Attachment whose properties all hold their defaults.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {
    /**
     * Index order here matches the branches in fromJson and the constructor arguments;
     * file_variants feeds the file property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "resource_id", "resource_type",
			"file_variants", "file_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "id")

    private val nullableFileAdapter: JsonAdapter<File?> = moshi.adapter(File::class.java,
			emptySet(), "file")

    @Volatile
    private var constructorRef: Constructor<Attachment>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attachment").append(')')
    }

    override fun fromJson(reader: JsonReader): Attachment {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: File? = null
        var result4: String? = null
        // Each present key clears the bit for its index. With only file_name present, the mask is
        // 0xffffffef, so id through file keep their defaults. An explicit null still clears the
        // bit and is passed as null.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = nullableFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
        // The five property types, the Int mask and the marker type must match Attachment's
        // constructor order.
        val constructor = localConstructor
                ?: Attachment::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        File::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
						).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                mask0,
                null
				)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Attachment?
										) {
        // Null input throws; callers wanting null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, value.resourceId)
        writer.name("resource_type")
        nullableStringAdapter.toJson(writer, value.resourceType)
        writer.name("file_variants")
        nullableFileAdapter.toJson(writer, value.file)
        writer.name("file_name")
        nullableStringAdapter.toJson(writer, value.fileName)
        writer.endObject()
    }
}
