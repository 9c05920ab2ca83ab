/*
 * Shows the driver's wallet balance under a titled toolbar with a back button. onCreate sets the
 * layout, asks WalletViewModel to fetch the balance, then observes its LiveData and writes the
 * returned balance into the amount text view.
 */
package com.synoza.driverapp.ui.dashboard.wallet

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.ui.views.widget.AnyTextViewBold
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class WalletActivity : Hilt_WalletActivity() {

    val viewModel: WalletViewModel by viewModels()
    override fun getContainer(): Int = 0

    override fun getHeaderText(): String = "My Wallet"

    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        viewModel.getBalance()
        // Observing after getBalance() has started still works, because LiveData hands its latest
        // value to a newly active observer.
        setUpObservers()
        setUpListener()
    }

    private fun setUpObservers() {
        viewModel.walletBalance.observe(this){
            handleState(it){
                // If result or updated_balance is null, balance is null and the text view is set
                // to null.
                val balance = it.result?.asJsonObject?.get("updated_balance")?.asString
                findViewById<AnyTextViewBold>(R.id.tvAmount).text = balance
            }
        }
    }

    private fun setUpListener() {

    }
}
