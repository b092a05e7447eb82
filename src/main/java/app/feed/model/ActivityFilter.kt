/*
 * Mutable holder for a filter's label, description and optional date range.
 */
package app.feed.model

import org.joda.time.DateTime

class ActivityFilter {
    var label: String? = null
    var description: String? = null
    var startDate: DateTime? = null
    var endDate: DateTime? = null
}
