/*
 * Provides a strict Moshi adapter for lists of PerTokenTypeAvailabilityDates, taken from the
 * shared JsonUtils.moshi when an instance is constructed.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.PerTokenTypeAvailabilityDates
import com.squareup.moshi.Types

class PerTokenTypeAvailabilityDatesListAdapter {
    /**
     * Without the parameterized type, Moshi would not know the element class of the list.
     */
    val adapter: JsonAdapter<List<PerTokenTypeAvailabilityDates>> = JsonUtils.moshi.adapter(Types.newParameterizedType(
        List::class.java,
        PerTokenTypeAvailabilityDates::class.java
    ))
}
