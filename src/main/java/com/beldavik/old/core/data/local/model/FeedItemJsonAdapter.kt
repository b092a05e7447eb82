/*
 * Maps a FeedItem to and from a JSON object with Moshi. Reading walks the object's keys and
 * matches each against the options table. It hands each value to the child adapter for that
 * property and flags that the key was seen. It then builds a default FeedItem and overwrites only
 * the flagged properties. Writing emits all fifteen names in the same fixed order, passing
 * possibly-null property values to the same child adapters. The child adapters are looked up once,
 * when this adapter is constructed, so the Moshi instance must be able to supply every one of
 * them.
 */
package com.beldavik.old.core.data.local.model

import com.beldavik.old.core.data.local.model.FeedItem.CustomHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedItem>() {
  /**
   * The position of each key here is the number selectName returns, and fromJson's branches depend
   * on it: inserting or reordering a key shifts every branch after it. Several keys differ from
   * their properties: center_story fills mitaLix, webviews fills customHolders, leader_boards
   * fills leaderboard and static_map_variants fills staticMap.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activities_groups", "address",
      "caption", "center_items", "center_story", "webviews", "email", "images", "latitude",
      "leader_boards", "longitude", "phone", "static_map_variants", "type", "website")

  private val nullableListOfActivityGroupAdapter: JsonAdapter<List<ActivityGroup>?> =
      moshi.adapter<List<ActivityGroup>?>(Types.newParameterizedType(List::class.java,
      ActivityGroup::class.java), emptySet(), "activityGroups")

  /**
   * One string adapter serves all six string properties (address, caption, email, phone, type,
   * website), even though only address is named here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "address")

  private val nullableListOfCenterItemAdapter: JsonAdapter<List<CenterItem>?> =
      moshi.adapter<List<CenterItem>?>(Types.newParameterizedType(List::class.java,
      CenterItem::class.java), emptySet(), "centerItems")

  private val nullableMitaLixAdapter: JsonAdapter<MitaLix?> = moshi.adapter<MitaLix?>(MitaLix::class.java,
      emptySet(), "mitaLix")

  private val nullableListOfCustomHolderAdapter: JsonAdapter<List<CustomHolder>?> =
      moshi.adapter<List<CustomHolder>?>(Types.newParameterizedType(List::class.java,
      CustomHolder::class.java), emptySet(), "customHolders")

  private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
      moshi.adapter<List<Image>?>(Types.newParameterizedType(List::class.java, Image::class.java),
      emptySet(), "images")

  /**
   * Shared by latitude and longitude; the boxed Double type gets Moshi's null-tolerant adapter, so
   * a JSON null reads as null instead of throwing as a primitive double would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

  private val nullableLeaderboardAdapter: JsonAdapter<Leaderboard?> =
      moshi.adapter<Leaderboard?>(Leaderboard::class.java, emptySet(), "leaderboard")

  private val nullableAvatarAdapter: JsonAdapter<Avatar?> =
      moshi.adapter<Avatar?>(Avatar::class.java, emptySet(), "staticMap")

  override fun toString(): String = "GeneratedJsonAdapter(FeedItem)"

  /**
   * Consumes exactly one JSON object from the reader; if the current token is not an object,
   * beginObject throws, and a malformed nested value fails inside its child adapter.
   */
  override fun fromJson(reader: JsonReader): FeedItem {
    var activityGroups: List<ActivityGroup>? = null
    var address: String? = null
    var caption: String? = null
    var centerItems: List<CenterItem>? = null
    var mitaLix: MitaLix? = null
    var customHolders: List<CustomHolder>? = null
    var email: String? = null
    var images: List<Image>? = null
    var latitude: Double? = null
    var leaderboard: Leaderboard? = null
    var longitude: Double? = null
    var phone: String? = null
    var staticMap: Avatar? = null
    var type: String? = null
    var website: String? = null
    // A flag of 1 means the key appeared, even with a JSON null, so {"caption": null} clears
    // caption while a missing caption key leaves whatever FeedItem() starts with.
    var activityGroupsSet = 0
    var addressSet = 0
    var captionSet = 0
    var centerItemsSet = 0
    var mitaLixSet = 0
    var customHoldersSet = 0
    var emailSet = 0
    var imagesSet = 0
    var latitudeSet = 0
    var leaderboardSet = 0
    var longitudeSet = 0
    var phoneSet = 0
    var staticMapSet = 0
    var typeSet = 0
    var websiteSet = 0
    reader.beginObject()
    // If a key repeats, each occurrence is read and the last one wins, since every branch simply
    // overwrites its variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // setting activities_groups
          activityGroups = nullableListOfActivityGroupAdapter.fromJson(reader)
          activityGroupsSet = 1
        }
        1 -> {
          // setting address
          address = nullableStringAdapter.fromJson(reader)
          addressSet = 1
        }
        2 -> {
          // setting caption
          caption = nullableStringAdapter.fromJson(reader)
          captionSet = 1
        }
        3 -> {
          // setting center_items
          centerItems = nullableListOfCenterItemAdapter.fromJson(reader)
          centerItemsSet = 1
        }
        4 -> {
          // setting center_story
          mitaLix = nullableMitaLixAdapter.fromJson(reader)
          mitaLixSet = 1
        }
        5 -> {
          // setting webviews
          customHolders = nullableListOfCustomHolderAdapter.fromJson(reader)
          customHoldersSet = 1
        }
        6 -> {
          // setting email
          email = nullableStringAdapter.fromJson(reader)
          emailSet = 1
        }
        7 -> {
          // setting images
          images = nullableListOfImageAdapter.fromJson(reader)
          imagesSet = 1
        }
        8 -> {
          // setting latitude
          latitude = nullableDoubleAdapter.fromJson(reader)
          latitudeSet = 1
        }
        9 -> {
          // setting leader_boards
          leaderboard = nullableLeaderboardAdapter.fromJson(reader)
          leaderboardSet = 1
        }
        10 -> {
          // setting longitude
          longitude = nullableDoubleAdapter.fromJson(reader)
          longitudeSet = 1
        }
        11 -> {
          // setting phone
          phone = nullableStringAdapter.fromJson(reader)
          phoneSet = 1
        }
        12 -> {
          // setting static_map_variants
          staticMap = nullableAvatarAdapter.fromJson(reader)
          staticMapSet = 1
        }
        13 -> {
          // setting type
          type = nullableStringAdapter.fromJson(reader)
          typeSet = 1
        }
        14 -> {
          // setting website
          website = nullableStringAdapter.fromJson(reader)
          websiteSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the key; the matching skipValue is needed so the next loop pass
          // starts at a key and not at the unknown value, which may be a whole nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Builds through the no-argument constructor and then assigns, so FeedItem needs a default for
    // every property and all of them must be settable.
    val result = FeedItem()
    with(result) {
      // Example: with activities_groups absent, activityGroupsSet stays 0 and the property is
      // reassigned its own default; with "activities_groups": [] it becomes an empty list.
      this.activityGroups = if (activityGroupsSet == 0) this.activityGroups else activityGroups
      this.address = if (addressSet == 0) this.address else address
      this.caption = if (captionSet == 0) this.caption else caption
      this.centerItems = if (centerItemsSet == 0) this.centerItems else centerItems
      this.mitaLix = if (mitaLixSet == 0) this.mitaLix else mitaLix
      this.customHolders = if (customHoldersSet == 0) this.customHolders else customHolders
      this.email = if (emailSet == 0) this.email else email
      this.images = if (imagesSet == 0) this.images else images
      this.latitude = if (latitudeSet == 0) this.latitude else latitude
      this.leaderboard = if (leaderboardSet == 0) this.leaderboard else leaderboard
      this.longitude = if (longitudeSet == 0) this.longitude else longitude
      this.phone = if (phoneSet == 0) this.phone else phone
      this.staticMap = if (staticMapSet == 0) this.staticMap else staticMap
      this.type = if (typeSet == 0) this.type else type
      this.website = if (websiteSet == 0) this.website else website
    }
    return result
  }

  /**
   * Writes one object; a null FeedItem is rejected rather than written as JSON null, and wrapping
   * this adapter with nullSafe() is the way to accept it.
   */
  override fun toJson(writer: JsonWriter, value: FeedItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null property values are still handed to their adapters after the name; whether the key then
    // appears with null or is dropped follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("activities_groups")
    nullableListOfActivityGroupAdapter.toJson(writer, value.activityGroups)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("center_items")
    nullableListOfCenterItemAdapter.toJson(writer, value.centerItems)
    writer.name("center_story")
    nullableMitaLixAdapter.toJson(writer, value.mitaLix)
    writer.name("webviews")
    nullableListOfCustomHolderAdapter.toJson(writer, value.customHolders)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("images")
    nullableListOfImageAdapter.toJson(writer, value.images)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("leader_boards")
    nullableLeaderboardAdapter.toJson(writer, value.leaderboard)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("static_map_variants")
    nullableAvatarAdapter.toJson(writer, value.staticMap)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value.website)
    writer.endObject()
  }
}
