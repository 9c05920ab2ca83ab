/*
 * Shows a web page in a WebView under a toolbar with a back button, and opens the privacy policy
 * when no page is given. Callers build the start Intent with newIntent, which stores the address
 * under PAGE_URL. onCreate reads that address, configures the WebView, attaches the client that
 * drives the progress bar, and loads the page last. The hardware back key steps through the
 * WebView's history before leaving the screen. An SSL error cancels the load and shows a dialog.
 */
package com.synoza.driverapp.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class TnCActivity : Hilt_TnCActivity() {

    companion object {

        /**
         * Kept private and exposed through getURL, which onCreate uses as the fallback page.
         */
        private val URL = "https://app.company.example/privacy_policy"
        fun getURL() = URL

        /**
         * WebChromeClient reports progress from 0 to 100, so 100 marks a finished load.
         */
        const val MAX_PROGRESS = 100
        /**
         * The page address travels as a string extra under PAGE_URL, which onCreate reads back
         * with the same key.
         */
        fun newIntent(context: Context, pageUrl: String): Intent {
            val intent = Intent(context, TnCActivity::class.java)
            intent.putExtra(PAGE_URL, pageUrl)
            return intent
        }

        const val PAGE_URL = "pageUrl"
    }

    private lateinit var pageUrl: String

    override fun getToolbarType() = ToolbarType.TITLE_WITH_BACK

    override fun getBackButtonVisibility() = View.VISIBLE

    override fun getHeaderText(): String {
        return getString(R.string.terms_n_conditions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tnc)
        // pageUrl is lateinit, so it must be assigned before loadUrl reads it or access throws. A start
        // without the PAGE_URL extra, as the side menu's, opens the privacy policy.
        pageUrl = intent.getStringExtra(PAGE_URL) ?: getURL()
        // Settings and both clients are set before loadUrl, so the first load already reports its
        // progress and any SSL error to them.
        initWebView()
        setWebClient()
        handlePullToRefresh()
        loadUrl(pageUrl)
    }

    private fun initWebView() {
        // JavaScript and DOM storage let script-driven pages render. Overview mode together with a
        // wide viewport zooms out so the page fits the screen width.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // cancel() stops the load instead of proceeding past the certificate error, so the
                // page stays blank. The dialog only informs, and its button just dismisses it.
                handler?.cancel()
                val builder = AlertDialog.Builder(this@TnCActivity)
                builder.setMessage(R.string.notification_error_ssl_cert_invalid)
                builder.setNegativeButton("cancel") { dialog, which -> dialog.dismiss() }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    private fun setWebClient() {

        findViewById<WebView>(R.id.webView).webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // With the bar GONE, a progress of 30 sets it to 30 and shows it. At 100 it
                    // hides again. A later load that reports less than 100 shows it once more.
                    progressBar.progress = newProgress
                    if (newProgress < MAX_PROGRESS && progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                    if (newProgress == MAX_PROGRESS) {
                        progressBar.visibility = View.GONE
                    }
                }
            }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the WebView has history, back goes to the previous page and returning true
        // consumes the key. Otherwise the key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun loadUrl(pageUrl: String) {
        findViewById<WebView>(R.id.webView).loadUrl(pageUrl)
    }

    private fun handlePullToRefresh() {
    }

}
