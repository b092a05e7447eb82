/*
 * Wraps a SharedPreferences, delegating each interface call to it and adding getSerial, which
 * reads the "serial" key once and then serves that value from memory.
 */
package app.prefs2

import android.content.SharedPreferences

class CachedSerialPreferences(
    val sharedPreferences: SharedPreferences
) : SharedPreferences {

  /**
   * Once set, this stays fixed: writes through edit() or elsewhere do not refresh it, and
   * assigning it directly changes what getSerial returns.
   */
  var cachedSerial: String? = null

  /** Reads the stored serial once and keeps it in memory afterwards. */
  fun getSerial(): String {
    var serial = cachedSerial
    if (serial == null) {
      // A missing key or a stored null both become the empty string, which is cached too, so an
      // absent serial is not read again.
      serial = sharedPreferences.getString("serial", "") ?: ""

      this.cachedSerial = serial
    }
    return serial
  }

  override fun getBoolean(key: String?, defValue: Boolean) =
      sharedPreferences.getBoolean(key, defValue)

  override fun getString(key: String?, defValue: String?) =
      sharedPreferences.getString(key, defValue)

  override fun contains(key: String?) = sharedPreferences.contains(key)

  /**
   * Editors come from the wrapped preferences, so their commits bypass cachedSerial.
   */
  override fun edit(): SharedPreferences.Editor = sharedPreferences.edit()

  override fun getAll() = sharedPreferences.all

  override fun getFloat(
    key: String?,
    defValue: Float
  ) = sharedPreferences.getFloat(key, defValue)

  override fun getInt(key: String?, defValue: Int) = sharedPreferences.getInt(key, defValue)

  override fun getLong(key: String?, defValue: Long) = sharedPreferences.getLong(key, defValue)

  override fun getStringSet(
    key: String?,
    defValues: MutableSet<String>?
  ) = sharedPreferences.getStringSet(key, defValues)

  override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
  }

  override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
  }

}
