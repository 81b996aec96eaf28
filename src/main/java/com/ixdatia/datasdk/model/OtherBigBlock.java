/*
 * Holds eight package-private fields (seven strings and a list of VideoInfo), which setters assign
 * directly. Each instance getter forwards to a static accessor. That accessor casts its argument
 * to this class and reads the field only when a helper's probe value passes that accessor's own
 * sign test; otherwise it returns null. getType also converts the stored text to an int. The
 * constructor and several setters parse and print a decoded number when a probe passes. Setters
 * assign their field before that step.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.List;

public class OtherBigBlock {

    String id;
    String name;
    String type;
    String pic;
    String num;
    String is_show_more;
    String tab_id;
    List<VideoInfo> videos;

    public OtherBigBlock() {
        int gate = StringDecoder.probe();
        // Side effect runs only when the probe value is not positive
        if (gate <= 0) {
            // A decoded text that is not numeric makes parseFloat throw NumberFormatException out
            // of the constructor.
            float f = Float.parseFloat(StringDecoder.decode("2MJ3LEruk7aztZM29j4Vz7P"));
            System.out.println(f);
        }
    }

    // Returns the field only when the probe value passes the gate, otherwise null
    public static String idOf(Object obj) {
        // Starts as null so a failed gate falls through to null; for example, a probe of 0 fails
        // the strict < 0 test and yields null even when id is set.
        String result = null;
        int gate = CastHelper.probe();
        if (gate < 0) {
            // The cast throws ClassCastException for a foreign argument and NullPointerException
            // for null, but only when the gate passes; otherwise the argument is never touched.
            result = ((OtherBigBlock) obj).id;
        }
        return result;
    }

    public String getId() {
        return idOf(this);
    }

    public void setId(String id) {
        this.id = id;
    }

    public static String nameOf(Object obj) {
        String result = null;
        int gate = PlayerBridge.probe();
        // Zero passes here because the test is >= 0, unlike the strict test in idOf.
        if (gate >= 0) {
            result = ((OtherBigBlock) obj).name;
        }
        return result;
    }

    public String getName() {
        return nameOf(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public static String typeOf(Object obj) {
        String result = null;
        int gate = DownloaderHelper.probe();
        if (gate <= 0) {
            result = ((OtherBigBlock) obj).type;
        }
        return result;
    }

    /**
     * Any exception from the conversion becomes -1, which cannot be told apart from a stored value
     * that converts to -1.
     */
    public int getType() {
        try {
            return LogRequestHelper.toInt(typeOf(this));
        } catch (Exception e) {
            return -1;
        }
    }

    public void setType(String type) {
        // The field is assigned before the gated print, so the value is kept even if the parse
        // below throws.
        this.type = type;
        int gate = GuardedCallHelpers.probe();
        if (gate >= 0) {
            double l0 = Double.parseDouble(StringDecoder.decode("oO1LCB"));
            System.out.println(l0);
        }
    }

    public static String picOf(Object obj) {
        String result = null;
        int gate = PlayerBridge.probe();
        // Strict > 0, while setPic's print branch tests the same probe method with <= 0.
        if (gate > 0) {
            result = ((OtherBigBlock) obj).pic;
        }
        return result;
    }

    public String getPic() {
        return picOf(this);
    }

    public void setPic(String pic) {
        this.pic = pic;
        int gate = PlayerBridge.probe();
        if (gate <= 0) {
            Double f = Double.valueOf(DelegateHelper.decode("hPfp9"));
            System.out.println(f);
        }
    }

    public static String numOf(Object obj) {
        String result = null;
        int gate = DownloaderHelper.probe();
        // typeOf uses the same probe method with <= 0, so a probe of 0 yields type but not num.
        if (gate < 0) {
            result = ((OtherBigBlock) obj).num;
        }
        return result;
    }

    public String getNum() {
        return numOf(this);
    }

    public void setNum(String num) {
        this.num = num;
    }

    public static String isShowMoreOf(Object obj) {
        String result = null;
        int gate = LogRequestUtils.probe();
        if (gate > 0) {
            result = ((OtherBigBlock) obj).is_show_more;
        }
        return result;
    }

    public String getIs_show_more() {
        return isShowMoreOf(this);
    }

    public void setIs_show_more(String is_show_more) {
        this.is_show_more = is_show_more;
    }

    /**
     * The raw List return type means getVideos receives it through an unchecked conversion.
     */
    public static List videosOf(Object obj) {
        List<VideoInfo> result = null;
        int gate = LogRequestUtils.probe();
        if (gate >= 0) {
            result = ((OtherBigBlock) obj).videos;
        }
        return result;
    }

    public List<VideoInfo> getVideos() {
        return videosOf(this);
    }

    public void setVideos(List<VideoInfo> videos) {
        // The caller's list is stored by reference, so later changes to it show through getVideos.
        this.videos = videos;
        int gate = UtilsGate.probe();
        if (gate >= 0) {
            Integer l0 = Integer.valueOf(UtilsGate.decode("cPOenzwz03I9rZX1Q30tA6FLq"));
            System.out.println(l0);
        }
    }

    public static String tabIdOf(Object obj) {
        String result = null;
        int gate = LogRequestUtils.probe();
        if (gate > 0) {
            result = ((OtherBigBlock) obj).tab_id;
        }
        return result;
    }

    public String getTab_id() {
        return tabIdOf(this);
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
        int gate = GuardedCallHelpers.probe();
        if (gate >= 0) {
            // Integer.decode also accepts sign and 0x, # or leading-zero octal prefixes, unlike
            // parseInt.
            Integer l0 = Integer.decode(UiBridge.decode("vSu6oSotfD1OGSD6W1r9EhZRR"));
            System.out.println(l0);
        }
    }
}
