/*
 * Holds one leaderboard parsed by a Moshi-generated adapter, kept as a BaseEntity, shown in
 * RecyclerView lists and passed between Android components as a Parcelable. The primary
 * constructor carries the JSON fields. topLeaderboardRows sits in the body, so it travels through
 * the parcel but is left out of equals, hashCode and toString. writeToParcel and the Parcel
 * constructor must keep the same field order, with topLeaderboardRows written last and read last.
 */
package com.beldavik.old.core.data.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.startup.App
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class Leaderboard(
    @Json(name = "id") var id: String,
    @Json(name = "branch_building_id") var evteNorId: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "date_from") var dateFrom: LocalDate? = null,
    @Json(name = "date_to") var dateTo: LocalDate? = null,
    @Json(name = "removed") var removed: Boolean? = null,
    @Json(name = "suscriptions_can_add_row")
    var suscriptionsCanAddRow: Boolean? = null,
    @Json(name = "values") var values: List<LeaderboardColumn>? = null,
    @Json(name = "sort_by") var sortBy: String? = null,
    @Json(name = "leaderboard_rows_count") var leaderboardRowsCount: Int? = null) :
    BaseEntity(), Parcelable {

  /**
   * Lives outside the primary constructor, so it is not among the fields compared by equals or
   * hashed by hashCode.
   */
  @Json(name = "top_leaderboard_rows") var topLeaderboardRows: List<LeaderboardRow>? = null

  val dateRangeString: String?
    get() {
      // Both dates are needed; if either is missing, the range is null. Each date is printed in
      // the default locale's medium style, and the two are joined through the
      // separator_hyphen_spaces string resource.
      return if (dateFrom != null && dateTo != null) {
        App.context.getString(
            R.string.separator_hyphen_spaces, DateTimeFormat.mediumDate().print(dateFrom), DateTimeFormat.mediumDate().print(dateTo))
      } else {
        null
      }
    }

  // The column named by sortBy, else the first column
  val defaultSortBy: LeaderboardColumn?
    get() {
      // Returns null when values is null or empty; if several columns share the sortBy name, the
      // first of them wins.
      return values?.firstOrNull { it.name == sortBy } ?: values?.firstOrNull()
    }

  /**
   * Sets the cache age limit that this entity reports to BaseEntity to 10 minutes.
   */
  override val maxCacheMins: Int get() = 10

  override val itemId: String get() = id

  companion object {
    var COMPARATOR: DiffUtil.ItemCallback<Leaderboard> =
        object : DiffUtil.ItemCallback<Leaderboard>() {
          // Rows are matched by id. A matched row counts as changed only when updatedAt from
          // BaseEntity differs, so edits that leave updatedAt unchanged do not refresh the item.
          override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            return oldItem.id == newItem.id
          }

          override fun areContentsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            return oldItem.updatedAt == newItem.updatedAt
          }
        }

    @JvmField
    val CREATOR: Parcelable.Creator<Leaderboard> =
        object : Parcelable.Creator<Leaderboard> {
          override fun createFromParcel(source: Parcel): Leaderboard = Leaderboard(source)

          override fun newArray(size: Int): Array<Leaderboard?> = arrayOfNulls(size)
        }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The write order here is the read order of the Parcel constructor; a new field has to go at
    // the same position in both.
    dest.writeString(this.id)
    dest.writeString(this.evteNorId)
    dest.writeString(this.name)
    // Each LocalDate goes through Java serialization, and a null date comes back as null.
    dest.writeSerializable(this.dateFrom)
    dest.writeSerializable(this.dateTo)
    dest.writeValue(this.removed)
    dest.writeValue(this.suscriptionsCanAddRow)
    // A null list is written as a marker that createTypedArrayList turns back into null, so null
    // and empty lists stay distinct.
    dest.writeTypedList(this.values)
    dest.writeString(this.sortBy)
    dest.writeValue(this.leaderboardRowsCount)
    dest.writeTypedList(this.topLeaderboardRows)
  }

  /**
   * Rebuilds a leaderboard from a parcel in writeToParcel's order. A null id becomes an empty
   * string because id is non-nullable.
   */
  constructor(
      source: Parcel
  ) : this(
      source.readString() ?: "",
      source.readString(),
      source.readString(),
      source.readSerializable() as LocalDate?,
      source.readSerializable() as LocalDate?,
      source.readValue(Boolean::class.java.classLoader) as Boolean?,
      source.readValue(Boolean::class.java.classLoader) as Boolean?,
      source.createTypedArrayList(LeaderboardColumn.CREATOR),
      source.readString(),
      source.readValue(Int::class.java.classLoader) as Int?,
  ) {
    // Read after the ten constructor values because writeToParcel writes it last.
    this.topLeaderboardRows = source.createTypedArrayList(LeaderboardRow.CREATOR)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Compares only the ten primary constructor fields. Two leaderboards that differ only in
   * topLeaderboardRows or in BaseEntity state are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Leaderboard) return false

    if (id != other.id) return false
    if (evteNorId != other.evteNorId) return false
    if (name != other.name) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    if (removed != other.removed) return false
    if (suscriptionsCanAddRow != other.suscriptionsCanAddRow) return false
    if (values != other.values) return false
    if (sortBy != other.sortBy) return false
    if (leaderboardRowsCount != other.leaderboardRowsCount) return false

    return true
  }

  /**
   * Combines the same ten fields as equals with the multiply-by-31 scheme, counting null as 0, so
   * equal objects always hash alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (evteNorId?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (dateFrom?.hashCode() ?: 0)
    result = 31 * result + (dateTo?.hashCode() ?: 0)
    result = 31 * result + (removed?.hashCode() ?: 0)
    result = 31 * result + (suscriptionsCanAddRow?.hashCode() ?: 0)
    result = 31 * result + (values?.hashCode() ?: 0)
    result = 31 * result + (sortBy?.hashCode() ?: 0)
    result = 31 * result + (leaderboardRowsCount?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Leaderboard(id=$id, evteNorId=$evteNorId, name=$name, dateFrom=$dateFrom, dateTo=$dateTo, removed=$removed, suscriptionsCanAddRow=$suscriptionsCanAddRow, values=$values, sortBy=$sortBy, leaderboardRowsCount=$leaderboardRowsCount)"
  }
}
