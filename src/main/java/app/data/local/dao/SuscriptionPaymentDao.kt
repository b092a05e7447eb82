/*
 * Declares a delete-all and a LiveData lookup of one SuscriptionPayment by suscription id and
 * periodStart string.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.SuscriptionPayment

interface SuscriptionPaymentDao :
    BaseDao<SuscriptionPayment> {

    fun deleteAll()

    fun observeByPeriod(suscriptionId: String, periodStart:String): LiveData<SuscriptionPayment>
}
