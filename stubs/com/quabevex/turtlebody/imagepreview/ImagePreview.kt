// Stand-in for the image-preview library: a full-screen, swipeable preview of image URLs, loaded with Glide.
package com.quabevex.turtlebody.imagepreview

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.quabevex.turtlebody.imagepreview.core.ImagePreviewConfig

object ImagePreview {

    fun with(activity: FragmentActivity) = ImagePreviewImpl(activity)

    class ImagePreviewImpl internal constructor(private val activity: FragmentActivity) {

        interface OnImagePreviewListener {
            fun onDone(uris: ArrayList<Uri?>)
            fun onAddBtnClicked()
        }

        private var config = ImagePreviewConfig()
        private var listener: OnImagePreviewListener? = null

        fun setConfig(config: ImagePreviewConfig) = apply { this.config = config }

        fun setListener(listener: OnImagePreviewListener) = apply { this.listener = listener }

        fun start() {
            PreviewFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(URLS, config.urls)
                    putBoolean(ADD_BUTTON, config.addButton)
                }
                listener = this@ImagePreviewImpl.listener
            }.show(activity.supportFragmentManager, "ImagePreview")
        }
    }

    private const val URLS = "urls"
    private const val ADD_BUTTON = "add_button"

    /** The images in a pager; Done hands back their Uris, Add (when allowed) reports the click. */
    internal class PreviewFragment : DialogFragment() {
        var listener: ImagePreviewImpl.OnImagePreviewListener? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            val urls = requireArguments().getStringArrayList(URLS).orEmpty()
            val pager = ViewPager(context).apply {
                adapter = object : PagerAdapter() {
                    override fun getCount() = urls.size
                    override fun isViewFromObject(view: View, item: Any) = view === item
                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        val image = ImageView(container.context)
                        container.addView(image)
                        Glide.with(image).load(urls[position]).into(image)
                        return image
                    }
                    override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                        container.removeView(item as View)
                }
            }
            val buttons = LinearLayout(context).apply {
                if (requireArguments().getBoolean(ADD_BUTTON)) {
                    addView(Button(context).apply {
                        text = "Add"
                        setOnClickListener { listener?.onAddBtnClicked() }
                    })
                }
                addView(Button(context).apply {
                    text = "Done"
                    setOnClickListener {
                        listener?.onDone(urls.mapTo(ArrayList()) { Uri.parse(it) })
                        dismiss()
                    }
                })
            }
            return FrameLayout(context).apply {
                setBackgroundColor(Color.BLACK)
                addView(pager)
                addView(buttons, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
                ))
            }
        }
    }
}
