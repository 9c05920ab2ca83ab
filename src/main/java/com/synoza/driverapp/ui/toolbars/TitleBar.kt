/*
 * A custom RelativeLayout that inflates a title-bar layout into itself and binds its child views
 * in the constructor. It routes taps on several buttons through one onClick to listeners that
 * callers register. Four sections, title_bar1 to title_bar4, can be switched so that only one is
 * shown. Every setter and show method dereferences the bound views with !!, so those calls rely on
 * the constructor having run and on the layout containing each looked-up id.
 */
package com.synoza.driverapp.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.synoza.driverapp.R

class TitleBar : RelativeLayout, View.OnClickListener {
  /**
   * Assigned only by the one-argument constructor; it stays null when the view is built with
   * attributes.
   */
  private var mContext: Context? = null

  /**
   * Public handles to the inflated children. They are null until bindViews runs in the constructor
   * and are reassigned by nothing else shown.
   */
  var btnMore: ImageView? = null
  var buttonMenu: ImageView? = null
  var ivMenu4: ImageView? = null
  var ivSearchTitle: ImageView? = null
  var ivNotification: ImageView? = null
  var ivChat: ImageView? = null
  var ivSearch2: ImageView? = null
  var ivCart: ImageView? = null
  var titleBar1: View? = null
  var titleBar4: View? = null
  var titleBar2: View? = null
  var titleBar3: View? = null
  var tvRightTitle: TextView? = null
  var ivBack: ImageView? = null
  var ivBackAuth: ImageView? = null
  var ivTitle: ImageView? = null
  var ivFilter: ImageView? = null
  var tvTitle: TextView? = null
  var tvTitleAuth: TextView? = null
  var headerLayout: RelativeLayout? = null

  /**
   * Each listener starts null. onClick checks for null, so a tap on a button with no registered
   * listener does nothing.
   */
  private var menuButtonListener: OnClickListener? = null
  private var moreButtonListener: OnClickListener? = null
  private var chatButtonListener: OnClickListener? = null
  private var searchButtonListener: OnClickListener? = null
  private var rightTitleButtonListener: OnClickListener? = null
  private var notificationButtonListener: OnClickListener? = null
  private var backButtonListener: OnClickListener? = null
  private var cartListener: OnClickListener? = null

  /**
   * Each setter replaces any earlier listener for that button. Passing null stops forwarding taps
   * without unhooking the view from onClick.
   */
  fun setMenuButtonListener(menuButtonListener: OnClickListener?) {
    this.menuButtonListener = menuButtonListener
  }

  fun setChatButtonListener(chatButtonListener: OnClickListener?) {
    this.chatButtonListener = chatButtonListener
  }

  fun setSearchButtonListener(searchButtonListener: OnClickListener?) {
    this.searchButtonListener = searchButtonListener
  }

  fun setRightTitleButtonListener(rightTitleButtonListener: OnClickListener?) {
    this.rightTitleButtonListener = rightTitleButtonListener
  }

  fun setMoreButtonListener(moreButtonListener: OnClickListener?) {
    this.moreButtonListener = moreButtonListener
  }

  fun setNotificationButtonListener(notificationButtonListener: OnClickListener?) {
    this.notificationButtonListener = notificationButtonListener
  }

  fun setBackButtonListener(backButtonListener: OnClickListener?) {
    this.backButtonListener = backButtonListener
  }

  fun setCartListener(cartListener: OnClickListener?) {
    this.cartListener = cartListener
  }

  constructor(mContext: Context) : super(mContext) {
    this.mContext = mContext
    initLayout(mContext)
  }

  /**
   * The layout is inflated before attributes are read, so initAttrs could already reach the bound
   * views. Attributes are only processed when the AttributeSet is non-null.
   */
  constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
    initLayout(mContext)
    attrs?.let {
      initAttrs(mContext, it)
    }
  }

  constructor(mContext: Context, attrs: AttributeSet?, defStyle: Int) : super(mContext, attrs, defStyle) {
    initLayout(mContext)
    attrs?.let {
      initAttrs(mContext, it)
    }
  }

  fun showBackButton() {
  }

  /**
   * Inflating with this as the root attaches the layout's children to this view and returns this.
   * findViewById in bindViews therefore searches the newly inflated hierarchy.
   */
  private fun initLayout(context: Context) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.layout_titlebar, this)
    bindViews(view)
  }

  private fun bindViews(view: View) {
    buttonMenu = view.findViewById(R.id.buttonMenu)
    ivMenu4 = view.findViewById(R.id.ivMenu4)
    ivSearchTitle = view.findViewById(R.id.ivSearchTitle)
    ivNotification = view.findViewById(R.id.ivNotification)
    ivChat = view.findViewById(R.id.ivChat)
    ivSearch2 = view.findViewById(R.id.ivSearch2)
    btnMore = view.findViewById(R.id.btnMore)
    ivCart = view.findViewById(R.id.ivCart)
    titleBar1 = view.findViewById(R.id.title_bar1)
    titleBar2 = view.findViewById(R.id.title_bar2)
    titleBar3 = view.findViewById(R.id.title_bar3)
    titleBar4 = view.findViewById(R.id.title_bar4)
    headerLayout = view.findViewById(R.id.header_layout)
    ivBack = view.findViewById(R.id.ivBack)
    ivBackAuth = view.findViewById(R.id.ivBackAuth)
    ivTitle = view.findViewById(R.id.ivTitle)
    ivFilter = view.findViewById(R.id.ivFilter)
    tvRightTitle = view.findViewById(R.id.tvRightTitle)
    tvTitle = view.findViewById(R.id.tvTitle)
    tvTitleAuth = view.findViewById(R.id.tvTitleAuth)

    // The !! here throws during construction if the layout lacks any of these ids. ivSearchTitle,
    // ivTitle, ivFilter, the section views and headerLayout are not registered, so taps on them
    // never reach onClick.
    buttonMenu!!.setOnClickListener(this)
    ivMenu4!!.setOnClickListener(this)
    ivNotification!!.setOnClickListener(this)
    ivChat!!.setOnClickListener(this)
    ivSearch2!!.setOnClickListener(this)
    btnMore!!.setOnClickListener(this)
    ivCart!!.setOnClickListener(this)
    ivBack!!.setOnClickListener(this)
    ivBackAuth!!.setOnClickListener(this)
    tvRightTitle!!.setOnClickListener(this)
  }

  fun removeViews() {
    // Hides only the first section and leaves the other three unchanged; showHomeView reverses
    // exactly this step.
    titleBar1!!.visibility = GONE
  }

  fun showHomeView() {
    titleBar1!!.visibility = VISIBLE
  }

  private fun initAttrs(mContext: Context, attrs: AttributeSet) {
  }

  /**
   * state takes a View visibility constant and is applied to both back images together, so the two
   * never differ.
   */
  fun setBackButtonVisibility(state: Int) {
    ivBack!!.visibility = state
    ivBackAuth!!.visibility = state
  }

  // The text title is shown only while the title image is not visible.
  fun setTitleImageVisibility(state: Int) {
    // Any state other than VISIBLE shows the text title. For example, passing INVISIBLE hides the
    // image but makes tvTitle VISIBLE.
    if (state == VISIBLE) {
      tvTitle!!.visibility = GONE
    } else {
      tvTitle!!.visibility = VISIBLE
    }
    ivTitle!!.visibility = state
  }

  fun setFilterVisibility(state: Int) {
    ivFilter!!.visibility = state
  }

  public fun setRightTitleVisibility(state: Int) {
    tvRightTitle!!.visibility = state
  }

  public fun setSearchVisibility(state: Int) {
    ivSearch2!!.visibility = state
  }

  /**
   * A null title leaves the current text in place, while an empty string clears it. The same text
   * goes to both the normal and the auth title.
   */
  fun setTvTitle(text: String?) {
    if (text == null) {
      return
    }
    tvTitle!!.text = text
    tvTitleAuth!!.text = text
  }

  fun setTvRightTitle(text: String?) {
    if (text == null) {
      return
    }
    tvRightTitle!!.text = text
  }

  /**
   * showToolbar1 to showToolbar4 call this first and then reveal one section. Reversing that order
   * would hide the section just shown.
   */
  fun hideToolbars() {
    titleBar1!!.visibility = GONE
    titleBar2!!.visibility = GONE
    titleBar3!!.visibility = GONE
    titleBar4!!.visibility = GONE
  }

  fun showToolbar1() {
    hideToolbars()
    titleBar1!!.visibility = VISIBLE
  }

  fun showToolbar4() {
    hideToolbars()
    titleBar4!!.visibility = VISIBLE
  }

  fun showToolbar2() {
    hideToolbars()
    titleBar2!!.visibility = VISIBLE
  }

  fun showToolbar3() {
    hideToolbars()
    titleBar3!!.visibility = VISIBLE
  }

  /**
   * Exposes the third section so callers can change its contents directly.
   */
  fun getToolbar3(): View? {
    return titleBar3
  }

  override fun onClick(v: View?) {
    // A null view throws here. buttonMenu and ivMenu4 share the menu listener, and ivBack and
    // ivBackAuth share the back listener. The tapped view is passed on, so a shared listener can
    // tell the two apart. An id that matches no branch is ignored.
    when (v!!.id) {
      R.id.buttonMenu, R.id.ivMenu4 -> if (menuButtonListener != null) {
        menuButtonListener!!.onClick(v)
      }

      R.id.btnMore -> if (moreButtonListener != null) {
        moreButtonListener!!.onClick(v)
      }

      R.id.ivChat -> if (chatButtonListener != null) {
        chatButtonListener!!.onClick(v)
      }

      R.id.ivSearch2 -> if (searchButtonListener != null) {
        searchButtonListener!!.onClick(v)
      }

      R.id.ivNotification -> if (notificationButtonListener != null) {
        notificationButtonListener!!.onClick(v)
      }

      R.id.ivBackAuth, R.id.ivBack -> if (backButtonListener != null) {
        backButtonListener!!.onClick(v)
      }

      R.id.ivCart -> if (cartListener != null) {
        cartListener!!.onClick(v)
      }

      R.id.tvRightTitle -> if (rightTitleButtonListener != null) {
        rightTitleButtonListener!!.onClick(v)
      }
    }
  }
}
