/*
 * A cacheable entity that identifies a resource by type and id, extending BaseEntity.
 */
package app.cache.model

import com.beldavik.old.core.data.local.model.BaseEntity

class ResourceEntity(
        var resourceId: String,
        var resourceType: String,
        var evteNorId: String?
): BaseEntity() {

    /**
     * Joins type then id with no separator, e.g. type "user" and id "42" give "user42".
     */
    override val itemId: String get() {
        return resourceType + resourceId
    }

    /**
     * The same constant 10 on every read.
     */
    override val maxCacheMins: Int get() {
        return 10
    }
}
