/*
 * Converts LeaderboardRow to and from JSON with Moshi, mapping each JSON key to its property.
 * fromJson reads keys in any order into locals and records in a bit mask which constructor
 * parameters were supplied. It then builds the row through Kotlin's default-argument constructor
 * and afterwards assigns the three timestamp properties, which the constructor does not take.
 * toJson writes every field in a fixed order, and the reflected constructor is looked up once and
 * cached in a volatile field that all calls share.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class LeaderboardRowJsonAdapter(
        moshi: Moshi
): JsonAdapter<LeaderboardRow>() {
    
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "leaderboard_id",
            "suscription_id",
            "values",
            "removed",
            "position_at_leaderboard",
            "user",
            "cachedAt",
            "created_at",
            "updated_at")

    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "leaderboardId")

    
    private val nullableMutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "values")

    
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "removed")

    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "positionAtLeaderboard")

    
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
            "user")

    
    /**
     * One DateTime adapter serves all three timestamp keys.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
            emptySet(), "cachedAt")

    /**
     * The field is volatile so a constructor found on one thread is visible to others; if two
     * threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<LeaderboardRow>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LeaderboardRow)"
    }

    override fun fromJson(reader: JsonReader): LeaderboardRow? {
        var id: String? = null
        var leaderboardId: String? = null
        var suscriptionId: String? = null
        var values: MutableMap<String, String>? = null
        var removed: Boolean? = null
        var positionAtLeaderboard: Int? = null
        var user: User? = null
        // The IsSet flags tell an absent timestamp from one given as JSON null, since both cases
        // leave the Impl value null.
        var cachedAtIsSet: Boolean = false
        var cachedAtImpl: DateTime? = null
        var createdAtIsSet: Boolean = false
        var createdAtImpl: DateTime? = null
        var updatedAtIsSet: Boolean = false
        var updatedAtImpl: DateTime? = null

        // All bits start set, meaning every parameter takes its default, and each branch clears
        // the bit at its parameter position. For example, leaderboardId is parameter 1, so
        // 0xFFFFFFFD clears the bit worth 2. id never clears a bit because it is required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id is required: an explicit JSON null throws here, and a missing key throws
                    // later when the constructor arguments are built.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    }
                1 -> {
                    leaderboardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    suscriptionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    values = nullableMutableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    positionAtLeaderboard = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                // Timestamps are not constructor parameters, so they touch no mask bit and are
                // only marked with their set flag.
                7 -> {
                    cachedAtImpl = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtIsSet = true
                }
                8 -> {
                    createdAtImpl = nullableDateTimeAdapter.fromJson(reader)
                    createdAtIsSet = true
                }
                9 -> {
                    updatedAtImpl = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This signature matches the default-argument constructor: the seven properties (with
        // values typed as Map), then the Int mask, then the marker.
        val localConstructor: Constructor<LeaderboardRow> = this.constructorRef ?:
                LeaderboardRow::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Map::class.java, Boolean::class.javaObjectType,
                        Int::class.javaObjectType, User::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker slot, and mask0 decides which of the preceding
        // arguments are replaced by defaults.
        val result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                leaderboardId,
                suscriptionId,
                values,
                removed,
                positionAtLeaderboard,
                user,
                mask0,
                null
        )
        result.apply {
            // When the key was absent, takeUnless yields false, so run keeps the value already on
            // the object. When the key was present, takeUnless yields null, so the parsed value is
            // assigned even if it is null. For example, "cachedAt": null clears cachedAt.
            cachedAt = cachedAtIsSet.takeUnless { it }?.run { result.cachedAt } ?: cachedAtImpl
            createdAt = createdAtIsSet.takeUnless { it }?.run { result.createdAt } ?: createdAtImpl
            updatedAt = updatedAtIsSet.takeUnless { it }?.run { result.updatedAt } ?: updatedAtImpl
        }
        return result

    }

    override fun toJson(writer: JsonWriter, value: LeaderboardRow?): Unit {
        // Nullable rows are expected to go through a nullSafe wrapper, so a bare null is rejected
        // instead of being written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, with the cachedAt key in the same camelCase form that
        // fromJson reads, so a row round-trips. Null properties are emitted as null, and Moshi
        // drops each of them with its name unless serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("leaderboard_id")
        nullableStringAdapter.toJson(writer, value.leaderboardId)
        writer.name("suscription_id")
        nullableStringAdapter.toJson(writer, value.suscriptionId)
        writer.name("values")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value.values)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("position_at_leaderboard")
        nullableIntAdapter.toJson(writer, value.positionAtLeaderboard)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
