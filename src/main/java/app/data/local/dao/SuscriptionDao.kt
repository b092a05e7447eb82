/*
 * Declares Suscription reads as LiveData by id or by user id, plus count and getId, which return
 * plain values rather than LiveData.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Suscription

interface SuscriptionDao : BaseDao<Suscription> {
    fun get(id: String): LiveData<Suscription>

    fun deleteAll()

    fun count(): Int

    fun getId(): String

    fun observeByUserId(userId: String): LiveData<Suscription>
}
