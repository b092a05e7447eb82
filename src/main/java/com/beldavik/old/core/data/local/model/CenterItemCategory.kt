/*
 * Center item category model with a required id and optional branch building id, name and removed
 * flag; it reports id as itemId and 10 as maxCacheMins.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CenterItemCategory(
    @Json(name = "id") var id: String,
    @Json(name = "branch_building_id") var evteNorId: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "removed") var removed: Boolean? = null
) : BaseEntity(), Serializable {
    override val itemId: String? get() {
        return id
    }
    override val maxCacheMins: Int get() {
        return 10
    }
}
