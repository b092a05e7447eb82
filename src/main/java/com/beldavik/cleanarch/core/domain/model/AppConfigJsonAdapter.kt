/*
 * Converts AppConfig to and from JSON with Moshi. fromJson reads the object key by key through the
 * options table and records in a bit mask which properties it saw. It then builds AppConfig
 * through its default-arguments constructor, found by reflection, so properties it did not see
 * keep their Kotlin defaults. toJson writes all six keys in a fixed order. The constructor lookup
 * is cached in a field shared by all calls.
 */
package com.beldavik.cleanarch.core.domain.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see AppConfig
 */
@Suppress("unused")
public class AppConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) :
        com.squareup.moshi.JsonAdapter<AppConfig>() {
    public override fun toString(): String = "GeneratedJsonAdapter(AppConfig)"

    /**
     * The key order here fixes the indices that selectName returns, and the when branches in
     * fromJson match on those indices, so adding a key means changing both.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("deprecated", "custom_color",
            "custom_color_accent", "app_logo_splash", "min_version_required",
            "google_client_id")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "customColor")

    /**
     * Filled on the first fromJson call and reused after that; it is volatile so other threads see
     * the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfig>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): AppConfig {
        var deprecated: Boolean = false
        var customColor: String? = null
        var customColorAccent: String? = null
        var appLogoSplashUrl: String? = null
        var minVersionRequired: String? = null
        var googleClientId: String? = null
        // Bit i set means property i was not read and its default must be used; the value starts
        // at -1, so all bits are set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default.
                    val value_ = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deprecated", "deprecated", reader)
                    deprecated = value_
                    // Clears bit 0. For example, input with only deprecated and custom_color
                    // leaves mask0 at 0xfffffffc, so the other four strings take their defaults; a
                    // repeated key lets the later value win.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    customColor = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customColor", "custom_color", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    customColorAccent = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customColorAccent", "custom_color_accent",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    appLogoSplashUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appLogoSplashUrl", "app_logo_splash", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    minVersionRequired = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("minVersionRequired", "min_version_required",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    googleClientId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("googleClientId", "google_client_id", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The signature is the six properties, then the Int mask, then the marker type, which is
        // the shape Kotlin gives a constructor with default arguments.
        val localConstructor: Constructor<AppConfig> = this.constructorRef ?:
                AppConfig::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Nulls passed for unread strings are ignored because their mask bits are set; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(deprecated, customColor, customColorAccent,
                appLogoSplashUrl, minVersionRequired, googleClientId, mask0, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AppConfig?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, defaults included, so the output always has the full
        // object.
        writer.beginObject()
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value_.deprecated)
        writer.name("custom_color")
        stringAdapter.toJson(writer, value_.customColor)
        writer.name("custom_color_accent")
        stringAdapter.toJson(writer, value_.customColorAccent)
        writer.name("app_logo_splash")
        stringAdapter.toJson(writer, value_.appLogoSplashUrl)
        writer.name("min_version_required")
        stringAdapter.toJson(writer, value_.minVersionRequired)
        writer.name("google_client_id")
        stringAdapter.toJson(writer, value_.googleClientId)
        writer.endObject()
    }
}
