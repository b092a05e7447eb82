/*
 * Converts between JSON objects and Purchase values using Moshi. Construction builds one field
 * adapter per Java type from the supplied Moshi instance and reuses each adapter for every key of
 * that type. fromJson reads keys in any order into locals and records which keys were seen in a
 * bitmask. It then calls Purchase's default-arguments constructor by reflection, so absent keys
 * take their declared defaults, and assigns three timestamp properties afterwards. toJson writes
 * every property back under the same key names, so its output reads back through fromJson. The
 * reflective constructor is looked up once and cached in a volatile field shared by all calls.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.lang.reflect.Constructor

/**
 * The supplied Moshi must provide adapters for LocalDate, DateTime, PerTokenTypeAvailabilityDates
 * and TokenType. Those lookups run in the property initializers, so a missing adapter fails when
 * this class is constructed, not on the first read.
 */
class PurchaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Purchase>() {
    /**
     * A name's position in this list is the index that selectName returns and that the when branch
     * in fromJson dispatches on, so inserting or reordering a name means renumbering those
     * branches. Names match exactly: cachedAt is camelCase while the rest are snake_case, and
     * branch_building_id fills evteNorId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "payment_method", "final_price", "tokens_type_caption", "tokens_type_id",
        "valid_from", "end_of_term_at", "quantity", "paid_at", "custom_caption",
        "voucher_used_rate", "tokens_count", "extra_days", "caption_cache",
        "currency_symbol", "currency_code", "price_for_autopurchase",
        "discount_for_autopurchase", "branch_building_id", "resource_id",
        "resource_type", "per_token_type_availability_dates", "tokens_types",
        "suscription_id", "autopurchase_at_end_of_term", "vat", "is_refunded",
        "cachedAt", "created_at", "updated_at")

    /**
     * Non-null adapter used only for id. Each nullable adapter below serves every key of its type;
     * nullableStringAdapter, for example, handles fourteen string keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "paymentMethod")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "validFrom")

    /**
     * javaObjectType requests the boxed Integer so that JSON null can be represented; the Float
     * and Boolean adapters do the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "quantity")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "paidAt")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(),
            "priceForAutopurchase")

    /**
     * Types.newParameterizedType builds List<PerTokenTypeAvailabilityDates>, so Moshi picks a
     * collection adapter that uses the element adapter instead of treating the value as a raw
     * List.
     */
    private val nullableListOfPerTokenTypeAvailabilityDatesAdapter:
            JsonAdapter<List<PerTokenTypeAvailabilityDates>?> =
        moshi.adapter<List<PerTokenTypeAvailabilityDates>?>(
            Types.newParameterizedType(List::class.java,
                PerTokenTypeAvailabilityDates::class.java), emptySet(),
            "perTokenTypeAvailabilityDates")

    private val nullableListOfTokenTypeAdapter: JsonAdapter<List<TokenType>?> =
        moshi.adapter<List<TokenType>?>(
            Types.newParameterizedType(List::class.java,
                TokenType::class.java), emptySet(), "tokensTypes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "autopurchaseAtEndOfTerm")

    @Volatile
    private var constructorRef: Constructor<Purchase>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Purchase)"

    /**
     * Fails with a JsonDataException from Util when id is absent or null. Every other key is
     * optional and may be null.
     */
    override fun fromJson(reader: JsonReader): Purchase {
        var id: String? = null
        var paymentMethod: String? = null
        var finalPrice: String? = null
        var tokensTypeCaption: String? = null
        var tokensTypeId: String? = null
        var validFrom: LocalDate? = null
        var endOfTermAt: String? = null
        var quantity: Int? = null
        var paidAt: DateTime? = null
        var customCaption: String? = null
        var voucherUsedRate: Int? = null
        var tokensCount: Int? = null
        var extraDays: Int? = null
        var captionCache: String? = null
        var currencySymbol: String? = null
        var currencyCode: String? = null
        var priceForAutopurchase: Float? = null
        var discountForAutopurchase: Float? = null
        var evteNorId: String? = null
        var resourceId: String? = null
        var resourceType: String? = null
        var perTokenTypeAvailabilityDates: List<PerTokenTypeAvailabilityDates>? = null
        var tokensTypes: List<TokenType>? = null
        var suscriptionId: String? = null
        var autopurchaseAtEndOfTerm: Boolean? = null
        var vat: String? = null
        var isRefunded: Boolean? = null
        var cachedAt: DateTime? = null
        // These flags tell an absent key apart from a key present with JSON null, for the three
        // properties set after construction. A present null overwrites the property, while an
        // absent key keeps the constructor's value.
        var updateCachedAt = false
        var createdAt: DateTime? = null
        var updatedCreatedAt = false
        var updatedAt: DateTime? = null
        var updatedUpdatedAt = false

        // All 32 bits start set, and each key read clears the bit at its constructor parameter
        // index; quantity is parameter 7, so 0xffffff7f clears bit 7. If the JSON holds only id
        // and quantity, mask1 ends as 0xffffff7f. The constructor then uses the parsed quantity
        // and its own defaults for the other 25 optional parameters.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                // id never clears a mask bit. A JSON null here throws at once; an absent id is
                // caught after the loop.
                0 ->
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                // A present null still clears the bit, so an explicit null replaces the
                // parameter's default with null. A duplicate key overwrites the earlier one, so
                // the last value wins.
                1 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    finalPrice = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    tokensTypeCaption = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    tokensTypeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    validFrom = nullableLocalDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    endOfTermAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    paidAt = nullableDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    customCaption = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    voucherUsedRate = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    tokensCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    extraDays = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                13 -> {
                    captionCache = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                14 -> {
                    currencySymbol = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                15 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                16 -> {
                    priceForAutopurchase = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                17 -> {
                    discountForAutopurchase = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                18 -> {
                    evteNorId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                19 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                20 -> {
                    resourceType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                21 -> {
                    perTokenTypeAvailabilityDates =
                            nullableListOfPerTokenTypeAvailabilityDatesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                22 -> {
                    tokensTypes = nullableListOfTokenTypeAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                23 -> {
                    suscriptionId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                24 -> {
                    autopurchaseAtEndOfTerm = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                25 -> {
                    vat = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                26 -> {
                    isRefunded = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                // cachedAt, createdAt and updatedAt are not constructor parameters, so they set
                // flags instead of mask bits.
                27 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    updateCachedAt = true
                }
                28 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedCreatedAt = true
                }
                29 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedUpdatedAt = true
                }
            }
        }
        reader.endObject()
        // mask0 simply takes mask1's value here. The constructor receives a single 32-bit mask,
        // which is enough for the 27 parameters that precede it.
        mask0 = mask0 and mask1
        var localConstructor: Constructor<Purchase>? = constructorRef
        if (localConstructor == null) {
            // Parameter types must match Purchase's constructor exactly: 27 property types with
            // boxed Int, Float and Boolean, then the primitive int mask and the
            // DefaultConstructorMarker that Kotlin adds for default arguments. If Purchase's
            // parameters change, this lookup throws NoSuchMethodException.
            localConstructor = Purchase::class.java.getDeclaredConstructor(

                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, LocalDate::class.java,
                String::class.java, Int::class.javaObjectType, DateTime::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Stored only after a successful lookup. A failed lookup throws and leaves the cache
            // null, so the next call tries again.
            constructorRef = localConstructor
        }
        // This check comes after the lookup, so input missing id still caches the constructor
        // before throwing.
        val localId: String = id ?: throw Util.missingProperty("id", "id", reader)

        // Argument order must mirror the parameter types above. The trailing null fills the marker
        // slot, which only tells this constructor apart from the primary one.
        val result = localConstructor.newInstance(
            localId, paymentMethod, finalPrice, tokensTypeCaption, tokensTypeId, validFrom,
            endOfTermAt, quantity, paidAt, customCaption, voucherUsedRate, tokensCount, extraDays,
            captionCache, currencySymbol, currencyCode, priceForAutopurchase, discountForAutopurchase,
            evteNorId, resourceId, resourceType, perTokenTypeAvailabilityDates, tokensTypes,
            suscriptionId, autopurchaseAtEndOfTerm, vat, isRefunded, mask0, /* DefaultConstructorMarker */ null
        )
        // When a flag is false, the property's current value is assigned back to itself, leaving
        // whatever Purchase initialised it to.
        result.cachedAt = if (updateCachedAt) cachedAt else result.cachedAt
        result.createdAt = if (updatedCreatedAt) createdAt else result.createdAt
        result.updatedAt = if (updatedUpdatedAt) updatedAt else result.updatedAt

        return result
    }

    /**
     * Writes all 30 keys in the same order as options, passing null properties to the nullable
     * adapters. Whether those nulls appear in the output depends on the writer's serializeNulls
     * setting. A null Purchase itself throws instead of writing anything.
     */
    override fun toJson(writer: JsonWriter, value: Purchase?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order regardless of which ones fromJson saw, so a round trip
        // can add keys that the input lacked.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("final_price")
        nullableStringAdapter.toJson(writer, value.finalPrice)
        writer.name("tokens_type_caption")
        nullableStringAdapter.toJson(writer, value.tokensTypeCaption)
        writer.name("tokens_type_id")
        nullableStringAdapter.toJson(writer, value.tokensTypeId)
        writer.name("valid_from")
        nullableLocalDateAdapter.toJson(writer, value.validFrom)
        writer.name("end_of_term_at")
        nullableStringAdapter.toJson(writer, value.endOfTermAt)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("paid_at")
        nullableDateTimeAdapter.toJson(writer, value.paidAt)
        writer.name("custom_caption")
        nullableStringAdapter.toJson(writer, value.customCaption)
        writer.name("voucher_used_rate")
        nullableIntAdapter.toJson(writer, value.voucherUsedRate)
        writer.name("tokens_count")
        nullableIntAdapter.toJson(writer, value.tokensCount)
        writer.name("extra_days")
        nullableIntAdapter.toJson(writer, value.extraDays)
        writer.name("caption_cache")
        nullableStringAdapter.toJson(writer, value.captionCache)
        writer.name("currency_symbol")
        nullableStringAdapter.toJson(writer, value.currencySymbol)
        writer.name("currency_code")
        nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.name("price_for_autopurchase")
        nullableFloatAdapter.toJson(writer, value.priceForAutopurchase)
        writer.name("discount_for_autopurchase")
        nullableFloatAdapter.toJson(writer, value.discountForAutopurchase)
        // evteNorId is written under branch_building_id, the same key fromJson reads it from, so
        // the value survives a round trip.
        writer.name("branch_building_id")
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, value.resourceId)
        writer.name("resource_type")
        nullableStringAdapter.toJson(writer, value.resourceType)
        writer.name("per_token_type_availability_dates")
        nullableListOfPerTokenTypeAvailabilityDatesAdapter.toJson(
            writer, value.perTokenTypeAvailabilityDates
        )
        writer.name("tokens_types")
        nullableListOfTokenTypeAdapter.toJson(writer, value.tokensTypes)
        writer.name("suscription_id")
        nullableStringAdapter.toJson(writer, value.suscriptionId)
        writer.name("autopurchase_at_end_of_term")
        nullableBooleanAdapter.toJson(writer, value.autopurchaseAtEndOfTerm)
        writer.name("vat")
        nullableStringAdapter.toJson(writer, value.vat)
        writer.name("is_refunded")
        // Written from the refunded property, while fromJson feeds the same key into the
        // isRefunded constructor parameter.
        nullableBooleanAdapter.toJson(writer, value.refunded)
        // This camelCase key matches the options entry, so cachedAt reads back even though it
        // differs from the snake_case names around it.
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
