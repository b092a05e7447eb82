/*
 * Loads a subscription's purchase payment. The DAO is observed for that subscription id with the
 * fixed period value Purchase, the api is always called, and the returned payment is inserted.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.SuscriptionPayment
import retrofit2.Call

class PurchaseResource2(val suscriptionId : String) : NetworkBoundResource<SuscriptionPayment>() {

    override fun shouldFetch(data: SuscriptionPayment?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<SuscriptionPayment> {
        return AppDataHolderSuscription.api.getPurchaseSuscriptionPayment(suscriptionId)
    }

    override fun loadFromDb(data: SuscriptionPayment?): LiveData<SuscriptionPayment> {
        return AppDataHolderSuscription.database.suscriptionPaymentDao().observeByPeriod(suscriptionId, "Purchase")
    }

    override fun saveCallResult(item: SuscriptionPayment) {
        AppDataHolderSuscription.database.suscriptionPaymentDao().insert(item)
    }
}
