/*
 * Converts Leaderboard to and from a JSON object of fourteen keys. fromJson splits the keys three
 * ways. id is required and never touches the mask, the next nine keys fill constructor parameters
 * and clear one mask bit each, and the last four are tracked by isSet flags and assigned to
 * properties after the object is built. The instance comes from a reflected constructor taking
 * those ten values, the mask and a marker, cached after the first parse. toJson writes every key,
 * mapping evteNorId to branch_building_id.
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

class LeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<Leaderboard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "branch_building_id",
      "name", "date_from", "date_to", "removed", "suscriptions_can_add_row", "values", "sort_by", "leaderboard_rows_count", "top_leaderboard_rows", "cachedAt", 
      "created_at", "updated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "evteNorId")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "dateFrom")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "removed")

  private val nullableListOfLeaderboardColumnAdapter: JsonAdapter<List<LeaderboardColumn>?> =
      moshi.adapter<List<LeaderboardColumn>?>(Types.newParameterizedType(List::class.java,
      LeaderboardColumn::class.java), emptySet(), "values")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "leaderboardRowsCount")

  private val nullableListOfLeaderboardRowAdapter: JsonAdapter<List<LeaderboardRow>?> =
      moshi.adapter<List<LeaderboardRow>?>(Types.newParameterizedType(List::class.java,
      LeaderboardRow::class.java), emptySet(), "topLeaderboardRows")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "cachedAt")
@Volatile
  private var constructorRef: Constructor<Leaderboard>? = null

  override fun fromJson(reader: JsonReader): Leaderboard {
    var id: String? = null
    var evteNorId: String? = null
    var name: String? = null
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null
    var removed: Boolean? = null
    var suscriptionsCanAddRow: Boolean? = null
    var values: List<LeaderboardColumn>? = null
    var sortBy: String? = null
    var leaderboardRowsCount: Int? = null
    var topLeaderboardRows: List<LeaderboardRow>? = null
    // The isSet flags separate a key that was absent from one whose value was JSON null, since the
    // value variable is null in both cases.
    var isSetTopLeaderboardRows: Boolean = false
    var cachedAt: DateTime? = null
    var isSetCachedAt: Boolean = false
    var createdAt: DateTime? = null
    var isSetCreatedAt: Boolean = false
    var updatedAt: DateTime? = null
    var isSetUpdatedAt: Boolean = false
    // Each cleared bit marks a constructor parameter read from JSON; set bits fall back to the default value.
    var mask: Int = -1
    reader.beginObject()
    // A repeated key is read again and the later value wins; its mask bit is already clear.
    loop@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id must be present and non-null: a JSON null throws here, and an absent key throws
          // missingProperty when the constructor arguments are built; its bit 0 is never cleared.
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)

        }
        1 -> {
          evteNorId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          dateFrom = nullableLocalDateAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          dateTo = nullableLocalDateAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          removed = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          suscriptionsCanAddRow = nullableBooleanAdapter.fromJson(reader)
          // -65, -129, -257 and -513 are the same kind of mask written as signed ints, clearing
          // bits 6 through 9.
          mask = mask and -65
        }
        7 -> {
          values = nullableListOfLeaderboardColumnAdapter.fromJson(reader)
          mask = mask and -129
        }
        8 -> {
          sortBy = nullableStringAdapter.fromJson(reader)
          mask = mask and -257
        }
        9 -> {
          leaderboardRowsCount = nullableIntAdapter.fromJson(reader)
          mask = mask and -513
        }
        10 -> {
          topLeaderboardRows = nullableListOfLeaderboardRowAdapter.fromJson(reader)
          // These last four keys are not constructor parameters; the flag records that the key
          // appeared so the value can be assigned after construction.
          isSetTopLeaderboardRows = true
        }
        11 -> {
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          isSetCachedAt = true
        }
        12 -> {
          createdAt = nullableDateTimeAdapter.fromJson(reader)
          isSetCreatedAt = true
        }
        13 -> {
          updatedAt = nullableDateTimeAdapter.fromJson(reader)
          isSetUpdatedAt = true
        }
      }
    }
    reader.endObject()
    var localConstructor: Constructor<Leaderboard>? = constructorRef
    if (localConstructor == null) {
      // Parameter types must match the constructor exactly: ten property types, then the primitive
      // int mask and the marker type; a mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      localConstructor = Leaderboard::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, LocalDate::class.java, LocalDate::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              List::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
     // Example: with id, name and sort_by present, mask is -1 and 0xfffffffb and -257 =
     // 0xfffffefb, so only name and sortBy are taken from JSON and the other eight optional
     // parameters use their defaults.
     val instance = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        evteNorId, name, dateFrom, dateTo, removed,
        suscriptionsCanAddRow, values, sortBy, leaderboardRowsCount, mask, null)
    instance.also {
      // An absent key keeps the value the constructor set, while a key with JSON null overwrites
      // it with null because its flag is still true.
      it.topLeaderboardRows = if (isSetTopLeaderboardRows) topLeaderboardRows else it.topLeaderboardRows
      it.cachedAt = if (isSetCachedAt) cachedAt else it.cachedAt
      it.createdAt = if (isSetCreatedAt) createdAt else it.createdAt
      it.updatedAt = if (isSetUpdatedAt) updatedAt else it.updatedAt
    }
    return instance
  }

  override fun toJson(writer: JsonWriter, value: Leaderboard?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // value.id is a non-null String, so the non-null stringAdapter writes it; every other value
    // goes through a nullable adapter.
    stringAdapter.toJson(writer, value.id)
    writer.name("branch_building_id")
    nullableStringAdapter.toJson(writer, value.evteNorId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("date_from")
    nullableLocalDateAdapter.toJson(writer, value.dateFrom)
    writer.name("date_to")
    nullableLocalDateAdapter.toJson(writer, value.dateTo)
    writer.name("removed")
    nullableBooleanAdapter.toJson(writer, value.removed)
    writer.name("suscriptions_can_add_row")
    nullableBooleanAdapter.toJson(writer, value.suscriptionsCanAddRow)
    writer.name("values")
    nullableListOfLeaderboardColumnAdapter.toJson(writer, value.values)
    writer.name("sort_by")
    nullableStringAdapter.toJson(writer, value.sortBy)
    writer.name("leaderboard_rows_count")
    nullableIntAdapter.toJson(writer, value.leaderboardRowsCount)
    writer.name("top_leaderboard_rows")
    nullableListOfLeaderboardRowAdapter.toJson(writer, value.topLeaderboardRows)
    // The key is cachedAt rather than cached_at, matching the options table so the value read back
    // lands at index 11.
    writer.name("cachedAt")
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("Leaderboard").append(')') }
}
