/*
 * Emits one resource from a new CenterItemSearchSource for the category, passing the same 20 as
 * the paged source.
 */
package app.evtenor.centers

import androidx.lifecycle.LiveDataScope
import app.data.repository.CenterItemSearchSource
import app.data.resource.ResourceSource
import com.beldavik.old.core.data.local.model.CenterItem

suspend fun LiveDataScope<ResourceSource<CenterItem>>.emitCenterItems(categoryId: String) {
    emit(CenterItemSearchSource(categoryId, 20).resource)
}
