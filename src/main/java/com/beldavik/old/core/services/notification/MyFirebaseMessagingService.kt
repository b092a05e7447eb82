/*
 * Receives push messages and token refreshes, and sets up notification channels on Android O and
 * later. Each incoming message goes to MessageHandler on a Default-dispatcher coroutine, so the
 * service callback returns at once. A new token is wrapped in DeviceInfoUploader and passed to the
 * app's mainThread executor. The uploader collects app and device details only when an access
 * token is stored, and builds a DeviceRegistrationResource from them and the token. onCreate
 * creates one channel group per Notification.ActionGroup and one channel per
 * Notification.ActionType, each channel tied to its action type's group.
 */
package com.beldavik.old.core.services.notification

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.main.view.MainActivity
import app.data.repository.DeviceRegistrationResource
import app.data.resource.ResourceStatus
import app.concurrent.AppExecutors
import app.data.repository.PendingCountRepository
import app.network.result.ApiError
import app.network.result.Resource
import app.startup.App
import com.beldavik.cleanarch.login.login.data.AccessToken
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDeepLinkBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * NONE mode skips locking, so the first access is not guarded against callers on other
     * threads; onCreate does its own lookup rather than using this.
     */
    val notificationManager: NotificationManager by lazy(LazyThreadSafetyMode.NONE) {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The coroutine is not bound to the service's lifecycle and runs until handleMessage
        // returns.
        GlobalScope.launch {
            withContext(Dispatchers.Default) {
                MessageHandler.handleMessage(this@MyFirebaseMessagingService, remoteMessage)
            }
        }
    }

    override fun onNewToken(token: String) {
        AppExecutors.instance.mainThread.execute(DeviceInfoUploader(token))
    }

    /**
     * The resulting intent opens MainActivity at notificationListFragment of nav_graph_main, with
     * args as that destination's arguments.
     */
    fun createDeepLinkPendingIntent(args: Bundle): PendingIntent {
        return NavDeepLinkBuilder(this)
            .setGraph(R.xml.nav_graph_main)
            .setComponentName(MainActivity::class.java)
            .setDestination(R.id.notificationListFragment)
            .setArguments(args)
            .createPendingIntent()
    }

    override fun onCreate() {
        super.onCreate()

        // Channels and channel groups exist only from API 26, so older versions skip all setup
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (nm.notificationChannelGroups.isEmpty()) {
                nm.notificationChannelGroups.forEach {
                    nm.deleteNotificationChannelGroup(it.id)
                }
                nm.notificationChannels.forEach {
                    nm.deleteNotificationChannel(it.id)
                }
            }

            // Groups are keyed by each ActionGroup key and are created before the channels, which
            // name those keys as their group.
            val actionTypeGroups = Notification.ActionGroup.values().map {
                NotificationChannelGroup(it.key, getString(it.stringResId))
            }
            // A failure is logged and does not stop the channel creation below.
            try {
                nm.createNotificationChannelGroups(actionTypeGroups)
            } catch (e: Exception) {
                Timber.e(e)
            }

            val notificationChannels = Notification.ActionType.values().map {
                NotificationChannel(
                    it.key,
                    getString(it.stringResId),
                    it.importance
                ).apply {
                    // Each channel joins the group of its own action type, so the group keys must
                    // match those created above.
                    group = it.actionTypeGroup.key
                    enableLights(true)
                    enableVibration(true)
                }
            }
            try {
                nm.createNotificationChannels(notificationChannels)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }


    class DeviceInfoUploader(private val token: String) : Runnable {

        override fun run() {
            // Without a stored access token, no device details are collected; the else branch only
            // builds a LOGIN_REQUIRED error resource.
            if ((PendingCountRepository.database.accessTokenDao().get() as AccessToken?) != null) {
                val info = HashMap<String, String>()

                // If any lookup throws, the map keeps only the entries added before the failure,
                // and it is still passed on with the token.
                try {
                    val packageInfo = App.context.packageManager.getPackageInfo(
                        App.context.packageName,
                        0
                    )

                    val versionName = packageInfo.versionName
                    info["timp_version"] = versionName
                    val manufacturer = Build.MANUFACTURER
                    info["device_manufacturer"] = manufacturer

                    val model = Build.MODEL
                    info["device_codename"] = model
                    // The same model string fills both keys.
                    info["device_model"] = model

                    // For example, manufacturer X and model Y give "X Y".
                    val device = "$manufacturer $model"
                    info["device_market"] = device

                    val androidOsVersion = Build.VERSION.RELEASE
                    info["device_os_version"] = androidOsVersion

                } catch (e: Exception) {
                    Timber.e(e)
                }

                DeviceRegistrationResource(info, token)

            } else {
                val result: MutableLiveData<Resource<Any?>> = MediatorLiveData()
                result.value = Resource(
                    ResourceStatus.ERROR,
                    null,
                    ApiError(ApiError.ErrorCode.LOGIN_REQUIRED, null, null)
                )
            }
        }
    }
}
