package com.beldavik.old.core.data.local.model

import com.squareup.moshi.Json
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Base class for entities with a cache timestamp.
 */
abstract class BaseEntity : Serializable {

    @Json(name = "created_at")
    var createdAt: DateTime? = null

    @Json(name = "updated_at")
    var updatedAt: DateTime? = null

    /**
     * Starts at the object's creation time.
     */
    var cachedAt: DateTime? = DateTime()

    /**
     * Minutes the entity stays valid after [cachedAt].
     */
    abstract val maxCacheMins: Int

    /**
     * Get cache status: valid while [cachedAt] plus [maxCacheMins] minutes is still in the future.
     */
    val isCacheValid: Boolean
        get() {

            var isValid = false
            cachedAt?.let { c ->
                val mins = maxCacheMins
                val age =
                    if (mins != 0) c.withMillis(c.chronology.minutes().add(c.millis, mins)) else c
                isValid = age.isAfterNow
            }
            return isValid
        }

    abstract val itemId: String?
}
