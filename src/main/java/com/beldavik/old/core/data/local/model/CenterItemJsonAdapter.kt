/*
 * Moshi adapter that converts CenterItem to and from JSON, mapping snake_case keys such as
 * prepay_price, branch_building_id and avatar_variants onto the properties prepayPrice, evteNorId
 * and image. fromJson reads every field into a local and records in an int mask which of the
 * twelve optional constructor fields were present. It then calls the reflective defaults
 * constructor once per object. Timestamp keys are applied to the finished instance only if they
 * appeared. toJson emits the same sixteen keys in options order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

/**
 * Адаптер Moshi, преобразующий JSON данные в CenterItem и обратно.
 */
class CenterItemJsonAdapter(moshi: Moshi) : JsonAdapter<CenterItem>() {
    /**
     * The indices 0 to 15 that selectName returns follow this list; inserting a key shifts every
     * later when branch, and the change must be mirrored there.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "removed",
        "highlighted",
        "prepay_price",
        "vat",
        "caption_for_customers",
        "description",
        "currency_code",
        "stock",
        "branch_building_id",
        "center_category_id",
        "avatar_variants",
        "cachedAt",
        "created_at",
        "updated_at"
    )
    /**
     * Non-null adapter used only for id, whose null value is rejected in fromJson.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Holds the defaults constructor after the first lookup so later calls skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<CenterItem>? = null

    /**
     * Shared by name, vat, captionForCustomers, description, currencyCode, evteNorId and
     * centerCategoryId, in both directions.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    /**
     * Uses the boxed Boolean type so JSON null can be read and written for removed and
     * highlighted.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "removed")
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "prepayPrice")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "stock")
    /**
     * Reads the avatar_variants value into the image property; its accepted shape is whatever the
     * Avatar adapter from moshi accepts.
     */
    private val nullableAvatarAdapter = moshi.adapter<Avatar?>(Avatar::class.java, emptySet(), "image")
    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "cachedAt")

    /**
     * Преобразует JSON данные в CenterItem.
     */
    override fun fromJson(reader: JsonReader): CenterItem {
        var id: String? = null
        var name: String? = null
        var removed: Boolean? = null
        var highlighted: Boolean? = null
        var prepayPrice: Float? = null
        var vat: String? = null
        var captionForCustomers: String? = null
        var description: String? = null
        var currencyCode: String? = null
        var stock: Int? = null
        var evteNorId: String? = null
        var centerCategoryId: String? = null
        var image: Avatar? = null
        var cachedAt: DateTime? = null
        var cachedAtSet = false
        var created_at: DateTime? = null
        var createdAtSet = false
        var updated_at: DateTime? = null
        var updatedAtSet = false
        // Starts with all bits set, meaning every optional parameter uses its default; bit 0
        // belongs to id, which is always supplied and is never cleared.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    highlighted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    prepayPrice = nullableFloatAdapter.fromJson(reader)
                    // Clears bit 4, the fifth constructor parameter; each hex constant here is ~(1
                    // shl i) for the field's parameter index i.
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    vat = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    captionForCustomers = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    stock = nullableIntAdapter.fromJson(reader)
                    // Example: JSON with id, name and stock clears bits 1 and 9, giving
                    // 0xFFFFFDFD, so removed, highlighted and the other unsent fields take their
                    // defaults.
                    mask1 = mask1 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    evteNorId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    centerCategoryId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    image = nullableAvatarAdapter.fromJson(reader)
                    // This is the last masked field, at bit 12; bits from 13 upward stay set but
                    // have no matching parameter.
                    mask1 = mask1 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    // A present key with value null still sets the flag, so an explicit null
                    // overwrites the instance's existing cachedAt.
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }

                14 -> {
                    created_at = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }

                15 -> {
                    updated_at = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }

                -1 -> {
                    // Keys outside the options list are dropped, including any nested value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter types must match the synthetic constructor exactly: boxed types for nullable
        // fields, a primitive int for the mask, then the marker class.
        val localConstructor = (constructorRef
            ?: CenterItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Float::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Avatar::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            })
        // Argument order follows the constructor, not the JSON key order; a missing id throws
        // before the constructor runs.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name,
            removed,
            highlighted,
            prepayPrice,
            vat,
            captionForCustomers,
            description,
            currencyCode,
            stock,
            evteNorId,
            centerCategoryId,
            image,
            mask1,
            null
        ).apply {
            // Runs after construction, so these assignments override whatever the constructor or
            // class initializers set, but only for keys seen in the input.
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) created_at else this.createdAt
            this.updatedAt = if (updatedAtSet) updated_at else this.updatedAt
        }
    }

    /**
     * Преобразует CenterItem в JSON данные.
     */
    override fun toJson(writer: JsonWriter, value: CenterItem?) {
        // Null input is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe handles that case.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls are passed to the nullable adapters, so whether null fields appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value.highlighted)
        writer.name("prepay_price")
        nullableFloatAdapter.toJson(writer, value.prepayPrice)
        writer.name("vat")
        nullableStringAdapter.toJson(writer, value.vat)
        writer.name("caption_for_customers")
        nullableStringAdapter.toJson(writer, value.captionForCustomers)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("currency_code")
        nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.name("stock")
        nullableIntAdapter.toJson(writer, value.stock)
        writer.name("branch_building_id")
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("center_category_id")
        nullableStringAdapter.toJson(writer, value.centerCategoryId)
        writer.name("avatar_variants")
        nullableAvatarAdapter.toJson(writer, value.image)
        // cachedAt is written under its camelCase key, which fromJson accepts at index 13, so a
        // round trip keeps it.
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CenterItem)"
}
