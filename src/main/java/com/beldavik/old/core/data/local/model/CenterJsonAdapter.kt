/*
 * Reads and writes Center objects as JSON objects through Moshi, using one delegate adapter for
 * each value type. fromJson collects each known key into a local, using a bit mask to record which
 * constructor fields were present. It then builds the object through Center's synthetic
 * default-argument constructor, which is looked up by reflection once and cached. The three
 * timestamp keys are not constructor arguments, so they are assigned after construction, and only
 * when their key appeared. toJson writes every key in a fixed order and rejects a null Center.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class CenterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Center>() {
    /**
     * Key order is significant: selectName returns each key's index here, and the when branches in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "avatar_variants",
        "module_signup",
        "apps_show_book_button",
        "apps_show_my_tokens_button",
        "vat_name",
        "apps_show_next_sessions",
        "module_inbox_messages",
        "image",
        "visible_at_app_branch_buildings_count",
        "cachedAt",
        "created_at",
        "updated_at"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableAvatarAdapter: JsonAdapter<Avatar?> =
        moshi.adapter(Avatar::class.java, emptySet(), "avatar")

    /**
     * One adapter is shared by all five Boolean fields; the object type is used so that JSON null
     * maps to a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "moduleSignup")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "visibleAtAppBranchBuildingsCount")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "cachedAt")

    override fun toString(): String = "GeneratedJsonAdapter(Center)"

    /**
     * A JSON null for id throws immediately, and an absent id throws once the object has been
     * read; every other field may be absent or null.
     */
    override fun fromJson(reader: JsonReader): Center {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var avatar: Avatar? = null
        var moduleSignup: Boolean? = null
        var appsShowBookButton: Boolean? = null
        var appsShowMyTokensButton: Boolean? = null
        var vatName: String? = null
        var appsShowNextSessions: Boolean? = null
        var moduleInboxMessages: Boolean? = null
        var image: Image? = null
        var visibleAtAppBranchBuildingsCount: Int? = null
        // Each *Set flag tells an explicit JSON null apart from an absent key, so an absent
        // timestamp keeps the value the new instance already holds.
        var cachedAtSet = false
        var cachedAt: DateTime? = null
        var createdAtSet = false
        var createdAt: DateTime? = null
        var updatedAtSet = false
        var updatedAt: DateTime? = null
        // Starts with every bit set. Bit n is cleared when constructor parameter n is read, and
        // any parameter whose bit stays set gets its declared default. For example, JSON holding
        // only id and name gives -1 and ~2 = -3, so only name is taken from the JSON among the
        // optional fields.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.shl(1).inv()
                }
                2 -> {
                    avatar = nullableAvatarAdapter.fromJson(reader)
                    mask = mask and 1.shl(2).inv()
                }
                3 -> {
                    moduleSignup = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.shl(3).inv()
                }
                4 -> {
                    appsShowBookButton = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.shl(4).inv()
                }
                5 -> {
                    appsShowMyTokensButton = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.shl(5).inv()
                }
                6 -> {
                    vatName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.shl(6).inv()
                }
                7 -> {
                    appsShowNextSessions = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.shl(7).inv()
                }
                8 -> {
                    moduleInboxMessages = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.shl(8).inv()
                }
                9 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 1.shl(9).inv()
                }
                10 -> {
                    visibleAtAppBranchBuildingsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.shl(10).inv()
                }
                11 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                12 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                13 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list must match the synthetic constructor exactly: the eleven fields, then
        // the Int mask, then the marker. Concurrent first calls may each do the lookup, and the
        // last one stored is kept.
        val constructorRef = this.constructorRef ?: Center::class.java.getDeclaredConstructor(
            String::class.java, 
            String::class.java, 
            Avatar::class.java, 
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, 
            Boolean::class.javaObjectType, 
            String::class.java,
            Boolean::class.javaObjectType, 
            Boolean::class.javaObjectType, 
            Image::class.java,
            Int::class.javaObjectType, 
            Int::class.javaPrimitiveType, 
            DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

        // The trailing null fills the DefaultConstructorMarker slot.
        val result = constructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name,
            avatar,
            moduleSignup,
            appsShowBookButton,
            appsShowMyTokensButton,
            vatName,
            appsShowNextSessions,
            moduleInboxMessages,
            image,
            visibleAtAppBranchBuildingsCount,
            mask,
            null
        ).apply {
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) createdAt else this.createdAt
            this.updatedAt = if (updatedAtSet) updatedAt else this.updatedAt
        }
        
        return result
    }

    /**
     * Every key is written, including null-valued ones; whether nulls reach the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Center?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("avatar_variants")
        nullableAvatarAdapter.toJson(writer, value.avatar)
        writer.name("module_signup")
        nullableBooleanAdapter.toJson(writer, value.moduleSignup)
        writer.name("apps_show_book_button")
        nullableBooleanAdapter.toJson(writer, value.appsShowBookButton)
        writer.name("apps_show_my_tokens_button")
        nullableBooleanAdapter.toJson(writer, value.appsShowMyTokensButton)
        writer.name("vat_name")
        nullableStringAdapter.toJson(writer, value.vatName)
        writer.name("apps_show_next_sessions")
        nullableBooleanAdapter.toJson(writer, value.appsShowNextSessions)
        writer.name("module_inbox_messages")
        nullableBooleanAdapter.toJson(writer, value.moduleInboxMessages)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("visible_at_app_branch_buildings_count")
        nullableIntAdapter.toJson(writer, value.visibleAtAppBranchBuildingsCount)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
    
    /**
     * Volatile, so a constructor cached by one thread is seen by others on their next fromJson
     * call.
     */
    @Volatile
    private var constructorRef: Constructor<Center>? = null
}
