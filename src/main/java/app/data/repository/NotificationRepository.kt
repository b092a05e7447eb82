/*
 * Memberless singleton through which notification resources reach the inherited api and database.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object NotificationRepository: BaseRepository() {



}
