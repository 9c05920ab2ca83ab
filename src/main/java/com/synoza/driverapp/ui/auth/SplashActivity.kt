/*
 * Decides where the app goes at launch. It asks the view model for the latest published version
 * and watches the result. A version number above 17 raises an update dialog. Otherwise, or after
 * an optional update is declined, a one-second wait runs on a coroutine scope before routing to
 * home, intro or login from flags in the data store. A separate helper posts a high-importance
 * notification that opens the dashboard.
 */
package com.synoza.driverapp.ui.auth

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.R
import com.synoza.driverapp.data.local.DataStoreManager
import com.synoza.driverapp.extensions.clearStackTo
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.ui.abstracts.BaseActivity
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.utils.getRandomNumber
import com.synoza.driverapp.utils.openPlayStore
import com.synoza.driverapp.views.errorpopups.InfoMessage
import com.sanojpunchihewa.updatemanager.UpdateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Shows the error text from a failed version request, anchored to the progress bar.
     */
    @Inject
    lateinit var infoMessage: InfoMessage

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    lateinit var mUpdateManager: UpdateManager
    val viewModel: AuthViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        checkUpdate()
    }

    private fun checkUpdate() {
        viewModel.getVersion()
         viewModel.versionChecker.observe(this){
            when(it.status){
                Resource.Status.SUCCESS->{

                    // SUCCESS assumes both data and result are non-null; otherwise the !! throws.
                    val data = it.data!!
                    val response = data.result!!
                    val version = response.version
                    // version_number is a string parsed to Int, so a non-numeric value throws; for
                    // example "18" shows the dialog while "17" goes straight to routing.
                    if(version.version_number.toInt()>17){
                        // A flag of 1 makes the update mandatory: Cancel then finishes the splash
                        // without ever routing onward.
                        val isRequired = version.flag==1
                        MaterialAlertDialogBuilder(this)
                            .setTitle("Update Velora?")
                            .setMessage(if (isRequired)"New version of Velora is available on Google Play Store. In order to use this application" +
                                    " update is required" else "New version of Velora is available on Google Play Store. Velora recommends that you update to the latest version.")
                            .setCancelable(false)
                            .setPositiveButton("Update Now"){_,_->
                                openPlayStore()
                            }
                            .setNegativeButton("Cancel"){_,_->
                                if(isRequired){
                                    finish()
                                }
                                else{
                                    setUpAnim()
                                }
                            }
                            .show()
                    }
                    else{
                        setUpAnim()
                    }

                }
                // An error only shows a message; the splash stays open and no routing happens, and
                // loading or other statuses fall into the empty branch.
                Resource.Status.ERROR->{
                    infoMessage.show(findViewById<ProgressBar>(R.id.progressBar),it.message.orEmpty())
                }
                else -> {}


            }
        }
        
    }

    /**
     * Set only by setUpAnim, so it stays uninitialized when the version check fails or a required
     * update is declined.
     */
    lateinit var mScope: CoroutineScope

    private fun setUpAnim() {
        // A new scope is created for each call and is cancelled once navigation has run, or when
        // the screen is destroyed.
        mScope = CoroutineScope(Dispatchers.IO)
        // The 1000 ms pause is counted on the IO dispatcher; the data-store reads and navigation
        // then run on Main.
        openNextScreenAfter(1000)

    }

    private fun openNextScreenAfter(delay: Long) {
        mScope.launch {
            delay(delay)

            withContext(Dispatchers.Main) {
                // Order matters: a logged-in user goes to home even if the tutorial flag is unset,
                // and a logged-out user gets the intro until that flag is set, then login. Home
                // and intro clear the back stack, while login is presented on top; the splash
                // finishes after each case.
                when {
                    dataStoreManager.isLoggedIn() -> {
                        clearStackTo(HomeActivity::class.java)
                    }
                    !dataStoreManager.isTutorialViewed() -> {
                        clearStackTo(IntroActivity::class.java)

                    }
                    else -> present(LoginActivity::class.java)
                }
                finish()
                mScope.cancel()
            }
        }
    }


    override fun onResume() {
        super.onResume()

    }

    // A splash left or turned during the delay starts no screen; a recreated one starts its own.
    override fun onDestroy() {
        // The isInitialized check is needed because reading a lateinit field that setUpAnim never
        // set throws.
        if (this::mScope.isInitialized) mScope.cancel()
        super.onDestroy()
    }

    fun sendNotification(messageTitle: String, messageBody: String) {

        // CLEAR_TOP makes tapping the notification reuse a dashboard already in the task, closing
        // the screens above it.
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        val soundUri =
            Uri.parse("android.resource://" + this.packageName + "/" + R.raw.notification_sound)
        val mChannelId = "111"
        val notificationBuilder =
            NotificationCompat.Builder(this, mChannelId)
                .setSmallIcon(R.drawable.logo_icon)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(false)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager!!.createNotificationChannel(
            NotificationChannel(
                mChannelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        // Each call passes an id from getRandomNumber, so a notification replaces an earlier one
        // only when the ids match.
        notificationManager!!.notify(getRandomNumber(), notificationBuilder.build())
    }
}
