/*
 * Repository singleton whose CenterItemResource loads one center item by id, reads it from the
 * cache and writes network results back to it.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.CenterItem
import retrofit2.Call

@SuppressLint("StaticFieldLeak") object CenterItemRepository: BaseRepository(){

    class CenterItemResource(val id: String): NetworkBoundResource<CenterItem>(){

        override fun createCall(): Call<CenterItem>  = api.getCenterItem(id)

        override fun loadFromDb(item: CenterItem?): LiveData<CenterItem> = database.centerItemDao().get(id)

        override fun saveCallResult(item: CenterItem) {
            database.centerItemDao().insert(item)
        }

        /**
         * The decision to fetch is left entirely to the flag the base class passes in.
         */
        override fun shouldFetch(item: CenterItem?, shouldFetch: Boolean): Boolean = shouldFetch

    }

    fun observeCenterItem(id: String) : LiveData<Resource<CenterItem>>{

        // Each call builds a new CenterItemResource, so callers do not share one result stream.
        return  CenterItemResource(id).result

    }

}
