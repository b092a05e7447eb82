/*
 * Converts MitaLix to and from JSON. fromJson reads the object in one pass, matches keys by their
 * position in a fixed name table and holds values in locals. It clears one mask bit for each
 * optional constructor parameter it meets, then builds the object through the default-arguments
 * constructor, looked up by reflection once and cached. The three timestamps lie outside the
 * constructor and are set afterwards only when their keys appeared. toJson emits the same twelve
 * keys in table order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class MitaLixJsonAdapter(moshi: Moshi) : JsonAdapter<MitaLix>() {

    /**
     * The when cases are numbered by position in this table, so its order must stay in step with
     * them; branch_building_id and show_url are the JSON names read into branchId and shareUrl.
     */
    private val options = JsonReader.Options.of(
        "id", "center_id", "branch_building_id", "title", "content", "youtube_id", "publish_at",
        "show_url", "image", "cachedAt", "created_at", "updated_at"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "centerId")
    /**
     * This one DateTime adapter serves publishAt and all three timestamps.
     */
    private val nullableDateTimeAdapter =
        moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "publishAt")
    private val nullableImageAdapter = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<MitaLix>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MitaLix)"

    override fun fromJson(reader: JsonReader): MitaLix {
        reader.beginObject()
        // Each optional parameter that was read clears its bit, so the default constructor keeps its value
        var mask = -1
        var id: String? = null
        var centerId: String? = null
        var branchId: String? = null
        var title: String? = null
        var content: String? = null
        var youtubeId: String? = null
        var publishAt: DateTime? = null
        var shareUrl: String? = null
        var image: Image? = null
        // Timestamps use Set flags rather than mask bits, because a key present as null and an
        // absent key both leave the local null.
        var cachedAt: DateTime? = null
        var cachedAtSet = false
        var createdAt: DateTime? = null
        var createdAtSet = false
        var updatedAt: DateTime? = null
        var updatedAtSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their entire value so that the loop resumes on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // id may not be JSON null; if it is absent altogether, that is caught only when
                // the constructor arguments are built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                // centerId is parameter 1 and clears bit 1; each later case clears the next bit,
                // up to image at bit 8 with 0xfffffeff. Example: reading only title (bit 3) and
                // image leaves mask 0xfffffef7.
                1 -> {
                    centerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    branchId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    youtubeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    publishAt = nullableDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                10 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                11 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
            }
        }
        reader.endObject()

        // The argument types follow the nine declared parameters in order, then the Int mask and
        // the marker; any mismatch makes getDeclaredConstructor throw NoSuchMethodException on
        // first use.
        val localConstructor = this.constructorRef ?: MitaLix::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            DateTime::class.java,
            String::class.java,
            Image::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Parameters whose bit is still set in the mask get their declared default rather than the
        // null passed here.
        val story = localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            centerId,
            branchId,
            title,
            content,
            youtubeId,
            publishAt,
            shareUrl,
            image,
            mask,
            null
        )

        // A timestamp seen in the JSON, even as null, replaces the constructed value; an unseen
        // one leaves it untouched.
        story.cachedAt = if (cachedAtSet) cachedAt else story.cachedAt
        story.createdAt = if (createdAtSet) createdAt else story.createdAt
        story.updatedAt = if (updatedAtSet) updatedAt else story.updatedAt

        return story
    }

    override fun toJson(writer: JsonWriter, value: MitaLix?) {
        // Writing a null MitaLix throws; nullable use needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("center_id")
        nullableStringAdapter.toJson(writer, value.centerId)
        writer.name("branch_building_id")
        // The branch_building_id value is taken from evteNorId, while fromJson feeds that key into
        // the third constructor parameter.
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("youtube_id")
        nullableStringAdapter.toJson(writer, value.youtubeId)
        writer.name("publish_at")
        nullableDateTimeAdapter.toJson(writer, value.publishAt)
        writer.name("show_url")
        nullableStringAdapter.toJson(writer, value.shareUrl)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
