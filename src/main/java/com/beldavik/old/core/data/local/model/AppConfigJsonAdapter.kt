/*
 * Converts AppConfig to and from JSON objects with Moshi, mapping snake_case keys such as app_name
 * to its properties. fromJson reads keys in any order into local slots and tracks in a bitmask
 * which ones appeared. It then builds the object through Kotlin's default-argument constructor, so
 * absent keys keep their declared defaults. The three timestamps are not constructor arguments;
 * they are assigned afterwards, and only when their keys appeared. The reflective constructor is
 * looked up on the first read and cached in constructorRef, and toJson writes all seventeen keys
 * in the same order as the read options.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
    /**
     * Key order fixes the index that selectName returns, so index 0 is id and 14 to 16 are the
     * timestamps; inserting a key shifts every later branch and mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "app_name", "slug", "removed",
			"deprecated", "apple_bundle", "apple_id", "android_bundle", "custom_color",
			"custom_color_accent", "app_logo_splash", "min_version_required",
			"google_client_id", "cachedAt", "created_at", "updated_at")

    /**
     * Non-null adapter used only for id, which must be present and non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "id")

    /**
     * One adapter is shared by every optional string property; the adapters below likewise serve
     * all properties of their type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "name")

    /**
     * Boxed Boolean type, so removed and deprecated can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "removed")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
			"appLogoSplash")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
			emptySet(), "cachedAt")

    /**
     * Cached reflective constructor; volatile so a constructor found by one thread is visible to
     * others, while concurrent first reads may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfig>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AppConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): AppConfig {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: Boolean? = null
        var result5: Boolean? = null
        var result6: String? = null
        var result7: String? = null
        var result8: String? = null
        var result9: String? = null
        var result10: String? = null
        var result11: Uri? = null
        var result12: String? = null
        var result13: String? = null
        // Every bit starts set, and a bit left set tells the constructor to use that parameter's
        // default. Reading key index n clears bit n: for example, name (index 1) gives 0xffffffff
        // and 0xfffffffd = 0xfffffffd. A present key clears its bit even when its value is null,
        // so an explicit null overrides the default.
        var mask0 = 0xffffffff.toInt()
        var result14: DateTime? = null
        // Timestamps are not constructor parameters, so each gets its own presence flag, set to -1
        // once its key has been read.
        var mask14 = 0x0
        var result15: DateTime? = null
        var mask15 = 0x0
        var result16: DateTime? = null
        var mask16 = 0x0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for id fails here immediately, while a missing id fails
                    // only after the whole object is read.
                    result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
							"id", reader)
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
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    result5 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    result6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    result7 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    result8 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    result9 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    result10 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    result11 = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    result12 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    result13 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    result14 = nullableDateTimeAdapter.fromJson(reader)
                    mask14 = -1
                }
                15 -> {
                    result15 = nullableDateTimeAdapter.fromJson(reader)
                    mask15 = -1
                }
                16 -> {
                    result16 = nullableDateTimeAdapter.fromJson(reader)
                    mask16 = -1
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
        // The parameter list is fourteen property types, the Int default mask, then the marker
        // type. It must match AppConfig's constructor order, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructor = localConstructor
                ?: AppConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Uri::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
						).also { this.constructorRef = it }
        // If id was absent, missingProperty is thrown before construction; the trailing null fills
        // the marker parameter.
        return constructor.newInstance(
                result0 ?: throw Util.missingProperty("id", "id", reader),
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                mask0,
                null
				).also {
            // A zero flag means the key was absent, so the value from the constructed object is
            // kept; a key present with null assigns null.
            it.cachedAt = if (mask14 == 0) it.cachedAt else result14
            it.createdAt = if (mask15 == 0) it.createdAt else result15
            it.updatedAt = if (mask16 == 0) it.updatedAt else result16
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AppConfig?
										) {
        // Nullable values must go through nullSafe(); this adapter rejects null outright.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names match the options keys so output reads back through fromJson; cachedAt stays
        // camelCase, unlike the others.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("app_name")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("deprecated")
        nullableBooleanAdapter.toJson(writer, value.deprecated)
        writer.name("apple_bundle")
        nullableStringAdapter.toJson(writer, value.appleBundle)
        writer.name("apple_id")
        nullableStringAdapter.toJson(writer, value.appleId)
        writer.name("android_bundle")
        nullableStringAdapter.toJson(writer, value.androidBundle)
        writer.name("custom_color")
        nullableStringAdapter.toJson(writer, value.customColor)
        writer.name("custom_color_accent")
        nullableStringAdapter.toJson(writer, value.customColorAccent)
        writer.name("app_logo_splash")
        nullableUriAdapter.toJson(writer, value.appLogoSplash)
        writer.name("min_version_required")
        nullableStringAdapter.toJson(writer, value.minVersionRequired)
        writer.name("google_client_id")
        nullableStringAdapter.toJson(writer, value.googleClientId)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
