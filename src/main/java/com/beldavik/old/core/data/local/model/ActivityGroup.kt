/*
 * Models an activity group read from and written to JSON through Moshi, with each constructor
 * property tied to a snake_case key and only id required. The getters map it onto the base
 * entity's item id and cache lifetime, and expose title, image and a fixed type tag.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ActivityGroup(
  @Json(name = "id")
  var id: String,
  
  @Json(name = "name")
  var name: String? = null,
  
  @Json(name = "branch_building_id")
  var evteNorId: String? = null,
  
  @Json(name = "removed")
  var removed: Boolean? = null,
  
  @Json(name = "description")
  var description: String? = null,
  
  @Json(name = "order_index")
  var orderIndex: Int? = null,
  
  @Json(name = "parent_activities_group_id")
  var parentActivitiesGroupId: String? = null,
  
  @Json(name = "avatar_variants")
  var avatar: Avatar? = null,
) : BaseEntity(), Serializable {
  
  override val itemId: String
    get() = id
  
  /**
   * Always null, whatever the data holds.
   */
  val caption: String?
    get() = null
  
  val title: String?
    get() = name
  
  val imageUrl: Uri?
    get() = avatar?.imageUrl
  
  val resourceType: String
    get() = "ActivityGroup"
  
  override val maxCacheMins: Int
    get() = 10
  
}
