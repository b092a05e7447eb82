/*
 * Empty singleton repository; all its members come from BaseRepository.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object TicketRepository
    : BaseRepository()
