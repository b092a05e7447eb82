/*
 * Adds nothing to BaseDao, so AppConfig has only the inherited insert, insertAll and delete.
 */
package app.data.local.dao

import com.beldavik.old.core.data.local.model.AppConfig

interface AppConfigDao : BaseDao<AppConfig> {
}
