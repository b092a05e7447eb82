/*
 * Supplies the inherited api and database to purchase and payment resources.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object SubscriptionRepository2: BaseRepository() {}
