/*
 * Exposes a Moshi adapter for lists of LeaderboardColumn, obtained from the shared JsonUtils.moshi
 * instance when the class is created.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import com.squareup.moshi.Types

class LeaderboardColumnListAdapter {
    /**
     * Callers use this adapter directly; it is strict, with no lenient wrapper applied.
     */
    val adapter: JsonAdapter<List<LeaderboardColumn>> = JsonUtils.moshi.adapter(Types.newParameterizedType(
        List::class.java,
        LeaderboardColumn::class.java
    ))
}
