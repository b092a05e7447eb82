/*
 * Converts EvteNor to and from a JSON object by hand, in the shape of a Moshi generated adapter,
 * with one child adapter per value type taken from the Moshi instance. fromJson reads each key
 * into a local variable, then builds the object in two steps. First it calls EvteNor's synthetic
 * default-argument constructor with a bitmask that tells it which of the 24 constructor parameters
 * were read. Then it assigns the four remaining properties only when their keys appeared. toJson
 * writes the same keys in the same order. The constructor found by reflection is cached in a field
 * shared by all calls.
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
 * This adapter reads and writes EvteNor using snake_case keys, plus "center" and
 * "cachedAt". Unknown keys are skipped. If a key repeats, its last value wins.
 */
class EvteNorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvteNor>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on that
     * position. Index 24, "center", fills embebedCenter, and index 25 is the camelCase "cachedAt".
     * Inserting or reordering a key without changing the branch numbers would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "center_id", "latitude",
        "longitude", "address", "main", "removed", "stripe_publishable_key", "avatar_variants",
        "avatar_light_variants", "phone", "website", "email", "description", "allow_app_signup", "time_zone",
        "invoice_name", "invoice_vat_number", "color_primary", "color_accent", "module_custom", "image",
        "payment_method_service", "center", "cachedAt", "created_at", "updated_at")

    /**
     * Non-null String adapter, used only for id and payment_method_service. A JSON null read
     * through it returns null, which the elvis operators in fromJson turn into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One nullable String adapter serves every optional text field, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Uses the boxed java.lang.Double so that null fits and the type matches the Double parameters
     * named in the constructor lookup. latitude and longitude share this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    /**
     * Boxed java.lang.Boolean for the same reason, shared by main, removed, allow_app_signup and
     * module_custom.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "main")

    /**
     * Used for both avatar_variants and avatar_light_variants.
     */
    private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java,
        emptySet(), "avatar")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    /**
     * Handles the "center" key, which maps to the embebedCenter property. That property is set
     * after construction, not passed to the constructor.
     */
    private val nullableCenterAdapter: JsonAdapter<Center?> = moshi.adapter(Center::class.java,
        emptySet(), "embebedCenter")

    /**
     * Shared by cachedAt, created_at and updated_at, which are all assigned after construction.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        emptySet(), "cachedAt")

    @Volatile
    private var constructorRef: Constructor<EvteNor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EvteNor)"

    /**
     * Throws if id is missing or null, or if payment_method_service is null. Every other key may
     * be absent or null.
     */
    override fun fromJson(reader: JsonReader): EvteNor {
        var id: String? = null
        var name: String? = null
        var centerId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        var main: Boolean? = null
        var removed: Boolean? = null
        var stripePublishableKey: String? = null
        var avatar: Avatar? = null
        var avatarLight: Avatar? = null
        var phone: String? = null
        var website: String? = null
        var email: String? = null
        var description: String? = null
        var allowAppSignup: Boolean? = null
        var timeZone: String? = null
        var invoiceName: String? = null
        var invoiceVatNumber: String? = null
        var customColor: String? = null
        var customColorAccent: String? = null
        var moduleCustom: Boolean? = null
        var image: Image? = null
        var paymentMethodService: String? = null
        var embebedCenter: Center? = null
        var embebedCenterSet: Boolean = false
        var cachedAt: DateTime? = null
        var cachedAtSet: Boolean = false
        var createdAt: DateTime? = null
        var createdAtSet: Boolean = false
        var updatedAt: DateTime? = null
        var updatedAtSet: Boolean = false
        // Starts as -1, so all 32 bits are set. Each branch for a constructor parameter clears bit
        // i for parameter i. A bit still set tells the synthetic constructor to use that
        // parameter's default. For example, JSON holding only id and name gives -1 and 0xfffffffd
        // = 0xfffffffd. Only bit 1 is cleared, so parameters 2 to 23 keep their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here. Bit 0 is never cleared; an absent
                // id is rejected later by missingProperty, before the constructor runs.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd clears only bit 1. The bit is cleared even when the JSON value
                    // was null, so an explicit null counts as supplied and replaces the default.
                    // The branches below follow the same pattern, one bit higher each time.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    centerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    main =nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    stripePublishableKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    avatar = nullableAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    avatarLight = nullableAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    allowAppSignup = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    invoiceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    invoiceVatNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    customColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    customColorAccent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    moduleCustom = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // Unlike the other optional keys, a JSON null here throws. If the key is
                    // absent, bit 23 stays set and the constructor's default applies.
                    paymentMethodService = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paymentMethodService",
                                "payment_method_service", reader)
                    // 0xff7fffff clears bit 23, the last parameter bit. Bits 24 to 31 stay set
                    // whatever the input.
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    // Keys 24 to 27 are not constructor parameters, so each uses a Set flag
                    // instead of a mask bit to record that its key was seen, including when the
                    // value was null.
                    embebedCenter = nullableCenterAdapter.fromJson(reader)
                    embebedCenterSet = true
                }
                25 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                26 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                27 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left after this object before construction
        // starts.
        reader.endObject()
        // This is the synthetic Kotlin constructor: the 24 declared parameters, then the Int mask,
        // then the marker. The types and their order must match EvteNor's primary
        // constructor exactly, or the lookup throws NoSuchMethodException.
        val localConstructor: Constructor<EvteNor> = constructorRef ?: EvteNor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,  // 6
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Avatar::class.java,  // 10
            Avatar::class.java, String::class.java, String::class.java, String::class.java, String::class.java,  // 15
            Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,  // 20
            String::class.java, Boolean::class.javaObjectType, Image::class.java, String::class.java,  // 24
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // The argument order must match the lookup above: 24 values, then the mask, then null in
        // the marker slot. A null id at this point means the key never appeared, so
        // missingProperty is thrown.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name,
            centerId,
            latitude,
            longitude,
            address,
            main,
            removed,
            stripePublishableKey,
            avatar,
            avatarLight,
            phone,
            website,
            email,
            description,
            allowAppSignup,
            timeZone,
            invoiceName,
            invoiceVatNumber,
            customColor,
            customColorAccent,
            moduleCustom,
            image,
            paymentMethodService,
            mask0,
            null
        ).apply {
            // When a key was absent, each property is assigned its own current value, so whatever
            // the constructor set is kept. When the key appeared with a null value, the property
            // becomes null.
            this.embebedCenter = if (embebedCenterSet) embebedCenter else this.embebedCenter
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) createdAt else this.createdAt
            this.updatedAt = if (updatedAtSet) updatedAt else this.updatedAt
        }
    }

    /**
     * Writes all 28 keys on every call, in the same order as the options list, so the output read
     * back through fromJson reaches the same branches.
     */
    override fun toJson(writer: JsonWriter, value: EvteNor?) {
        // The value itself must not be null; only wrapping this adapter with nullSafe allows a
        // null EvteNor to be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // id is written through the non-null String adapter, matching how fromJson requires it.
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        // Null properties are passed to the nullable adapters, which emit them as JSON null
        // through the writer.
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("center_id")
        nullableStringAdapter.toJson(writer, value.centerId)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("main")
        nullableBooleanAdapter.toJson(writer, value.main)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("stripe_publishable_key")
        nullableStringAdapter.toJson(writer, value.stripePublishableKey)
        writer.name("avatar_variants")
        nullableAvatarAdapter.toJson(writer, value.avatar)
        writer.name("avatar_light_variants")
        nullableAvatarAdapter.toJson(writer, value.avatarLight)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.website)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("allow_app_signup")
        nullableBooleanAdapter.toJson(writer, value.allowAppSignup)
        writer.name("time_zone")
        nullableStringAdapter.toJson(writer, value.timeZone)
        writer.name("invoice_name")
        nullableStringAdapter.toJson(writer, value.invoiceName)
        writer.name("invoice_vat_number")
        nullableStringAdapter.toJson(writer, value.invoiceVatNumber)
        writer.name("color_primary")
        nullableStringAdapter.toJson(writer, value.customColor)
        writer.name("color_accent")
        nullableStringAdapter.toJson(writer, value.customColorAccent)
        writer.name("module_custom")
        nullableBooleanAdapter.toJson(writer, value.moduleCustom)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("payment_method_service")
        // Written with the non-null adapter, mirroring the read path, which rejects null for this
        // key.
        stringAdapter.toJson(writer, value.paymentMethodService)
        writer.name("center")
        // embebedCenter goes out under "center", the same key fromJson reads back into it.
        nullableCenterAdapter.toJson(writer, value.embebedCenter)
        writer.name("cachedAt")
        // The key is the camelCase "cachedAt", unlike the snake_case created_at and updated_at
        // that follow.
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        // Closes the object begun with beginObject; each key above is written exactly once.
        writer.endObject()
    }

}
