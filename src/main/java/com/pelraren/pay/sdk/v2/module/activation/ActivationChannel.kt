/*
 * Shows a dimmed dialog with one text field and passes the field's text to the registered
 * ICallBack each time Enter is pressed down. The layout is inflated in the constructors, while
 * onCreate sizes the window, binds the field and starts the background blur. show() also opens the
 * soft keyboard after a short delay if it does not already look open.
 */
package com.pelraren.pay.sdk.v2.module.activation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.pelraren.autoutils.AutoAdaptation
import com.pelraren.pay.sdk.v2.R
import com.pelraren.pay.sdk.v2.module.widget.popup.QRCodeEdittext
import com.pelraren.pay.sdk.v2.util.BlurUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivationChannel : Dialog {
    private var callback: ICallBack? = null
    /**
     * Inflated in every constructor so it exists before onCreate, and the same view is reused on
     * each show.
     */
    private val rootView: View
    private lateinit var etView: QRCodeEdittext

    constructor(context: Context) : super(context, R.style.theme_dialog) {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_activation, null, false)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_activation, null, false)
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_activation, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode shifts the window so the focused field stays above the keyboard rather than
        // resizing the layout.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(rootView)
        AutoAdaptation.auto(rootView)
        etView = rootView.findViewById(R.id.etInput)
        window?.apply {
            setDimAmount(0.65f)
            // Width and height are the 1920 by 1080 design values converted by AutoAdaptation to
            // display pixels.
            onWindowAttributesChanged(attributes.apply {
                width = AutoAdaptation.getDisplayWidthValue(1920)
                height = AutoAdaptation.getDisplayHeightValue(1080)
            })
        }
        setCanceledOnTouchOutside(true)
        // The blur runs in a coroutine so onCreate returns without waiting for it.
        GlobalScope.launch { BlurUtils.setViewBackgroundBlurSuspend(context, rootView) }
    }

    override fun show() {
        GlobalScope.launch {
            delay(250)
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return@launch
            // toggleSoftInput flips the keyboard state, so it is only called when the keyboard
            // looks hidden, to avoid closing an open one.
            if (isSoftShowing().not()) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // After super.show(), which runs onCreate the first time and so sets etView.
        super.show()
        etView.requestFocus()
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor
     * height: a 1080-pixel view gives 720, so a frame bottom of 600 means open and 1080 means
     * closed.
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的高度
        val screenHeight = checkNotNull(window).decorView.height

        //获取View可见区域的高度
        val rect = Rect()
        checkNotNull(window).decorView.getWindowVisibleDisplayFrame(rect)


        //根据经验值方法来判断软键盘的高度
        return (screenHeight * 2 / 3) > rect.bottom
    }

    /**
     * Replaces any earlier callback and returns the dialog for chaining.
     */
    fun registerCallback(callback: ICallBack): ActivationChannel {
        this.callback = callback
        return this
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the down action fires the callback, so one Enter press reports the text once, and
        // the event still goes on to super.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            callback?.input(etView.text.toString())
        }
        return super.dispatchKeyEvent(event)
    }

    interface ICallBack {
        fun input(text: String)
    }
}
