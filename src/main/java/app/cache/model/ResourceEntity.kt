package app.cache.model

import com.beldavik.old.core.data.local.model.BaseEntity

class ResourceEntity(
        var resourceId: String,
        var resourceType: String,
        var evteNorId: String?
): BaseEntity() {

    /**
     * Concatenates type then id with no separator, e.g. "room" + "12" gives "room12".
     */
    override fun getItemId(): String {
        return resourceType + resourceId
    }

    /**
     * Returns 10; by the method name, minutes.
     */
    override fun getMaxCacheMins(): Int {
        return 10
    }
}
