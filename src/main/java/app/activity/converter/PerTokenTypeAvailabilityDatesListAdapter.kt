package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.PerTokenTypeAvailabilityDates
import e.m.a.c.b.b

class PerTokenTypeAvailabilityDatesListAdapter {
    /**
     * Adapter for a JSON array of PerTokenTypeAvailabilityDates; not set lenient.
     */
    val adapter: JsonAdapter<List<PerTokenTypeAvailabilityDates>> = JsonUtils.moshi.adapter(b.K0(
        List::class.java,
        PerTokenTypeAvailabilityDates::class.java
    ))
}
