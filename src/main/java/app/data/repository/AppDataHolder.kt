/*
 * Empty singleton repository that only inherits what BaseRepository provides.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak")
object AppDataHolder : BaseRepository() {

}
