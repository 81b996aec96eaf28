package tv.huan.huanpay4;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import tv.huan.huanpay4.been.PayInfo;

/**
 * Stand-in for the Huan pay SDK's pay page, which no registry serves. There is no Huan pay server
 * here: the page only says so, and nothing is paid.
 */
public class HuanPayView extends WebView {

    public HuanPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, PayInfo info) {
        loadData("<p>Huan pay is not available. Order " + info.appSerialNo + " is unpaid.</p>",
                "text/html", "UTF-8");
    }
}
