/*
 * Orders DateTime values by their natural chronological order, so maxWithOrNull picks the latest
 * purchase update.
 */
package com.beldavik.old.core.presentation.helper

import org.joda.time.DateTime
import java.util.Comparator

object AccountFeedLatestPurchaseComparator : Comparator<DateTime> {
    override fun compare(left: DateTime, right: DateTime): Int {
        return left.compareTo(right)
    }
}
