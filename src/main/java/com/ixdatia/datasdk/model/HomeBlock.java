package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

/**
 * 首页的model。
 */
public class HomeBlock {
    private String stype;
    private String content;
    private String type;
    private String id;

    /**
     * The constructor leaves every field null. When viewFlag() is not negative, it parses decoded
     * text with Double.valueOf. Text that is not a number throws NumberFormatException, and no
     * object is created.
     */
    public HomeBlock() {
        int key = ViewCallHelper.viewFlag();
        if (key >= 0) {
            Double value = Double.valueOf(DownloaderHelper.decodeDownloaderString("ghkNJzGdkCdjKXXuX0c3paS"));
            System.out.println(value);
        }
    }

    /**
     * This can return null even after setContent ran, because contentOf decides by the flag.
     */
    public String getContent() {
        return contentOf(this);
    }

    // hands out the field only while the flag is negative, otherwise null
    public static String contentOf(Object block) {
        // The cast happens only inside the branch. So a wrong argument type throws
        // ClassCastException only while the flag is negative.
        int key = UiBridge.bridgeFlag();
        if (key < 0) {
            return ((HomeBlock) block).content;
        }
        return null;
    }

    public String getId() {
        return idOf(this);
    }

    // hands out the field only while the flag is not negative, otherwise null
    public static String idOf(Object block) {
        int key = DownloadCallHelper.downloadFlag();
        if (key >= 0) {
            return ((HomeBlock) block).id;
        }
        return null;
    }

    public String getPic() {
        return picOf(this);
    }

    // hands out the field only while the flag is negative, otherwise null
    public static String picOf(Object block) {
        int key = GuardedCallHelpers.adapterFlag();
        if (key < 0) {
            return ((HomeBlock) block).pic;
        }
        return null;
    }

    public String getStype() {
        return stypeOf(this);
    }

    // hands out the field only while the flag is not negative, otherwise null
    public static String stypeOf(Object block) {
        int key = DelegateHelper.delegateFlag();
        if (key >= 0) {
            return ((HomeBlock) block).stype;
        }
        return null;
    }

    public String getTab_id() {
        return tabIdOf(this);
    }

    // hands out the field only while the flag is not negative, otherwise null
    public static String tabIdOf(Object block) {
        int key = GuardedCallHelper.guardFlag();
        if (key >= 0) {
            return ((HomeBlock) block).tab_id;
        }
        return null;
    }

    public String getType() {
        return typeOf(this);
    }

    // hands out the field only while the flag is negative, otherwise null
    public static String typeOf(Object block) {
        // This reads the same flag as the constructor with the opposite test. The constructor
        // prints when the flag is at least 0, and the type is returned only below 0.
        int key = ViewCallHelper.viewFlag();
        if (key < 0) {
            return ((HomeBlock) block).type;
        }
        return null;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * pic is stored before the flag test. If the parse below throws, the new value is kept anyway.
     */
    public void setPic(String pic) {
        this.pic = pic;
        // Here both negative values and zero take the branch.
        int key = LogRequestUtils.requestFlag();
        if (key <= 0) {
            double key1 = Double.parseDouble(GuardedCallHelpers.decodeAdapterString("bZQ1H7NvWaY"));
            System.out.println(key1);
        }
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String pic;//图片链接
    private String tab_id;
}
