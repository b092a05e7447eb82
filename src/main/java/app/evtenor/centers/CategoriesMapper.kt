/*
 * Maps an EvteNor id to the live category list resource, used as a switchMap function. Each id it
 * receives builds a new CenterItemCategoryResource.
 */
package app.evtenor.centers

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.data.repository.CenterItemCategoryResource
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.CenterItemCategory

object CategoriesMapper : Function<String, LiveData<Resource<List<CenterItemCategory>>>> {

    override fun apply(input: String): LiveData<Resource<List<CenterItemCategory>>> {
        return CenterItemCategoryResource(input).result
    }
}
