package com.synoza.driverapp.ui.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.helpers.Helper
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class ContactUsActivity : Hilt_ContactUsActivity() {

    /**
     * Both fields are mutable and are read only when the Facebook button is clicked, so a change
     * made before the click changes the link that opens.
     */
    var FACEBOOK_URL = "https://www.facebook.com/example.page"
    var FACEBOOK_PAGE_ID = "example.page"

    override fun getToolbarType() = ToolbarType.TITLE_WITH_BACK

    override fun getBackButtonVisibility() = View.VISIBLE

    override fun getHeaderText(): String {
        return getString(R.string.contact_us)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        findViewById<AnyButton>(R.id.btnCallNow).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL with a tel: URI fills the number into the dialer but does not place the
            // call, so no call permission is needed.
            intent.data = Uri.parse("tel:${callNumber}")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.ivFb).setOnClickListener {
            openFb()
        }

        findViewById<ImageView>(R.id.ivLinkedIn).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/example-app/")))
        }

        findViewById<ImageView>(R.id.ivWhatsApp).setOnClickListener {
            Helper.openWhatsappContact(this, callNumber)
        }
    }

    fun openFb() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getFacebookPageURL(this))
        startActivity(intent)
    }

    fun getFacebookPageURL(context: Context): String {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which sends control to the web URL fallback.
            val versionCode =
                packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            if (versionCode >= 3002850) { //newer versions of fb app
                "fb://facewebmodal/f?href=$FACEBOOK_URL"
            } else { //older versions of fb app
                "fb://page/$FACEBOOK_PAGE_ID"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Without the Facebook app, the https address opens in whichever app handles web
            // links.
            FACEBOOK_URL //normal web url
        }
    }
}
