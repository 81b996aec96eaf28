package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.request.LogRequestUtils;

public class IndexModel extends BaseModel {
    private String type;
    private String id;
    private String title;
    private String big_pic;
    private String vip;

    /**
     * All fields start null. Float.valueOf throws NumberFormatException if the decoded text is not
     * a number.
     */
    public IndexModel() {
        int key = StringDecoder.utilsFlag();
        if (key <= 0) {
            Float value = Float.valueOf(UiBridge.decodeBridgeString("DsPYSr"));
            System.out.println(value);
        }
    }

    public String getBig_pic() {
        return bigPicOf(this);
    }

    // hands out the field only while the flag is not positive, otherwise null
    public static String bigPicOf(Object model) {
        // This reads the same flag as idOf, but also accepts zero. At -1 both fields come back, at
        // 0 only big_pic, and at 1 neither.
        int key = DownloaderHelper.downloaderFlag();
        if (key <= 0) {
            return ((IndexModel) model).big_pic;
        }
        return null;
    }

    public String getId() {
        return idOf(this);
    }

    // hands out the field only while the flag is negative, otherwise null
    public static String idOf(Object model) {
        int key = DownloaderHelper.downloaderFlag();
        if (key < 0) {
            return ((IndexModel) model).id;
        }
        return null;
    }

    public String getTitle() {
        return titleOf(this);
    }

    // hands out the field only while the flag is not negative, otherwise null
    public static String titleOf(Object model) {
        int key = LogRequestUtils.requestFlag();
        if (key >= 0) {
            return ((IndexModel) model).title;
        }
        return null;
    }

    public String getType() {
        return typeOf(this);
    }

    // hands out the field only while the flag is not negative, otherwise null
    public static String typeOf(Object model) {
        int key = DelegateHelper.delegateFlag();
        if (key >= 0) {
            return ((IndexModel) model).type;
        }
        return null;
    }

    public String getVip() {
        return vipOf(this);
    }

    // hands out the field only while the flag is negative, otherwise null
    public static String vipOf(Object model) {
        // Only this check uses castFlag. vip is returned just for negative values.
        int key = CastHelper.castFlag();
        if (key < 0) {
            return ((IndexModel) model).vip;
        }
        return null;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
        // big_pic is assigned first. If Long.parseLong rejects the text, the exception leaves the
        // new value in place.
        int key = DelegateHelper.delegateFlag();
        if (key <= 0) {
            long key1 = Long.parseLong(StringDecoder.decode("XQWAYKcvSPpcSbPOK"));
            System.out.println(key1);
        }
    }

    public void setType(String type) {
        this.type = type;
        // type is set before the parse. A NumberFormatException here does not undo that
        // assignment.
        int key = GuardedCallHelper.guardFlag();
        if (key <= 0) {
            float key1 = Float.parseFloat(GuardedCallHelpers.decodeAdapterString("0FGAev1TMUfZ24822rV"));
            System.out.println(key1);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
