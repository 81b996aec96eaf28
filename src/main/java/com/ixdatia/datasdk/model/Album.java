/*
 * Holds an album's name, picture and video list, and sends each of the three getters through a
 * static reader that returns the field or null depending on an int fetched from a separate helper
 * class. The constructor, the readers and setList run the same switch loop: a state int starts at
 * 1616 and is XORed with 0x661 on each turn, and the helper's value decides the branch. setName
 * and setPic store their argument with no check, and setList stores it before its check, so a
 * stored value is kept even when a later read yields null.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.List;

public class Album {

    private String name;
    private String pic;
    /**
     * readVideos returns this reference as stored and setList assigns the caller's list, so
     * getList hands back the same list object that was passed in.
     */
    private List<VideoInfo> videos;

    public Album() {
        // The flag only decides whether the constructor prints a parsed number; no field is set
        // here, so all three fields start as null.
        int marker = UiBridge.getFlag();
        int signal = 1616;
        // Trace: 1616 ^ 0x661 = 49; a non-negative marker sets 1709, and 1709 ^ 0x661 = 204, which
        // prints and falls into the return; a negative marker breaks to 1678, and 1678 ^ 0x661 =
        // 239, which returns without printing.
        while (true) {
            signal ^= 0x661;
            switch (signal) {
                case 14:
                    break;
                case 49:
                    if (marker >= 0) {
                        signal = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // Float.parseFloat throws NumberFormatException if the looked-up text is not
                    // numeric, and that exception escapes the constructor.
                    System.out.println(Float.parseFloat(GuardedCallHelpers.lookupText("9BOubSLxQtLqkgJt4AxBKFdp7iLi")));
                    // falls through to return
                case 239:
                    return;
                default:
                    continue;
            }
            signal = 1678;
        }
    }

    // Returns the videos when the status is non-negative, otherwise null.
    public static List readVideos(Object target) {
        int marker = PlayerBridge.getStatus();
        int signal = 1616;
        // Same path as the constructor: a status of 0 or more reaches case 204, where a target
        // that is not an Album throws ClassCastException and a null target throws
        // NullPointerException; a negative status goes through 1678 to 239.
        while (true) {
            signal ^= 0x661;
            switch (signal) {
                case 14:
                    break;
                case 49:
                    if (marker >= 0) {
                        signal = 1709;
                        continue;
                    }
                    break;
                case 204:
                    return ((Album) target).videos;
                case 239:
                    List result = null;
                    int step = 1740;
                    // The inner loop can only yield null: 1740 ^ 0x6dd = 17, which sets 1771, and
                    // 1771 ^ 0x6dd = 54, which returns result.
                    while (true) {
                        step ^= 0x6dd;
                        switch (step) {
                            case 17:
                                step = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            signal = 1678;
        }
    }

    /**
     * The result depends on PlayerBridge.getStatus() at call time, so two calls can differ with no
     * change to the album.
     */
    public List<VideoInfo> getList() {
        return Album.readVideos(this);
    }

    // Returns the name when the marker is non-negative, otherwise null.
    public static String readName(Object target) {
        // The gate comes from LogRequestUtils, a different source than readVideos uses, so getName
        // and getList can disagree on whether data comes back.
        int marker = LogRequestUtils.getMarker();
        int signal = 1616;
        while (true) {
            signal ^= 0x661;
            switch (signal) {
                case 14:
                    break;
                case 49:
                    if (marker >= 0) {
                        signal = 1709;
                        continue;
                    }
                    break;
                case 204:
                    return ((Album) target).name;
                case 239:
                    String result = null;
                    int step = 1740;
                    while (true) {
                        step ^= 0x6dd;
                        switch (step) {
                            case 17:
                                step = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            signal = 1678;
        }
    }

    public String getName() {
        return Album.readName(this);
    }

    // Returns the picture when the state is negative, otherwise null.
    public static String readPic(Object target) {
        int marker = ViewCallHelper.getState();
        int signal = 1616;
        while (true) {
            signal ^= 0x661;
            switch (signal) {
                case 14:
                    break;
                case 49:
                    // The test is inverted compared with readVideos and readName: a state of -1
                    // reaches case 204 and returns pic, while 0 or above breaks to the null
                    // branch.
                    if (marker < 0) {
                        signal = 1709;
                        continue;
                    }
                    break;
                case 204:
                    return ((Album) target).pic;
                case 239:
                    String result = null;
                    int step = 1740;
                    while (true) {
                        step ^= 0x6dd;
                        switch (step) {
                            case 17:
                                step = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            signal = 1678;
        }
    }

    public void setList(List<VideoInfo> list) {

        this.videos = list;
        // The list is already stored, so the counter only decides whether a parsed number is
        // printed.
        int marker = LogRequestHelper.getCounter();
        int signal = 1616;
        while (true) {
            signal ^= 0x661;
            switch (signal) {
                case 14:
                    break;
                case 49:
                    if (marker >= 0) {
                        signal = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // If Long.parseLong throws NumberFormatException, the new list has still been
                    // assigned to videos.
                    System.out.println(Long.parseLong(DownloadCallHelper.lookupText("3HEM2VMRnCVQqXyJ0FRJUVIT")));
                    // falls through to return
                case 239:
                    return;
                default:
                    continue;
            }
            signal = 1678;
        }

    }

    public void setName(String name) {

        // Stored without any gate, though getName may still return null depending on the marker.
        this.name = name;

    }

    public void setPic(String pic) {

        this.pic = pic;

    }

    public String getPic() {
        return Album.readPic(this);
    }

}
