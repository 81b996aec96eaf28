/*
 * Shows a set of service agreements: each entry's title becomes a focusable item in llSubTitle,
 * and focusing a title shows its HTML content in tvContent. onCreate runs an integrity check
 * first, then sets up the layout and requests the agreements using the partner and from extras of
 * the launching intent. The reply goes through contentLiveData, whose observer builds the title
 * items and focuses the first one. While the scroll view holds focus, the title at position stays
 * highlighted and the other titles cannot take focus, so moving focus back out returns to that
 * title.
 */
package com.pelraren.pay.sdk.v2.module.protocol

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData

import com.pelraren.autoutils.AutoAdaptation
import com.pelraren.pay.sdk.v2.R
import com.pelraren.pay.sdk.v2.entity.base.BaseParams
import com.pelraren.pay.sdk.v2.entity.base.encryption
import com.pelraren.pay.sdk.v2.entity.protocol.ProtocolEntity
import com.pelraren.pay.sdk.v2.network.ObserverCallback
import com.pelraren.pay.sdk.v2.network.RetrofitFactory
import com.pelraren.pay.sdk.v2.util.doSubscribe

import np.AppIntegrityChecker

class UserProtocolActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "UserProtocolActivity"

        const val KEY_PARTNER = "partner"
        const val KEY_FROM = "from"

        /**
         * A null context makes this do nothing. partner and from may be null; they are stored
         * under KEY_PARTNER and KEY_FROM, which fetchContentLiveData reads back.
         */
        fun startActivity(context: Context?, partner: String?, from: String?) {
            if (context == null) return
            val intent = Intent(context, UserProtocolActivity::class.java)
            intent.putExtra(KEY_PARTNER, partner)
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }


    }

    private val api by lazy { RetrofitFactory.payApi }

    private lateinit var ivTitleIcon: AppCompatImageView
    private lateinit var tvTitle: TextView
    private lateinit var llSubTitle: LinearLayout
    private lateinit var tvContent: TextView
    private lateinit var scrollView: ScrollView

    private val contentLiveData = MutableLiveData<List<ProtocolEntity>>()

    override fun onCreate(savedInstanceState: Bundle?) {
       // If the check fails, the process ends before super.onCreate or any layout setup runs.
       if(!AppIntegrityChecker.checkIntegrity(this)) {
            System.exit(0)
            finish()
            return
        }

        super.onCreate(savedInstanceState)
        AutoAdaptation.setSize(this, true, 1920, 1080)
        setContentView(R.layout.activity_protocol)
        // initView needs the layout already set so findViewById can bind the lateinit views.
        initView()
        AutoAdaptation.auto(this)
        fetchContentLiveData()
    }

    private fun initView() {
        ivTitleIcon = findViewById(R.id.ivTitleIcon)
        tvTitle = findViewById(R.id.tvTitle)
        llSubTitle = findViewById(R.id.llSubTitle)
        tvContent = findViewById(R.id.tvContent)
        scrollView = findViewById(R.id.scrollView)

        ivTitleIcon.setImageResource(R.drawable.ic_icon_secrecy)
        tvTitle.text = "服务协议"

        // Each emitted list adds one title per entity and passes its index so the focus listener
        // can record it. The first title then takes focus, which also fills tvContent with its
        // content.
        contentLiveData.observe(this) {
            it?.apply {
                for ((i, e) in this.withIndex()) {
                    addTitle(i, e)
                }
                if (llSubTitle.childCount > 0) {
                    llSubTitle.getChildAt(0).requestFocus()
                }
            }
        }

        // Gaining focus here disables the other titles and marks the one at position as selected.
        // Losing focus makes them focusable again.
        scrollView.setOnFocusChangeListener { _, hasFocus ->
            subTitleFocusEnable(!hasFocus)
            tvContent.setBackgroundResource(
                if (hasFocus) R.drawable.bg_protocol_content_focus else R.drawable.bg_protocol_item
            )
        }
    }


    /**
     * Index of the title that last gained focus. Each title's focus listener writes it and
     * subTitleFocusEnable reads it. It starts at 0, the first title.
     */
    private var position = 0
    /**
     * Example with position 2 of 4 titles: enable false makes children 0, 1 and 3 unfocusable and
     * gives child 2 the selected colour and bold text. enable true makes 0, 1 and 3 focusable
     * again and gives child 2 the bt_protocol background.
     */
    private fun subTitleFocusEnable(enable: Boolean) {
        llSubTitle.apply {
            for (i in 0 until childCount) {
                val child = llSubTitle.getChildAt(i)
                if (i == position) {
                    Log.e(TAG, "subTitleFocusEnable:$i")
                    if (!enable) {
                        child.setBackgroundColor(resources.getColor(R.color.bt_protocol_un_focus_selected))
                        if (child is TextView) {
                            child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            child.setTextColor(resources.getColor(R.color.bt_text_focus))
                        }
                    } else {
                        child.setBackgroundResource(R.drawable.bt_protocol)
                    }
                } else {
                    child.isFocusable = enable
                }
            }
        }
    }


    /**
     * The position parameter shadows the field of the same name, so the listener stores the index
     * through this.position.
     */
    private fun addTitle(position: Int, entity: ProtocolEntity) {
        val textView = TextView(this).apply {
            isFocusable = true
            text = entity.title
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f)
            setBackgroundResource(R.drawable.bt_protocol)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#D9FFFFFF"))
            setPadding(20, 0, 0, 0)
            AutoAdaptation.autoTextSize(
                this
            )
        }

        // Focusing a title bolds it and replaces tvContent with its content parsed as HTML. Losing
        // focus only resets the style and colour, so that content stays shown.
        textView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvContent.text = Html.fromHtml(entity.content)
                textView.setTextColor(resources.getColor(R.color.bt_text_focus))
                this.position = position
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(resources.getColor(R.color.bt_text_un_focus))
            }
        }

        val vipTitleLp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, AutoAdaptation.getDisplayHeightValue(80)
        )
        val marginStartEnd: Int = AutoAdaptation.getDisplayWidthValue(10)
        val marginTopBottom: Int = AutoAdaptation.getDisplayHeightValue(12)
        vipTitleLp.setMargins(marginStartEnd, marginTopBottom, marginStartEnd, marginTopBottom)
        llSubTitle.addView(textView, vipTitleLp)
    }

    private fun fetchContentLiveData() {
        // Either extra is null if the activity was started without it, and it is still added to
        // the request.
        val partner = intent.getStringExtra(KEY_PARTNER)
        val from = intent.getStringExtra(KEY_FROM)
        // Both values are added inside the encryption block of BaseParams, and the result is sent
        // as the request parameters.
        val params = BaseParams().encryption {
            it.addParams(KEY_PARTNER, partner)
            it.addParams(KEY_FROM, from)
        }
        api.userProtocol(params).doSubscribe(
            object : ObserverCallback<List<ProtocolEntity>?> {
                // postValue hands the list to the main thread, where the observer in initView
                // builds the titles. A null list is posted too, and the observer's null check
                // skips it.
                override fun onSuccess(data: List<ProtocolEntity>?) {
                    contentLiveData.postValue(data)
                }

                // The text is set through runOnUiThread so the view is touched on the main thread,
                // whichever thread reports the error.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "userProtocol request failed", e)
                    runOnUiThread { tvContent.text = "加载失败，请稍后重试" }
                }

            },
        )
    }
}
