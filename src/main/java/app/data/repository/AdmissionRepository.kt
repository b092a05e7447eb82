package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

/**
 * Declares no members itself; the admission resources use its api and database.
 */
@SuppressLint("StaticFieldLeak")
object AdmissionRepository : BaseRepository()
