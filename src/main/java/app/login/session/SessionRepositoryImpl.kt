/*
 * Keeps the signed-in session in two places: a token row in AccessTokenDao and a set of preference
 * entries in CachedSerialPreferences. Each sign-in method first calls clearSession, gets an
 * AccessToken from SessionApi or a LinkToken, and passes it to saveToken, which writes the DAO and
 * the preferences. On construction, the DAO is rebuilt from the preferences, so a session saved
 * earlier can be observed through observeUserId.
 */
package app.login.session

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.beldavik.cleanarch.login.login.data.AccessToken
import app.auth.link.LinkToken
import app.domain.state.Event
import app.data.local.dao.AccessTokenDao
import app.network.api.SessionApi
import app.prefs2.CachedSerialPreferences
import login.domain.repository.LoginRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.tasks.await

class SessionRepositoryImpl(
  val api: SessionApi,
  val accessTokenDao: AccessTokenDao,
  val prefManager: CachedSerialPreferences,
  dispatcher: CoroutineDispatcher
) : LoginRepository {

  /**
   * The DAO is always emptied first. It is then refilled from the preferences: id comes from
   * TOKEN_ID, serial from cachedSerial and resourceId from USER_ID. After clearSession has blanked
   * USER_ID, the check below fails and nothing is restored.
   */
  init {
    accessTokenDao.clear()
    val serial = prefManager.sharedPreferences.getString(TOKEN_ID, "") ?: ""
    val tokenId = prefManager.sharedPreferences.getString(USER_ID, "") ?: ""
    val resourceId = prefManager.cachedSerial
    val token = AccessToken(
      id = serial,
      serial = resourceId,
      resourceId = tokenId
    )
    // Only restore the stored session when every part of it is present
    if (listOf(token.serial, token.id, token.resourceId).none { it.isNullOrBlank() }) {
      accessTokenDao.insert(token)
    }

  }
  override suspend fun resendVerifyEmail(email: String) {
    api.requestEmailVerification(email)
  }

  override suspend fun getCurrentUserId(): String {
    return prefManager.sharedPreferences.getString(USER_ID, "") ?: ""
  }

  /**
   * A blank sessionId skips the remote delete, but the local session is still cleared either way.
   */
  override suspend fun sendSignInLink(sessionId: String) {
    if (sessionId.isNotBlank()) {
      api.deleteSession(sessionId)
    }
    clearSession()
  }
  override suspend fun sendPasswordReset(email: String) {
    api.requestPasswordReset(email)
  }

  /**
   * Emits the resourceId of the token held in the DAO and skips any null token or null resourceId.
   */
  override suspend fun observeUserId(): Flow<String> =
    accessTokenDao.observeToken().mapNotNull { it?.resourceId }

  /**
   * A missing idToken, a null response or a null resourceId each throw a bare Exception. By then
   * clearSession has already run, so the user ends up signed out.
   */
  override suspend fun signInWithGoogle(task: Task<GoogleSignInAccount>): String {
    clearSession()
    val account = task.await()
    val accessToken = api.loginWithGoogle(account.idToken ?: throw Exception())
    if (accessToken != null) {
      saveToken(accessToken)
      return accessToken.resourceId ?: throw Exception()
    } else {
      throw Exception()
    }
  }

  /**
   * No network call is made here: the link's tokenId, serial and userId become the token's id,
   * serial and resourceId.
   */
  override suspend fun signInWithEmailLink(linkToken: LinkToken): String {
    clearSession()
    val accessToken = AccessToken(
      linkToken.tokenId,
      linkToken.serial,
      linkToken.userId
    )
    saveToken(accessToken)
    return linkToken.userId
  }

  override suspend fun getSignInMethod(email: String): Event.Action {
    api.requestPasswordReset(email)

    return Event.Action.Open
  }

  override suspend fun signInWithEmailAndPassword(
    email: String,
    password: String
  ): String {
    clearSession()
    val accessToken = api.createSession(email, password)
    saveToken(accessToken)
    return accessToken.resourceId
  }

  /**
   * Blanks the serial in both the cache and SERIAL_KEY, then the device and user ids, then the
   * DAO. Each key is committed through its own editor.
   */
  fun clearSession() {
    val serialEditor = prefManager.edit()
    prefManager.cachedSerial = ""
    serialEditor.putString(SERIAL_KEY, "")
    serialEditor.commit()

    val deviceEditor = prefManager.edit()
    deviceEditor.putString(DEVICE_ID, "")
    deviceEditor.commit()
    val userEditor = prefManager.edit()
    userEditor.putString(USER_ID, "")
    userEditor.commit()
    accessTokenDao.clear()
  }

  /**
   * A null serial throws only after the token is already in the DAO.
   */
  fun saveToken(token: AccessToken) {
    accessTokenDao.insert(token)
    val apiKey = token.serial
    if (apiKey == null) {
      throw Exception("Serial can't be null")
    }

    val tokenEditor = prefManager.edit()
    tokenEditor.putString(TOKEN_ID, token.id)
    tokenEditor.commit()
    val userEditor = prefManager.edit()
    userEditor.putString(USER_ID, token.resourceId)
    userEditor.commit()
    val serialEditor = prefManager.edit()
    prefManager.cachedSerial = apiKey
    serialEditor.putString(SERIAL_KEY, apiKey)
    serialEditor.commit()
  }

  /**
   * These are the preference keys shared by init, clearSession and saveToken.
   */
  companion object {
    private const val TOKEN_ID = "tokenId"
    private const val USER_ID = "userId"
    private const val SERIAL_KEY = "serial"
    private const val DEVICE_ID = "deviceId"
  }
}
