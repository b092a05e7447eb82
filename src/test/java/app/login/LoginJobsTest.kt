/*
 * Drives the login activity and the screens it opens under Robolectric against a local backend
 * server, checking what the screens show, what changed in the server's tables and what sits in the
 * stored preferences. Helpers open the intro or the email form, type into fields and idle the main
 * looper, while waitForStarted polls an activity's started intents for one of a given class.
 * Activities outside the login flow are rebuilt from those captured intents. Every controller a
 * test opens goes into opened, so stop can destroy it before the server stops.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.local.PreferencesFactory
import app.prefs2.CachedSerialPreferences
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.view.activity.LoginActivity
import com.beldavik.old.core.submodules.sign_tos.EvriViaActivity
import com.beldavik.old.main.view.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testing.Backend
import testing.Screen

/** Sign-in, sign-up, terms, logout and device registration, through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private lateinit var server: BackendServer
    /**
     * Read from Robolectric on each access, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new preferences object is made on each read; the cast throws if the factory returns any
     * other type.
     */
    private val prefs get() = PreferencesFactory { app }.get() as CachedSerialPreferences

    @Before
    fun start() { server = Backend.start() }

    /** Every activity a test opened, destroyed at its end so that its view models stop. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Each controller gets its own runCatching, so one failing teardown skips neither the
        // others nor Backend.stop.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        Backend.stop()
    }

    @Test
    fun signUpLeadsToTheVerifyScreen() {
        val login = openLoginIntro()
        signUp(login, "marta@example.com")

        // The verify screen shows the address just used, and the server holds a user row with the
        // name and surname typed on the form.
        assertTrue(login.get().text(R.id.textVerifyEmailSent).contains("marta@example.com"))
        val user = server.state().table("users").single { it["email"] == "marta@example.com" }
        assertEquals("Marta", user["name"])
        assertEquals("Vidal", user["surname"])
    }

    @Test
    fun theVerificationMailIsSentAgain() {
        val login = openLoginIntro()
        signUp(login, "marta@example.com")
        // Counted after sign-up, so the check below proves the resend adds exactly one mail.
        val mails = server.state().mails().size

        login.get().findViewById<View>(R.id.sendAgainButton).performClick()

        Screen.waitUntil("the mail is sent again") { Screen.viewWithText(app.getString(R.string.login_email_succesfully_sent)) != null }
        assertEquals(mails + 1, server.state().mails().size)
    }

    @Test
    fun loginWithTheSeededUserPassesTheTermsGateToTheMainActivity() {
        val login = openEmailLogin()
        val submit = login.get().findViewById<View>(R.id.buttonLoginSubmit)
        login.get().type(R.id.editTextLoginEmail, "user@example.com")
        login.get().type(R.id.editTextLoginPass, "secre")
        // With a valid email, a five-character password leaves submit disabled and a
        // nine-character one enables it.
        assertFalse(submit.isEnabled)
        login.get().type(R.id.editTextLoginPass, "secret123")
        assertTrue(submit.isEnabled)

        submit.performClick()

        val main = waitForStarted(login, MainActivity::class.java)
        // Login finishes itself once it starts the main activity, and the stored serial is no
        // longer empty.
        assertTrue(login.get().isFinishing)
        assertTrue(prefs.getString("serial", "")!!.isNotEmpty())
        // The main activity is built from the intent login started, so it gets the same extras;
        // use closes the controller when the block ends.
        Robolectric.buildActivity(MainActivity::class.java, main).setup().use {
            val bottomBar = it.get().findViewById<View>(R.id.navigationView)
            Screen.waitUntil("the bottom bar") { bottomBar.visibility == View.VISIBLE }
        }
    }

    @Test
    fun aWrongPasswordShowsItsMessageOnTheForm() {
        val login = openEmailLogin()
        login.get().type(R.id.editTextLoginEmail, "user@example.com")
        login.get().type(R.id.editTextLoginPass, "wrong-password")
        login.get().findViewById<View>(R.id.buttonLoginSubmit).performClick()

        val password = login.get().findViewById<TextInputEditText>(R.id.editTextLoginPass)
        Screen.waitUntil("the password error") { password.error != null }
        assertEquals(app.getString(R.string.login_error_bad_password), password.error.toString())
        // A bad password keeps the user on the email form, with the error on the password field.
        assertEquals(R.id.loginWithEmailAndPasswordFragment, login.get().destination())
    }

    @Test
    fun recoveringAnUnknownEmailSaysSo() {
        val login = openEmailLogin()
        login.get().type(R.id.editTextLoginEmail, "nobody@example.com")
        login.get().findViewById<View>(R.id.buttonLoginRecoverEmail).performClick()

        Screen.waitUntil("the unknown email message") {
            Screen.viewWithText(app.getString(R.string.login_error_reset_password_email_not_exists)) != null
        }
    }

    @Test
    fun termsAcceptedAtTheGateAreStored() {
        val user = server.state().table("users").single { it["email"] == "user@example.com" }
        // The row is the server's live map, so this edit changes what the server answers, and the
        // same map shows the server's own write checked further down.
        user["tos_signed"] = false
        val login = openEmailLogin()
        login.get().type(R.id.editTextLoginEmail, "user@example.com")
        login.get().type(R.id.editTextLoginPass, "secret123")
        login.get().findViewById<View>(R.id.buttonLoginSubmit).performClick()

        val gate = waitForStarted(login, EvriViaActivity::class.java)
        // The terms gate is opened with its actions shown.
        assertTrue(gate.getBooleanExtra("argShowActions", false))
        Robolectric.buildActivity(EvriViaActivity::class.java, gate).setup().use { terms ->
            Screen.waitUntil("the terms") { terms.get().text(R.id.textViewEvriViaContent).contains("Terms of service") }
            terms.get().findViewById<View>(R.id.buttonEvriVia).performClick()
            Screen.waitUntil("the terms accepted") { terms.get().isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(terms.get()).resultCode)
        }
        assertEquals(true, user["tos_signed"])

        // The gate never really returned to login here, so its result is handed back by hand; only
        // then does login go on to the main activity.
        shadowOf(login.get()).receiveResult(gate, Activity.RESULT_OK, null)
        waitForStarted(login, MainActivity::class.java)
    }

    @Test
    fun theDeviceIsRegisteredAfterLogin() {
        val login = openEmailLogin()
        login.get().type(R.id.editTextLoginEmail, "user@example.com")
        login.get().type(R.id.editTextLoginPass, "secret123")
        login.get().findViewById<View>(R.id.buttonLoginSubmit).performClick()
        waitForStarted(login, MainActivity::class.java)

        // The device row is found by the signed-in user's id, and its id must equal the deviceId
        // login stored.
        val device = server.state().table("devices").single { it["user_id"] == "1" }
        assertEquals("android", device["platform"])
        assertEquals(device["id"].toString(), prefs.getString("deviceId", ""))
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToTheSplash() {
        val login = openEmailLogin()
        login.get().type(R.id.editTextLoginEmail, "user@example.com")
        login.get().type(R.id.editTextLoginPass, "secret123")
        login.get().findViewById<View>(R.id.buttonLoginSubmit).performClick()
        val mainIntent = waitForStarted(login, MainActivity::class.java)
        val serial = prefs.getString("serial", "")
        val device = prefs.getString("deviceId", "")
        // Exactly one token row carries the stored serial before logout, so its removal below
        // comes from the logout.
        assertEquals(1, server.state().table("access_tokens").count { it["serial"] == serial })

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().also { opened += it }
        // Account in the bottom bar, then its settings item on the toolbar.
        main.get().findViewById<View>(R.id.accountFragment).performClick()
        Screen.tap(R.id.action_settings)
        Screen.waitUntil("the profile") { main.get().findViewById<View>(R.id.buttonProfileLogout) != null }
        main.get().findViewById<View>(R.id.buttonProfileLogout).performClick()
        Screen.waitUntil("the confirmation") { Screen.viewWithText(app.getString(R.string.global_accept)) != null }
        Screen.viewWithText(app.getString(R.string.global_accept))!!.performClick()

        // Logout finishes the main activity and starts the login activity; the token and device
        // rows are then gone from the server and the stored serial is cleared.
        val splash = waitForStarted(main, LoginActivity::class.java)
        assertTrue(main.get().isFinishing)
        assertTrue(server.state().table("access_tokens").none { it["serial"] == serial })
        assertTrue(server.state().table("devices").none { it["id"].toString() == device })
        assertEquals("", prefs.getString("serial", ""))
        // Only created, not resumed: the start destination is checked right after onCreate.
        val back = Robolectric.buildActivity(LoginActivity::class.java, splash).create().also { opened += it }
        assertEquals(R.id.splashFragment, back.get().destination())
    }

    @Test
    fun theMagicLinkStoresTheToken() {
        // The link carries a token the server issued, so the app's later calls are accepted and don't sign it out again.
        synchronized(server.state()) {
            // Added under the state's lock; its serial and token id match the link's query, so
            // calls made with them are accepted.
            server.state().table("access_tokens").add(mutableMapOf("id" to "link-token", "serial" to "link-serial", "resource_id" to "1", "resource_type" to "User", "api_access_key_id" to 1))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("centres://login?serial=link-serial&token_id=link-token&resource_id=1"))
            .setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)
        // Resolving through the package manager checks that the manifest sends this link to
        // LoginActivity before the activity is opened with it.
        assertEquals(LoginActivity::class.java.name, target?.activityInfo?.name)

        opened += Robolectric.buildActivity(LoginActivity::class.java, link).setup()

        // The serial comes from the link's serial parameter and the user id from its resource_id.
        Screen.waitUntil("the link token stored") { prefs.getString("serial", "") == "link-serial" }
        assertEquals("1", prefs.getString("userId", ""))
    }

    @Test
    fun theGoogleResultReachesTheBackend() {
        val login = openLoginIntro()
        login.get().findViewById<View>(R.id.signInButtonLoginIntro).performClick()
        // Runs the click's posted work so the sign-in intent is started before it is read.
        ShadowLooper.idleMainLooper()
        val signIn = shadowOf(login.get()).nextStartedActivityForResult
        assertNotNull("the Google sign-in intent", signIn)

        // No Google account service here: the test hands in the result the service would give.
        val account = GoogleSignInAccount.zab(
            """{"id":"g1","tokenId":"google-token-newcomer","email":"newcomer@example.com","expirationTime":"9999999999","obfuscatedIdentifier":"g1","grantedScopes":[]}"""
        )
        // The result carries the account in the googleSignInAccount extra, as the sign-in
        // activity's answer would.
        shadowOf(login.get()).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        // A new account signs the terms first.
        waitForStarted(login, EvriViaActivity::class.java)
        // An address the server did not know gets a user row created.
        assertTrue(server.state().table("users").any { it["email"] == "newcomer@example.com" })
    }

    // ---- the rules and error paths ----

    @Test
    fun eachLoginRefusalShowsItsMessage() {
        // The _locked flag on the server's row makes it refuse that account as locked.
        server.state().table("users").single { it["email"] == "other@example.com" }["_locked"] = true
        val login = openEmailLogin()
        // Types both fields again on each call, so each refusal uses fresh input on the same form.
        fun submit(email: String) {
            login.get().type(R.id.editTextLoginEmail, email)
            login.get().type(R.id.editTextLoginPass, "secret123")
            login.get().findViewById<View>(R.id.buttonLoginSubmit).performClick()
        }

        // The three refusals show in two ways: unverified and locked as on-screen messages, an
        // unknown address as the email field's error; the form stays throughout.
        submit("new@example.com")
        Screen.waitUntil("not verified") { Screen.viewWithText(app.getString(R.string.login_error_email_not_verified)) != null }
        submit("other@example.com")
        Screen.waitUntil("locked") { Screen.viewWithText(app.getString(R.string.login_error_account_locked)) != null }
        submit("nobody@example.com")
        val email = login.get().findViewById<TextInputEditText>(R.id.editTextLoginEmail)
        Screen.waitUntil("unknown email") { email.error?.toString() == app.getString(R.string.login_email_not_in_our_system) }
        assertEquals(R.id.loginWithEmailAndPasswordFragment, login.get().destination())
    }

    @Test
    fun anEmailAlreadyTakenOffersPasswordRecovery() {
        val login = openLoginIntro()
        login.get().findViewById<View>(R.id.buttonLoginIntroSignUp).performClick()
        Screen.waitUntil("the sign-up form") { login.get().destination() == R.id.createAccountFragment }
        with(login.get()) {
            type(R.id.nameInputText, "Elena")
            type(R.id.emailInputText, "user@example.com")
            type(R.id.passwordInputText, "secret123")
            type(R.id.confirmPasswordInputText, "secret123")
            findViewById<View>(R.id.createUserButton).performClick()
        }

        // An address already in use brings a dialog whose recover button mails a reset link to it,
        // while the user stays on the sign-up form.
        Screen.waitUntil("the account-exists dialog") { Screen.viewWithText(app.getString(R.string.session_step_verify_account_exists)) != null }
        Screen.viewWithText(app.getString(R.string.create_account_dialog_recover_password))!!.performClick()

        Screen.waitUntil("the reset mail sent") { Screen.viewWithText(app.getString(R.string.info_message_password_sent_reset)) != null }
        assertTrue(server.state().mails().any { it.startsWith("MAIL to=user@example.com") })
        assertEquals(R.id.createAccountFragment, login.get().destination())
    }

    @Test
    fun aCancelledOrFailedGoogleSignInKeepsTheIntro() {
        val login = openLoginIntro()
        login.get().findViewById<View>(R.id.signInButtonLoginIntro).performClick()
        ShadowLooper.idleMainLooper()
        val signIn = shadowOf(login.get()).nextStartedActivityForResult

        shadowOf(login.get()).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        // A cancelled result changes nothing: after settling, the intro is still shown.
        Screen.settle(200)
        assertEquals(R.id.loginIntroFragment, login.get().destination())

        // An answer without an account (what the host gives without Google's services).
        login.get().findViewById<View>(R.id.signInButtonLoginIntro).performClick()
        ShadowLooper.idleMainLooper()
        val again = shadowOf(login.get()).nextStartedActivityForResult
        // RESULT_OK with no account in the intent ends in the unknown-failure message instead of a
        // login.
        shadowOf(login.get()).receiveResult(again.intent, Activity.RESULT_OK, Intent())
        Screen.waitUntil("the Google failure") { Screen.viewWithText(app.getString(R.string.login_error_google_unknown)) != null }
        assertEquals(R.id.loginIntroFragment, login.get().destination())
    }

    @Test
    fun rejectedTermsAreNotSigned() {
        val user = server.state().table("users").single { it["email"] == "user@example.com" }
        user["tos_signed"] = false
        val login = openEmailLogin()
        login.get().type(R.id.editTextLoginEmail, "user@example.com")
        login.get().type(R.id.editTextLoginPass, "secret123")
        login.get().findViewById<View>(R.id.buttonLoginSubmit).performClick()
        val gate = waitForStarted(login, EvriViaActivity::class.java)

        Robolectric.buildActivity(EvriViaActivity::class.java, gate).setup().use { terms ->
            terms.get().findViewById<View>(R.id.buttonEvriViaReject).performClick()
            // Rejecting finishes the gate within the click, with RESULT_CANCELED.
            assertTrue(terms.get().isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(terms.get()).resultCode)
            // The login screen gets the refusal and stays: the main screen doesn't open.
            shadowOf(login.get()).receiveResult(gate, Activity.RESULT_CANCELED, null)
            Screen.settle()
            // Null means the refusal started no activity.
            assertEquals(null, shadowOf(login.get()).nextStartedActivity)
        }
        // The server's row is unchanged, so nothing signed the terms.
        assertEquals(false, user["tos_signed"])
    }

    @Test
    fun aStoredSessionWithUnsignedTermsMeetsTheTermsAtStart() {
        // The session is stored before LoginActivity starts, so start-up runs with it; the user's
        // terms flag is then cleared on the server.
        Backend.signIn()
        server.state().table("users").single { it["email"] == "user@example.com" }["tos_signed"] = false
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { opened += it }

        val gate = waitForStarted(login, EvriViaActivity::class.java)
        // Rejecting the terms closes the app.
        shadowOf(login.get()).receiveResult(gate, Activity.RESULT_CANCELED, null)
        // A refusal at start finishes the login activity instead of leaving it on a form.
        assertTrue(login.get().isFinishing)
    }

    @Test
    fun theIntrosTermsLineOpensTheTermsPage() {
        val login = openLoginIntro()
        val terms = login.get().findViewById<TextView>(R.id.textViewLoginIntoTOS)
        (terms.text as android.text.Spanned).getSpans(0, terms.text.length, android.text.style.URLSpan::class.java).single().onClick(terms)
        assertEquals("https://www.company.example/terms", shadowOf(login.get()).nextStartedActivity.dataString)
    }

    // ---- helpers ----

    /** LoginActivity as a "Sign in" button opens it: on to the login intro. */
    private fun openLoginIntro(): ActivityController<LoginActivity> {
        // The extra sends the activity on to the intro; the wait below checks it gets there.
        val intent = Intent(app, LoginActivity::class.java).putExtra("redirect_to_login_intro", true)
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { opened += it }
        Screen.waitUntil("the login intro") { controller.get().destination() == R.id.loginIntroFragment }
        return controller
    }

    private fun openEmailLogin(): ActivityController<LoginActivity> {
        val login = openLoginIntro()
        login.get().findViewById<View>(R.id.buttonLoginIntroSignIn).performClick()
        Screen.waitUntil("the email form") { login.get().destination() == R.id.loginWithEmailAndPasswordFragment }
        return login
    }

    private fun signUp(login: ActivityController<LoginActivity>, email: String) {
        login.get().findViewById<View>(R.id.buttonLoginIntroSignUp).performClick()
        Screen.waitUntil("the sign-up form") { login.get().destination() == R.id.createAccountFragment }
        with(login.get()) {
            type(R.id.nameInputText, "Marta")
            type(R.id.surnameInputText, "Vidal")
            type(R.id.emailInputText, email)
            type(R.id.passwordInputText, "secret123")
            type(R.id.confirmPasswordInputText, "secret123")
            findViewById<View>(R.id.createUserButton).performClick()
        }
        Screen.waitUntil("the verify screen") { login.get().destination() == R.id.verifyEmailFragment }
    }

    private fun <T : Activity> waitForStarted(from: ActivityController<*>, type: Class<T>): Intent {
        var started: Intent? = null
        Screen.waitUntil("${type.simpleName} started") {
            // Each poll takes the next started intent off the queue, so intents for other classes
            // are dropped; the elvis keeps the first match once found.
            started = started ?: shadowOf(from.get()).nextStartedActivity?.takeIf { it.component?.className == type.name }
            started != null
        }
        return started!!
    }

    private fun LoginActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * Null when the nav controller has no current destination, which then matches none of the ids
     * asserted.
     */
    private fun LoginActivity.destination() = navHost().navController.currentDestination?.id

    private fun Activity.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
        // Setting text fires the field's watchers; idling the main looper runs what they posted,
        // such as the submit button's enabled state checked above.
        ShadowLooper.idleMainLooper()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
