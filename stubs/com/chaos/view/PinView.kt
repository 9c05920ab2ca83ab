// Stand-in for the PinView library's widget: an EditText for the digits of a code.
package com.chaos.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

class PinView : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var animationEnable = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
    }

    /** When enabled, the box pops briefly each time a digit is typed. */
    fun setAnimationEnable(enable: Boolean) {
        animationEnable = enable
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (animationEnable && lengthAfter > lengthBefore) {
            scaleX = 1.1f
            scaleY = 1.1f
            animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }
    }
}
