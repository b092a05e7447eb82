/*
 * Holds the inherited api and database that AgreementPageSource uses.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object PaymentRepository : BaseRepository() {}
