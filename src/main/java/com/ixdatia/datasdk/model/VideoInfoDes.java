/*
 * Holds a video listing: a list of VideoInfo items plus type, name, f_module and pic strings.
 * Setters store fields directly. Each getter goes through a static reader that returns the field
 * only if a separate check's result falls in the required range, so a getter can return null even
 * after its setter has run.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.SdkGuard;
import com.ixdatia.datasdk.app.AppGuard;
import com.ixdatia.datasdk.callback.CallbackGuard;
import com.ixdatia.datasdk.client.ClientGuard;
import com.ixdatia.libijk.IjkLookup;
import com.ixdatia.liblog.callback.LogCallbackGuard;

import java.util.List;

public class VideoInfoDes {
    private List<VideoInfo> list;
    private String         type;
    private String         name;
    private String         f_module;

    private String pic;

    public VideoInfoDes() {
        // Only when delegateCheck returns zero or less does the constructor parse a looked-up
        // string as a long and print it; Long.valueOf throws NumberFormatException if that text is
        // not a decimal long.
        if (CallbackGuard.delegateCheck() <= 0) {
            Long d = Long.valueOf(IjkLookup.lookup("PJKbrNo4"));
            System.out.println(d);
        }
    }

    // Each reader returns the field only when its guard check passes, otherwise null.
    public static List readList(Object object) {
        List<VideoInfo> list = null;
        if (LogCallbackGuard.viewCheck() <= 0) {
            // The cast and field read run only when the check passes, so a wrong type
            // (ClassCastException) or null (NullPointerException) fails only then; otherwise null
            // is returned.
            VideoInfoDes bean = (VideoInfoDes) object;
            list = bean.list;
        }
        return list;
    }

    public static String readName(Object object) {
        String name = null;
        // readName and readType both need a strictly positive guardCheck result, while readPic and
        // readF_module need a strictly negative one, so zero returns null from all four.
        if (AppGuard.guardCheck() > 0) {
            VideoInfoDes bean = (VideoInfoDes) object;
            name = bean.name;
        }
        return name;
    }

    public static String readPic(Object object) {
        String pic = null;
        if (ClientGuard.objectCheck() < 0) {
            VideoInfoDes bean = (VideoInfoDes) object;
            pic = bean.pic;
        }
        return pic;
    }

    public static String readType(Object object) {
        String type = null;
        if (AppGuard.guardCheck() > 0) {
            VideoInfoDes bean = (VideoInfoDes) object;
            type = bean.type;
        }
        return type;
    }

    public static String readF_module(Object object) {
        String f_module = null;
        if (SdkGuard.castCheck() < 0) {
            VideoInfoDes bean = (VideoInfoDes) object;
            f_module = bean.f_module;
        }
        return f_module;
    }

    public String getF_module() {
        // Passing this means the reader's argument is never null and its cast always succeeds.
        return readF_module(this);
    }

    public List<VideoInfo> getList() {
        return readList(this);
    }

    public String getName() {
        return readName(this);
    }

    public void setF_module(String f_module) {
        this.f_module = f_module;
    }

    public void setList(List<VideoInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return readPic(this);
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return readType(this);
    }

    public void setType(String type) {
        this.type = type;
    }
}
