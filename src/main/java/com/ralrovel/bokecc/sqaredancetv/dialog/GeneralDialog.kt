/*
 * Shows a message dialog with a confirm button and a cancel button. Callers chain setContent,
 * setBtnText and setListener before the dialog binds its views. initViews copies those values into
 * the TextViews, and the setters never touch the views, so values set after initViews has run do
 * not appear. A click on either button notifies the OperateListener and then dismisses the dialog.
 * When focus moves onto a button, both labels are recolored so that the focused one stands out.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.ralrovel.bokecc.sqaredancetv.BaseDialog
import com.ralrovel.bokecc.sqaredancetv.R
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout

class GeneralDialog(context: Context) : BaseDialog(context) {

    private var tvContext: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var scConfirm: ScaleRelativeLayout? = null
    private var scCancel: ScaleRelativeLayout? = null


    private var content: String? = null
    private var confirmText: String = "确定"
    private var cancelText = "取消"

    private var listener: OperateListener? = null

    /**
     * Zero means no custom layout, and getLayoutId then returns R.layout.dialog_general.
     */
    private var layoutId: Int = 0

    fun setContent(content: String): GeneralDialog {
        this.content = content
        return this
    }

    fun setBtnText(confirm: String?, cancel: String?): GeneralDialog {
        // A null or empty argument keeps the current label, so setBtnText(null, "Back") changes
        // only the cancel text.
        if ( !confirm.isNullOrEmpty()) {
            this.confirmText = confirm
        }

        if (!cancel.isNullOrEmpty()) {
            this.cancelText = cancel
        }
        return this
    }

    override fun getDimAmount() = 0.75f

    fun setListener(listener: OperateListener): GeneralDialog {
        this.listener = listener
        return this
    }

    override fun getAnmationStyle(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return if (this.layoutId == 0) R.layout.dialog_general else this.layoutId
    }

    override fun initViews() {
        tvContext = findViewById(R.id.tv_content)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)

        scConfirm = findViewById(R.id.sc_confirm)
        scCancel = findViewById(R.id.sc_cancel)


        // Each view reference is nullable, so if the layout lacks one of these ids, that binding
        // is skipped through the safe calls.
        tvContext?.text = content
        tvConfirm?.text = confirmText
        tvCancel?.text = cancelText

        // The listener runs before dismiss. With no listener set, the button still closes the
        // dialog.
        scConfirm?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        scCancel?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // Only gaining focus repaints, and it sets both labels. For example, focus on confirm
        // makes confirm #fe4545 and cancel #5e5e5e, and the cancel handler does the reverse.
        scConfirm?.setOnFocusChangeListener { _, b ->
            if (b) {
                tvConfirm?.setTextColor(Color.parseColor("#fe4545"))
                tvCancel?.setTextColor(Color.parseColor("#5e5e5e"))
            }
        }
        scCancel?.setOnFocusChangeListener { _, b ->
            if (b) {
                tvCancel?.setTextColor(Color.parseColor("#fe4545"))
                tvConfirm?.setTextColor((Color.parseColor("#5e5e5e")))
            }
        }
    }

    override fun initData() {

    }


    interface OperateListener {
        fun onConfirm()

        fun onCancel()
    }
}
