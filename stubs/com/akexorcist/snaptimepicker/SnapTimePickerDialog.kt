// Stand-in for the SnapTimePicker library's dialog: a 24-hour time picker built in code.
package com.akexorcist.snaptimepicker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class SnapTimePickerDialog : DialogFragment() {

    private var listener: ((hour: Int, minute: Int) -> Unit)? = null

    /** Called once with the hour (0-23) and minute when the user confirms; cancel calls nothing. */
    fun setListener(listener: (hour: Int, minute: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val args = requireArguments()
        val themeColor = ContextCompat.getColor(context, args.getInt(THEME_COLOR))
        val padding = (16 * resources.displayMetrics.density).toInt()
        val now = Calendar.getInstance()
        fun picker(max: Int, value: Int) = NumberPicker(context).apply {
            minValue = 0
            maxValue = max
            this.value = value
            setFormatter { "%02d".format(it) }
        }
        val hour = picker(23, now.get(Calendar.HOUR_OF_DAY))
        val minute = picker(59, now.get(Calendar.MINUTE))
        val pickers = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(hour)
            addView(TextView(context).apply { text = ":"; setPadding(padding, 0, padding, 0) })
            addView(minute)
        }
        val title = TextView(context).apply {
            if (args.getInt(TITLE) != 0) setText(args.getInt(TITLE))
            setTextColor(ContextCompat.getColor(context, args.getInt(TITLE_COLOR)))
            setBackgroundColor(themeColor)
            textSize = 20f
            setPadding(padding, padding, padding, padding)
        }
        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setView(pickers)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke(hour.value, minute.value) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor)
        }
        return dialog
    }

    class Builder {
        private var title = 0
        private var titleColor = android.R.color.white
        private var themeColor = android.R.color.black

        fun setTitle(@StringRes title: Int) = apply { this.title = title }
        fun setTitleColor(@ColorRes color: Int) = apply { titleColor = color }
        fun setThemeColor(@ColorRes color: Int) = apply { themeColor = color }

        fun build() = SnapTimePickerDialog().apply {
            arguments = Bundle().apply {
                putInt(TITLE, title)
                putInt(TITLE_COLOR, titleColor)
                putInt(THEME_COLOR, themeColor)
            }
        }
    }

    private companion object {
        const val TITLE = "title"
        const val TITLE_COLOR = "title_color"
        const val THEME_COLOR = "theme_color"
    }
}
