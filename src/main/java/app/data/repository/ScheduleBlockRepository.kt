/*
 * Singleton BaseRepository instance, with StaticFieldLeak lint warnings suppressed for it.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object ScheduleBlockRepository : BaseRepository()
