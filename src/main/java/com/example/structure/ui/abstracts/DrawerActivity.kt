/*
 * Abstract base activity that wraps each subclass layout in a shared drawer shell with a title
 * bar, a progress bar and a ResideMenu side menu. setContentView inflates the shell, nests the
 * subclass layout inside it, binds the menu and looks up the shared views, so it must run before
 * any toolbar, loader or menu call. Each onResume asks the subclass for its ToolbarType and sets
 * up the title bar to match. Side menu clicks go to home, logout, invite sharing or a delayed
 * screen launch. handleState and handleCustomLoaderState turn a Resource status into loader
 * changes, messages and a success callback, and send a 401 error back to the login screen.
 */
package com.example.structure.ui.abstracts

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import com.example.common.views.toolbars.ToolbarType
import com.synoza.driverapp.data.local.DataStoreManager
import com.synoza.driverapp.enums.SideMenuDirection
import com.synoza.driverapp.extensions.hide
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.extensions.show
import com.synoza.driverapp.helpers.UIHelper
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.ui.abstracts.BaseActivity
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.auth.LoginActivity
import com.synoza.driverapp.ui.dialogs.CustomProgress
import com.synoza.driverapp.ui.sidemenu.SideMenuFragment
import com.synoza.driverapp.ui.sidemenu.SideMenuModel
import com.synoza.driverapp.ui.toolbars.TitleBar
import com.synoza.driverapp.utils.shareText
import com.synoza.driverapp.views.errorpopups.InfoMessage
import com.synoza.driverapp.views.residemenu.ResideMenu

import com.vertex.raido.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses must implement getToolbarType. The activity is itself the click listener for the
 * title bar buttons, the ResideMenuHandler (hideMenu) and the item listener for SideMenuModel
 * rows.
 */
abstract class DrawerActivity : BaseActivity(), View.OnClickListener, SideMenuFragment.ResideMenuHandler, BaseAdapter.OnItemClickListener<SideMenuModel> {

    /**
     * Read for the invite referral code, and written to clear the "loginState" flag on logout or a
     * 401 error.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Messages are always shown with progressBar as the anchor view, so progressBar must be bound
     * first.
     */
    @Inject
    lateinit var infoMessage: InfoMessage


    /**
     * These four lateinit fields are set in setContentView and bindResideMenu; reading them before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var titleBar: TitleBar
    lateinit var llContainer: ViewGroup
    lateinit var progressBar: ProgressBar
    lateinit var resideMenu: ResideMenu

    /**
     * CustomProgress.getInstance() is called only on first use, through showLoader(true) or
     * hideLoader(true).
     */
    val customProgress: CustomProgress by lazy { CustomProgress.getInstance() }

      /**
       * The subclass layout goes inside the activity_content frame of activity_base, and the shell
       * becomes the real content view. bindResideMenu runs only after the shell is attached, and
       * the view lookups come after it.
       */
      override fun setContentView(layoutResID: Int) {
        drawerLayout = layoutInflater.inflate(R.layout.activity_base, null) as DrawerLayout
        val activityContainer: FrameLayout =
            drawerLayout!!.findViewById(R.id.activity_content)
        layoutInflater.inflate(layoutResID, activityContainer, true)
        super.setContentView(drawerLayout)
        bindResideMenu()

        // The progress bar is found by its tag string, not by an id.
        progressBar = drawerLayout!!.findViewWithTag(getString(R.string.progress_view_tag))
        llContainer = drawerLayout!!.findViewById(R.id.llContainer)
        titleBar = drawerLayout!!.findViewById(R.id.titleBar)
        // Every title bar button reports to onClick, but onClick only handles the menu and back
        // ids. Other buttons do nothing unless a subclass overrides onClick.
        titleBar.setBackButtonListener(this)
        titleBar.setMenuButtonListener(this)
        titleBar.setSearchButtonListener(this)
        titleBar.setRightTitleButtonListener(this)
        titleBar.setChatButtonListener(this)
        titleBar.setNotificationButtonListener(this)
        titleBar.setCartListener(this)
        sideMenuContainer = drawerLayout!!.findViewById(R.id.sideMenuContainer)
          // Locking the left drawer closed stops a swipe from opening it. The menu button opens
          // the ResideMenu instead.
          drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT)
    }

    /**
     * menuListener is a property initialised at construction, so it is already non-null when this
     * runs from setContentView. Only the left menu item is added here.
     */
    open fun bindResideMenu() {
        resideMenu = ResideMenu(this)
        resideMenu.attachToActivity(this)
        resideMenu.setMenuListener(menuListener)
        resideMenu.setScaleValue(0.85f)

        setMenuItemDirection(SideMenuDirection.LEFT.value)
    }

    /**
     * The panel is the x250 dimension wide and full height. Any direction other than LEFT gets
     * RIGHT gravity. Both sideMenuContainer and drawerLayout are force-unwrapped, so
     * setContentView must have run first.
     */
    open fun bindDrawerMenu(sideMenuDirection: SideMenuDirection) {
        val params = DrawerLayout.LayoutParams(resources.getDimension(R.dimen.x250).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)

        if (sideMenuDirection == SideMenuDirection.LEFT) {
            params.gravity = Gravity.LEFT
            sideMenuContainer!!.layoutParams = params
        } else {
            params.gravity = Gravity.RIGHT
            sideMenuContainer!!.layoutParams = params
        }
        val sideMenuFragment = SideMenuFragment.newInstance(this, this)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.sideMenuContainer, sideMenuFragment).commit()
        drawerLayout!!.closeDrawers()

    }

    /**
     * The direction string is compared with the enum values. A string matching neither adds no
     * item. Any exception is printed and swallowed, which leaves the menu without that item.
     */
    private fun setMenuItemDirection(direction: String) {
        try {
            if (direction == SideMenuDirection.LEFT.value) {
                // The left fragment gets this activity as both handler and item listener.
                val menuLeft = SideMenuFragment.newInstance(this, this)
                resideMenu.addMenuItem(menuLeft, "LeftSideMenuFragment", direction)

            } else if (direction == SideMenuDirection.RIGHT.value) {
                // The right fragment gets null for both, so it cannot report clicks back to this
                // activity.
                val menuRight = SideMenuFragment.newInstance(null, null)
                resideMenu.addMenuItem(menuRight, "RightSideMenuFragment", direction)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonMenu, R.id.ivMenu4 -> openResideMenu()
            R.id.ivBack, R.id.ivBackAuth -> onBackPressed()
        }
    }

    /**
     * Always opens the left side, whatever direction bindDrawerMenu was given.
     */
    protected open fun openResideMenu() {
        resideMenu.openMenu(SideMenuDirection.LEFT.value);
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume re-applies the subclass toolbar getters each time the
        // screen returns.
        setMenuConfigs()
    }

    /**
     * A null ToolbarType falls to the else branch and leaves the title bar unchanged. The four
     * TITLE_WITH_BACK variants differ only in whether the filter, the search or the right title is
     * visible; the _AND_TEXT variant also sets the right title text.
     */
    open fun setMenuConfigs() {

        when (getToolbarType()) {
            ToolbarType.HOME -> titleBar.showToolbar1()

            ToolbarType.HOME_V2 -> {
                // HOME_V2 is the only type that changes the container background, and nothing
                // resets it for other types.
                llContainer.setBackgroundResource(R.drawable.app_bg_two)
                  titleBar.showToolbar4()
            }

            ToolbarType.TITLE_WITH_BACK -> {
                titleBar.showToolbar2()
                // The default getBackButtonVisibility value, -1, is passed through as-is. It is
                // none of View.VISIBLE, INVISIBLE or GONE (0, 4, 8).
                titleBar.setBackButtonVisibility(getBackButtonVisibility())
                titleBar.setTitleImageVisibility(getTitleImageVisibility())
                titleBar.setTvTitle(getHeaderText())
                titleBar.setFilterVisibility(View.GONE)
                titleBar.setSearchVisibility(View.GONE)
                titleBar.setRightTitleVisibility(View.GONE)

            }

            ToolbarType.TITLE_WITH_BACK_AND_FILTER -> {
                titleBar.showToolbar2()
                titleBar.setBackButtonVisibility(getBackButtonVisibility())
                titleBar.setTitleImageVisibility(getTitleImageVisibility())
                titleBar.setTvTitle(getHeaderText())
                  titleBar.setFilterVisibility(View.VISIBLE)
                titleBar.setSearchVisibility(View.GONE)
                titleBar.setRightTitleVisibility(View.GONE)
            }

            ToolbarType.TITLE_WITH_BACK_AND_SEARCH -> {
                titleBar.showToolbar2()
                titleBar.setBackButtonVisibility(getBackButtonVisibility())
                titleBar.setTitleImageVisibility(getTitleImageVisibility())
                titleBar.setTvTitle(getHeaderText())
                  titleBar.setFilterVisibility(View.GONE)
                titleBar.setSearchVisibility(View.VISIBLE)
                titleBar.setRightTitleVisibility(View.GONE)
            }

            ToolbarType.TITLE_WITH_BACK_AND_TEXT -> {
                titleBar.showToolbar2()
                titleBar.setBackButtonVisibility(getBackButtonVisibility())
                titleBar.setTitleImageVisibility(getTitleImageVisibility())
                titleBar.setTvTitle(getHeaderText())
                  titleBar.setFilterVisibility(View.GONE)
                titleBar.setSearchVisibility(View.GONE)
                titleBar.setRightTitleVisibility(View.VISIBLE)
                titleBar.setTvRightTitle(getHeaderRightText())
            }

            ToolbarType.TITLE_AUTH -> {
                titleBar.showToolbar3()
            }

            ToolbarType.DEFAULT -> {
                titleBar.hideToolbars()
            }

            else -> {}
        }
    }

    open fun setToolbarTitle(text: String) {
        titleBar.setTvTitle(text)
    }

    override fun hideMenu() {
        resideMenu.closeMenu()
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot return
     * here; finish() also ends this instance at once.
     */
    open fun clearStackTo(cls: Class<*>?) {
        val intent = Intent(this, cls)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    protected open fun hideToolbar() {
        // This hides the whole TitleBar view, unlike ToolbarType.DEFAULT, which calls
        // hideToolbars.
        titleBar.setVisibility(View.GONE)
    }

    /**
     * The string resource is read again on each access.
     */
    val callNumber: String
        get() = getString(R.string.contact_number)

    open fun getHeaderText(): String? = "No Header Text"

    open fun getHeaderRightText(): String = "No Header Text"

    open fun getTitleImageVisibility(): Int = -1

    open fun getBackButtonVisibility(): Int = -1

    abstract fun getToolbarType(): ToolbarType?

    open fun showConfirmationDialog(title: String?, message: String?, onClickListener: DialogInterface.OnClickListener?) {
        // "Cancel" is the positive button with no listener, and "OK" is the negative button. The
        // given listener therefore runs only for OK, receiving DialogInterface.BUTTON_NEGATIVE.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setTitle(title)
            .setCancelable(true)
            .setPositiveButton("Cancel", null)
            .setNegativeButton("OK", onClickListener)
        val alert = builder.create()
        alert.show()
    }

    /**
     * The menu is always closed first. Titles are compared with localized strings in a fixed
     * order: home, logout, invite, then classToOpen.
     */
    override fun onItemClick(position: Int, data: SideMenuModel) {

        hideMenu()

        // Choosing home only closes the menu.
        if (data.getTitle() == getString(R.string.home)) return

        if (data.getTitle() == getString(R.string.logout)) {
            // This shows the logout confirmation with an empty callback. The flag reset and
            // navigation happen inside logOutUser.
            logOutUser {


            }
            return
        }

        if (data.getTitle() == getString(R.string.invite)) {
                     // Shares the referral_code of the stored user model.
                     shareText(this, dataStoreManager.userModel.referral_code)
            return

        }

        if (data.classToOpen == null) {
            // Rows with no target class only show a toast.
            Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show()
              return
        }

        // Short delay so the side menu can close before the next screen opens
        CoroutineScope(Dispatchers.Main).launch {
            // 200 ms on the main dispatcher before the new screen is presented.
            delay(200)
            this@DrawerActivity.present(data.classToOpen!!)

        }
    }

    /**
     * Every callback is empty; the object exists only so setMenuListener has a listener.
     */
    private val menuListener = object : ResideMenu.OnMenuListener {
        override fun onAnimationEnd() {
        }

        override fun openMenu() {
        }

        override fun closeMenu() {
        }

    }

    /**
     * With false, the inline progressBar is used. With true, the CustomProgress dialog is shown
     * with the loading text.
     */
    open fun showLoader(showCustomLoader: Boolean = false) {
        if (showCustomLoader){
            customProgress.showProgress(this, getString(R.string.loading), false)
        }
        else {
            progressBar.show()
        }
    }

    /**
     * Call this with the same flag as the matching showLoader, because the two flags control
     * different views.
     */
    open fun hideLoader(hideCustomLoader: Boolean = false) {

        if (hideCustomLoader){
            customProgress.hideProgress()
        }
        else {
            progressBar.hide()
        }
    }

    /**
     * ERROR 401 returns before hideLoader, because the activity is about to finish. Other errors
     * hide the loader and show the message, or an empty string when it is null. LOADING also shows
     * the message. A SUCCESS with null data hides the loader but skips onSuccess.
     */
    open fun <T> handleState(resource: Resource<T>, onSuccess: (T) -> Unit) {
        when (resource.status) {
            Resource.Status.ERROR -> {
                if (resource.errorCode == 401){
                    infoMessage.show(progressBar, "Unauthenticated")
                    // runBlocking holds the main thread until the flag is stored, so it is false
                    // before LoginActivity starts.
                    runBlocking {        dataStoreManager.putBool("loginState", false) }
                    clearStackTo(LoginActivity::class.java)
                    return
                }
                hideLoader()
                infoMessage.show(progressBar, resource.message.orEmpty())
            }

            Resource.Status.LOADING -> {
                showLoader()
                infoMessage.show(progressBar, resource.message.orEmpty())
            }

            Resource.Status.SUCCESS -> {
                hideLoader()
                resource.data?.let { onSuccess(it) }
            }
        }
    }

    /**
     * Same flow as handleState, but it uses the CustomProgress dialog and also shows a centered
     * long toast on non-401 errors.
     */
    open fun <T> handleCustomLoaderState(resource: Resource<T>, onSuccess: (T) -> Unit) {
        when (resource.status) {
            Resource.Status.ERROR -> {
                if (resource.errorCode == 401){
                    infoMessage.show(progressBar, "Unauthenticated")
                    runBlocking {        dataStoreManager.putBool("loginState", false) }
                    clearStackTo(LoginActivity::class.java)
                    return
                }
                hideLoader(true)
                infoMessage.show(progressBar, resource.message.orEmpty())
                UIHelper.showLongToastInCenter(this, resource.message ?: "")
            }

            Resource.Status.LOADING -> {
                showLoader(true)
                infoMessage.show(progressBar, resource.message.orEmpty())
            }

            Resource.Status.SUCCESS -> {
                hideLoader(true)
                resource.data?.let { onSuccess(it) }
            }
        }
    }


      /**
       * On OK, onSuccess runs first, then the login flag is cleared, then the task is restarted at
       * LoginActivity. Cancel does nothing.
       */
      fun logOutUser( onSuccess: (Unit) -> Unit) {

            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.are_you_sure_you_want_to_log_out))
                .setTitle(getString(R.string.logout))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.cancel), null)
                .setNegativeButton("OK") { _, _ ->


                    onSuccess(Unit)
                    runBlocking {  dataStoreManager.putBool("loginState", false) }

                    clearStackTo(LoginActivity::class.java)

                }
        val alert = builder.create()
        alert.show()

      }

    /**
     * Null until setContentView inflates the shell; every use after that force-unwraps it.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Set in setContentView and given new layout params by bindDrawerMenu.
     */
    var sideMenuContainer: View? = null

}
