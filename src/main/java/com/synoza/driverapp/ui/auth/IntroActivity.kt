/*
 * Shows a three-page intro in a ViewPager with a row of dot indicators and Next and Back buttons.
 * The page listener is where the current page is recorded, the dots are redrawn and the buttons
 * are relabelled; the buttons only ask the pager to move. Pressing Next on the last page stores a
 * tutorialState flag in the background and clears the back stack to the login screen.
 */
package com.synoza.driverapp.ui.auth

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.models.SliderModel
import com.synoza.driverapp.ui.auth.adapters.SlideAdapter
import com.synoza.ui.views.widget.AnyButtonBold
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(DrawerActivity::class)
class IntroActivity : Hilt_IntroActivity(){

    /**
     * Zero-based index of the selected page, read by both buttons to work out the page to move to.
     */
    private var mCurrentPage: Int = 0

    /**
     * Rebuilt on every addDots call; its size of three also fixes the last page index at 2.
     */
    lateinit var mdots: Array<TextView?>

    private lateinit var myadapter: SlideAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        titleBar.visibility = View.INVISIBLE
        // The slide count must match the three dots in addDots, because the last page is found
        // from mdots.size.
        myadapter = SlideAdapter(this, SliderModel.items)
        findViewById<ViewPager>(R.id.viewpager).setAdapter(myadapter)
        // Draws the dots for page 0 up front, because onPageSelected is not called for the pager's
        // initial page.
        addDots(0)

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(pageChangeListener)

        findViewById<AnyButtonBold>(R.id.nextBtn).setOnClickListener(View.OnClickListener {
            // With three dots this is true when mCurrentPage is 2. The flag write runs in a
            // coroutine on the Default dispatcher that is not tied to this activity, and the stack
            // is cleared without waiting for the write.
            if (mdots.size - 1 == mCurrentPage) {

              CoroutineScope(Dispatchers.Default).launch {
                  dataStoreManager.putBool("tutorialState",true)
              }
                clearStackTo(LoginActivity::class.java)

            } else
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(mCurrentPage + 1)
        })

        findViewById<AnyButtonBold>(R.id.backBtn).setOnClickListener(View.OnClickListener {
            // mCurrentPage changes only once the pager reports the new selection through
            // onPageSelected.
            findViewById<ViewPager>(R.id.viewpager).setCurrentItem(mCurrentPage - 1)
        })


    }

    /**
     * Clears the dot container, adds three gray bullet TextViews and then gives the one at
     * position the accent colour; position must be 0 to 2 for that index to exist.
     */
    fun addDots(position: Int) {
        mdots = arrayOfNulls(3)
        findViewById<LinearLayout>(R.id.dots).removeAllViews()

        for (i in 0..mdots.size - 1) {
            mdots[i] = TextView(this)
            mdots[i]!!.text = Html.fromHtml("&#8226;")
            mdots[i]!!.textSize = 35F
            mdots[i]!!.setTextColor(resources.getColor(R.color.gray))
            findViewById<LinearLayout>(R.id.dots).addView(mdots[i])
        }

        if (mdots.size > 0) {
            mdots[position]!!.setTextColor(resources.getColor(R.color.colorAccent))
        }
    }

    var pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // mCurrentPage is updated only here. The first page hides Back, and the last page
            // turns Next into FINISH.
            override fun onPageSelected(position: Int) {
                // Example: selecting page 1 redraws the dots with dot 1 highlighted, sets
                // mCurrentPage to 1 and falls to the last branch, which shows NEXT and BACK.
                addDots(position)
                mCurrentPage = position
                if (position == 0) {
                    findViewById<AnyButtonBold>(R.id.nextBtn).isEnabled = true
                    findViewById<AnyButtonBold>(R.id.backBtn).isEnabled = false
                    findViewById<AnyButtonBold>(R.id.backBtn).visibility = View.INVISIBLE

                    findViewById<AnyButtonBold>(R.id.nextBtn).text = "NEXT"
                    findViewById<AnyButtonBold>(R.id.backBtn).text = ""
                } else if (position == mdots.size - 1) {
                    findViewById<AnyButtonBold>(R.id.nextBtn).isEnabled = true
                    findViewById<AnyButtonBold>(R.id.backBtn).isEnabled = true
                    findViewById<AnyButtonBold>(R.id.backBtn).visibility = View.VISIBLE

                    findViewById<AnyButtonBold>(R.id.nextBtn).text = "FINISH"
                    findViewById<AnyButtonBold>(R.id.backBtn).text = "BACK"
                } else {
                    findViewById<AnyButtonBold>(R.id.nextBtn).isEnabled = true
                    findViewById<AnyButtonBold>(R.id.backBtn).isEnabled = true
                    findViewById<AnyButtonBold>(R.id.backBtn).visibility = View.VISIBLE

                    findViewById<AnyButtonBold>(R.id.nextBtn).text = "NEXT"
                    findViewById<AnyButtonBold>(R.id.backBtn).text = "BACK"
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

    override fun getContainer(): Int = R.id.container

    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_AUTH
    }

    override fun getHeaderText(): String {
        return getString(R.string.intro)
    }

}
