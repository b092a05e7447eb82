/*
 * Declares no members of its own beyond what BaseRepository provides.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object PlaceholderRepository : BaseRepository() {}
