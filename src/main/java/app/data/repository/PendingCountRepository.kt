/*
 * Singleton repository whose hasPendingItems turns the Int stream from
 * accessTokenDao().observeExpiry() into a Boolean through PositiveCountMapper.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object PendingCountRepository : BaseRepository() {

    fun hasPendingItems(): LiveData<Boolean> {
        return Transformations.map(database.accessTokenDao().observeExpiry(), PositiveCountMapper)
    }

    object PositiveCountMapper : Function<Int, Boolean> {

        override fun apply(input: Int): Boolean {
            // Only strictly positive counts give true: 0 gives false and 3 gives true.
            return input > 0
        }
    }
}
