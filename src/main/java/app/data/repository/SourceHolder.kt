/*
 * Shared repository instance that resources use for api and database.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object SourceHolder : BaseRepository()
