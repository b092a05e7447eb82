/*
 * Declares CreditCard reads as LiveData, one by user id and one by its own id, plus a delete by
 * id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.CreditCard

interface CreditCardDao :
    BaseDao<CreditCard> {

    fun observeByUserId(userId: String): LiveData<CreditCard>

    fun get(id: String): LiveData<CreditCard>

    fun deleteById(id: String)

}
