/*
 * Builds a fresh CenterItemPagedSource for each EvteNor id and returns its resource, so every id
 * change starts a new source.
 */
package app.evtenor.centers

import androidx.arch.core.util.Function
import app.data.repository.CenterItemPagedSource
import app.data.resource.ResourceSource
import com.beldavik.old.core.data.local.model.CenterItem

object CenterItemPagesMapper : Function<String, ResourceSource<CenterItem>> {
    override fun apply(input: String): ResourceSource<CenterItem> {
        return CenterItemPagedSource(input, 20).resource
    }
}
