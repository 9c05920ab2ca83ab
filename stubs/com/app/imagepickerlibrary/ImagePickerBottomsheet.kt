// Stand-in for the SSImagePicker library's bottom sheet: camera, gallery and cancel, built in code.
package com.app.imagepickerlibrary

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

const val bottomSheetActionCamera = "camera"
const val bottomSheetActionGallary = "gallery"

class ImagePickerBottomsheet : BottomSheetDialogFragment() {

    interface ItemClickListener {
        fun onItemClick(item: String?)
        fun doCustomisations(fragment: ImagePickerBottomsheet) {}
    }

    private var listener: ItemClickListener? = null
    private lateinit var root: LinearLayout
    private lateinit var camera: TextView
    private lateinit var gallery: TextView
    private lateinit var cancel: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ItemClickListener ?: context as? ItemClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * resources.displayMetrics.density).toInt()
        fun item(text: String, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                onClick()
                dismiss()
            }
        }
        camera = item("Camera") { listener?.onItemClick(bottomSheetActionCamera) }
        gallery = item("Gallery") { listener?.onItemClick(bottomSheetActionGallary) }
        cancel = item("Cancel") {}
        root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, padding, 0, padding)
            addView(camera)
            addView(gallery)
            addView(cancel)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.doCustomisations(this)
    }

    fun setButtonText(cameraText: String, galleryText: String, cancelText: String) {
        camera.text = cameraText
        gallery.text = galleryText
        cancel.text = cancelText
    }

    fun setTextAppearance(@StyleRes textAppearance: Int) {
        listOf(camera, gallery, cancel).forEach { TextViewCompat.setTextAppearance(it, textAppearance) }
    }

    /** Text colours of the three buttons. */
    fun setButtonColors(@ColorInt cameraColor: Int, @ColorInt galleryColor: Int, @ColorInt cancelColor: Int) {
        camera.setTextColor(cameraColor)
        gallery.setTextColor(galleryColor)
        cancel.setTextColor(cancelColor)
    }

    fun setBottomSheetBackgroundStyle(@DrawableRes background: Int) {
        root.setBackgroundResource(background)
    }
}
