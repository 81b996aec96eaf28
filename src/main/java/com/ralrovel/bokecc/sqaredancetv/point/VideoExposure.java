/*
 * Builds analytics reports for video lists and sends them through TDLog, using onAction(0, …) for
 * groups and lists that are shown and onAction(1, …) for item clicks. The three setSelectBlock
 * methods map a focused position to a group of videos. They report that group only when it differs
 * from mExposureOtherBlock, the group reported last, so moving focus inside one group sends
 * nothing. Each group or list report joins video ids, positions and item types into parallel
 * comma-separated strings with appendIds. Every report also carries the current and previous page
 * and module, read from LogPageManager's history.
 */
package com.ralrovel.bokecc.sqaredancetv.point;

import android.text.TextUtils;

import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.request.LogHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoExposure {

    /**
     * Sections in display order; setSelectBlock counts their videos in sequence, while the album
     * and des variants use only the first section.
     */
    private List<OtherBlock> mOtherBlockList;
    /**
     * When true, setSelectBlock treats the first seven positions as lying before the sections.
     */
    private boolean showHome = false;
    /**
     * The group reported last; setSelectBlock compares it by identity, while the album and des
     * variants compare its video list with equals.
     */
    private OtherBlock mExposureOtherBlock;

    public VideoExposure(List<OtherBlock> mOtherBlockList) {
        this.mOtherBlockList = mOtherBlockList;
        this.showHome = false;
    }

    /**
     * showHome is a boxed Boolean that is unboxed here, so passing null throws.
     */
    public VideoExposure(List<OtherBlock> mOtherBlockList, Boolean showHome) {
        this.mOtherBlockList = mOtherBlockList;
        this.showHome = showHome;
    }

    public void setSelectBlock(int position) {
        if (showHome) {
            // With showHome set, position 9 becomes 2 in the sections' own numbering, and
            // positions 0 to 6 turn negative and return below.
            position -= 7;
        }
        if (position < 0) {
            return;
        }
        if (mOtherBlockList == null) {
            return;
        }
        int videoNum = 0;
        int selectIndex = 0;
        // Finds the section that holds the position by keeping a running video total. Example:
        // sections of 4, 6 and 3 videos with position 7 give totals of 4 and then 10, so
        // selectIndex is 1 and videoNum stays 10, the end of that section.
        for (int i = 0; i < mOtherBlockList.size(); i++) {
            // Null sections or null video lists add nothing to the total and cannot be chosen.
            if (mOtherBlockList.get(i) == null || mOtherBlockList.get(i).getVideos() == null) {
                continue;
            }
            videoNum += mOtherBlockList.get(i).getVideos().size();
            if (position < videoNum) {
                // 当前选中的Section
                selectIndex = i;
                break;
            }
        }
        // Because the object itself is compared, a report is sent only when focus crosses into a
        // different section.
        if (mExposureOtherBlock == mOtherBlockList.get(selectIndex)) {
            // 同一Section曝光
            return;
        } else {
            mExposureOtherBlock = mOtherBlockList.get(selectIndex);
            upExposureOtherBlock(mExposureOtherBlock, videoNum);
        }
    }

    /**
     * Expects the first section to have a video list and position to be below its size; zjid only
     * travels with a report that is actually sent.
     */
    public void setSelectBlockAlbum(int position, String zjid) {
        if (mOtherBlockList == null || mOtherBlockList.size() == 0) {
            return;
        }
        // The first section's videos are split into windows: the first nine videos form one
        // window, and from index 9 on each group of three forms its own.
        OtherBlock albumBlock = mOtherBlockList.get(0);
        OtherBlock lastBlock = mExposureOtherBlock;
        // A fresh block is built before the comparison, so each branch that finds no change must
        // put lastBlock back; otherwise the next call would compare against a block with no videos
        // set and report again.
        mExposureOtherBlock = new OtherBlock();
        mExposureOtherBlock.setName(albumBlock.getName());
        mExposureOtherBlock.setPic(albumBlock.getPic());
        mExposureOtherBlock.setType(albumBlock.getType() + "");
        mExposureOtherBlock.setId(albumBlock.getId());
        // Skips the report when position is under 9 and the last group equals the first nine
        // videos. Example: after a report for position 2, a move to position 7 finds the same nine
        // videos and sends nothing.
        if (lastBlock == null || lastBlock.getVideos() == null || position >= 9 ||
                !lastBlock.getVideos().equals(albumBlock
                        .getVideos()
                        .subList(0,
                                Math.min(mOtherBlockList.get(0)
                                        .getVideos()
                                        .size(), 9)))) {
            // Skips the report when the last group equals the group of three that holds position;
            // position 10 gives the group starting at 10 / 3 * 3 = 9, capped at the album's size.
            if (lastBlock == null || lastBlock.getVideos() == null ||
                    !lastBlock.getVideos().equals(albumBlock.getVideos()
                            .subList(position / 3 * 3,
                                    Math.min(mOtherBlockList.get(0)
                                            .getVideos()
                                            .size(), position / 3 * 3 + 3)))) {
                // Picks the window to report: the first nine videos for positions 0 to 8,
                // otherwise the group of three; with eleven videos and position 10 that is indexes
                // 9 and 10.
                if (position < 9) {
                    mExposureOtherBlock.setVideos(albumBlock.getVideos().subList(0,
                            Math.min(mOtherBlockList.get(0)
                                    .getVideos()
                                    .size(), 9)));
                } else {
                    mExposureOtherBlock.setVideos(albumBlock.getVideos().subList(position / 3 * 3,
                            Math.min(mOtherBlockList.get(0)
                                    .getVideos()
                                    .size(), position / 3 * 3 + 3)));
                }
                upExposureAlbumBlock(mExposureOtherBlock, position, zjid);
            } else {
                // 同一Section曝光
                mExposureOtherBlock = lastBlock;
            }
        } else {
            // 同一Section曝光
            mExposureOtherBlock = lastBlock;
        }
    }

    /**
     * Same scheme as setSelectBlockAlbum but with windows of four; since 0 / 4 * 4 is 0, both
     * kinds of window match for positions 0 to 3.
     */
    public void setSelectBlockDes(int position) {
        if (mOtherBlockList == null || mOtherBlockList.size() == 0) {
            return;
        }
        OtherBlock albumBlock = mOtherBlockList.get(0);
        OtherBlock lastBlock = mExposureOtherBlock;
        mExposureOtherBlock = new OtherBlock();
        mExposureOtherBlock.setName(albumBlock.getName());
        mExposureOtherBlock.setPic(albumBlock.getPic());
        mExposureOtherBlock.setType(albumBlock.getType() + "");
        mExposureOtherBlock.setId(albumBlock.getId());
        if (lastBlock == null || lastBlock.getVideos() == null || position >= 4 ||
                !lastBlock.getVideos().equals(albumBlock
                        .getVideos()
                        .subList(0,
                                Math.min(mOtherBlockList.get(0)
                                        .getVideos()
                                        .size(), 4)))) {
            if (lastBlock == null || lastBlock.getVideos() == null ||
                    !lastBlock.getVideos().equals(albumBlock.getVideos()
                            .subList(position / 4 * 4,
                                    Math.min(mOtherBlockList.get(0)
                                            .getVideos()
                                            .size(), position / 4 * 4 + 4)))) {
                // Position 6 reports indexes 4 to 7 and position 2 reports 0 to 3, each capped at
                // the first section's size.
                if (position < 4) {
                    mExposureOtherBlock.setVideos(albumBlock.getVideos().subList(0,
                            Math.min(mOtherBlockList.get(0)
                                    .getVideos()
                                    .size(), 4)));
                } else {
                    mExposureOtherBlock.setVideos(albumBlock.getVideos().subList(position / 4 * 4,
                            Math.min(mOtherBlockList.get(0)
                                    .getVideos()
                                    .size(), position / 4 * 4 + 4)));
                }
                upExposureDesBlock(mExposureOtherBlock, position);
            } else {
                // 同一Section曝光
                mExposureOtherBlock = lastBlock;
            }
        } else {
            // 同一Section曝光
            mExposureOtherBlock = lastBlock;
        }
    }

    /**
     * Sends one click report for an item: vid only when the item has video info, page from the
     * item's id, the intentType argument as position, and item_type from the item itself.
     */
    public void itemOnclick(ItemBean itemBean, int intentType) {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        if (itemBean.getVideoInfo() != null) {
            logHashMap.put("vid", itemBean.getVideoInfo().getVid());
        }
        logHashMap.put("page", itemBean.getId());
        logHashMap.put("position", intentType);
        logHashMap.put("item_type", itemBean.getIntent_type());
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        TDLog.get().getInitListener().onAction(1, logHashMap);
    }
    /**
     * Same click report, with the extra map entries put after the standard fields.
     */
    public void itemOnclick(ItemBean itemBean, int intentType, Map<String, String> map) {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        if (itemBean.getVideoInfo() != null) {
            logHashMap.put("vid", itemBean.getVideoInfo().getVid());
        }
        logHashMap.put("page", itemBean.getId());
        logHashMap.put("position", intentType);
        logHashMap.put("item_type", itemBean.getIntent_type());
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        for (Map.Entry<String, String> me : map.entrySet()) {
            logHashMap.put(me.getKey(), me.getValue());
        }
        TDLog.get().getInitListener().onAction(1, logHashMap);
    }

    /**
     * Album variant: page is fixed to the string 1 and the zjid is added.
     */
    public void itemOnclick(ItemBean itemBean, int intentType, String zjid){
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        if (itemBean.getVideoInfo() != null) {
            logHashMap.put("vid", itemBean.getVideoInfo().getVid());
        }
        logHashMap.put("page", "1");
        logHashMap.put("position", intentType);
        logHashMap.put("zjid", zjid);
        logHashMap.put("item_type", itemBean.getIntent_type());
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        TDLog.get().getInitListener().onAction(1, logHashMap);
    }

    /**
     * Like the zjid variant, and it also carries key.
     */
    public void itemOnclick(ItemBean itemBean, int intentType, String zjid, String key){
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        if (itemBean.getVideoInfo() != null) {
            logHashMap.put("vid", itemBean.getVideoInfo().getVid());
        }
        logHashMap.put("page", "1");
        logHashMap.put("position", intentType);
        logHashMap.put("zjid", zjid);
        logHashMap.put("key", key);
        logHashMap.put("item_type", itemBean.getIntent_type());
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        TDLog.get().getInitListener().onAction(1, logHashMap);
    }

    /**
     * The start index sets the first reported position. A window of more than three videos, which
     * only the first-nine window can be, starts at 0. A group of three starts at position -
     * position % 3, so position 10 with a two-video group reports positions 9 and 10. Each video
     * gets item type 1.
     */
    private void upExposureAlbumBlock(OtherBlock exposureOtherBlock, int position, String zjid) {
        StringBuffer mIdStringBuffer = new StringBuffer();
        StringBuffer mPositionString = new StringBuffer();
        StringBuffer mIntentTypeString = new StringBuffer();

        //开始序号
        int startNum = exposureOtherBlock.getVideos().size() > 3 ? 0 : position - position % 3;
        for (int i = 0; i < exposureOtherBlock.getVideos().size(); i++) {
            appendVideoId(mIdStringBuffer, exposureOtherBlock
                    .getVideos()
                    .get(i));
            appendIds(mPositionString, "" + (startNum + i));
            appendIds(mIntentTypeString, "1");
        }

        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        logHashMap.put("vid", mIdStringBuffer.toString());
        logHashMap.put("page", exposureOtherBlock.getId());
        logHashMap.put("position", mPositionString);
        logHashMap.put("zjid", zjid);
        logHashMap.put("item_type", mIntentTypeString);
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        TDLog.get().getInitListener().onAction(0, logHashMap);
    }

    /**
     * Positions start at the multiple of four at or below position, matching the window
     * setSelectBlockDes chose; position 6 gives 4, 5, 6 and 7.
     */
    private void upExposureDesBlock(OtherBlock exposureOtherBlock, int position) {
        StringBuffer mIdStringBuffer = new StringBuffer();
        StringBuffer mPositionString = new StringBuffer();
        StringBuffer mIntentTypeString = new StringBuffer();

        //开始序号
        int startNum = position - position % 4;
        for (int i = 0; i < exposureOtherBlock.getVideos().size(); i++) {
            appendVideoId(mIdStringBuffer, exposureOtherBlock
                    .getVideos()
                    .get(i));
            appendIds(mPositionString, "" + (startNum + i));
            appendIds(mIntentTypeString, "1");
        }

        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        logHashMap.put("vid", mIdStringBuffer.toString());
        logHashMap.put("page", exposureOtherBlock.getId());
        logHashMap.put("position", mPositionString);
        logHashMap.put("item_type", mIntentTypeString);
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        TDLog.get().getInitListener().onAction(0, logHashMap);
    }

    /**
     * videoNum is the running total at the end of the section, so subtracting the section's size
     * gives its first position: in the 4, 6, 3 example, 10 - 6 = 4, and positions 4 to 9 are sent.
     */
    private void upExposureOtherBlock(OtherBlock exposureOtherBlock, int videoNum) {
        StringBuffer mIdStringBuffer = new StringBuffer();
        StringBuffer mPositionString = new StringBuffer();
        StringBuffer mIntentTypeString = new StringBuffer();

        //开始序号
        int startNum = videoNum - exposureOtherBlock.getVideos().size();
        for (int i = 0; i < exposureOtherBlock.getVideos().size(); i++) {
            appendVideoId(mIdStringBuffer, exposureOtherBlock
                    .getVideos()
                    .get(i));
            appendIds(mPositionString, "" + (startNum + i));
            appendIds(mIntentTypeString, "1");
        }

        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        logHashMap.put("vid", mIdStringBuffer.toString());
        logHashMap.put("page", exposureOtherBlock.getId());
        logHashMap.put("position", mPositionString);
        logHashMap.put("item_type", mIntentTypeString);
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
        TDLog.get().getInitListener().onAction(0, logHashMap);
    }

    /**
     * Joins values with commas and writes -1 for a null or empty value, so the parallel strings
     * stay aligned: a, empty, c gives a,-1,c.
     */
    private void appendIds(StringBuffer mStringBuffer, String id) {
        if (TextUtils.isEmpty(id)) {
            id = "-1";
        }
        if (TextUtils.isEmpty(mStringBuffer)) {
            mStringBuffer.append(id);
        } else {
            mStringBuffer.append(",");
            mStringBuffer.append(id);
        }
    }

    private void appendVideoId(StringBuffer mStringBuffer, VideoInfo videoInfo) {
        appendIds(mStringBuffer, videoInfo.getVid());
    }

    /**
     * Reports a whole list of items at once; the overloads below put their extra fields after the
     * common ones.
     */
    public void showVideo(List<ItemBean> list) {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        createShowVideoMap(list, logHashMap);

        TDLog.get().getInitListener().onAction(0, logHashMap);
    }

    public void showVideo(List<ItemBean> list, Map<String, String> map) {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        createShowVideoMap(list, logHashMap);
        for (Map.Entry<String, String> me : map.entrySet()) {
            logHashMap.put(me.getKey(), me.getValue());
        }

        TDLog.get().getInitListener().onAction(0, logHashMap);
    }


    /**
     * zjid is put after the common fields that createShowVideoMap filled.
     */
    public void showVideo(List<ItemBean> list, String zjid) {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        createShowVideoMap(list, logHashMap);
        logHashMap.put("zjid", zjid);

        TDLog.get().getInitListener().onAction(0, logHashMap);
    }

    /**
     * Walks the items once and appends to all three strings for each item, so each index refers to
     * the same item; null items are skipped in all three. page is always 1 here, unlike the
     * section reports, which use the block id.
     */
    private void createShowVideoMap(List<ItemBean> mOtherBlockList, LogHashMap<String, Object> logHashMap) {

        StringBuffer mIdStringBuffer = new StringBuffer();
        StringBuffer mPositionString = new StringBuffer();
        StringBuffer mIntentTypeString = new StringBuffer();

        for (int i = 0; i < mOtherBlockList.size(); i++) {

            ItemBean itemBean = mOtherBlockList.get(i);
            if (itemBean == null) {
                continue;
            }
            // Items without video info are listed under their own id in the vid string.
            if (itemBean.getVideoInfo() == null) {
                appendIds(mIdStringBuffer, itemBean.getId());
            } else {
                appendIds(mIdStringBuffer, itemBean.getVideoInfo().getVid());
            }
            appendIds(mPositionString, itemBean.getPos() + "");
            appendIds(mIntentTypeString, mOtherBlockList.get(i)
                    .getIntent_type()
                    + "");
        }
        logHashMap.put("vid", mIdStringBuffer.toString());
        logHashMap.put("page", "1");
        logHashMap.put("position", mPositionString);
        logHashMap.put("item_type", mIntentTypeString);
        logHashMap.put("refresh", "no");
        logHashMap.put("c_page",
                LogPageManager.getInstance().getCurrent().pageName);
        logHashMap.put("c_module",
                LogPageManager.getInstance().getCurrent().moduleName);
        logHashMap.put("f_page",
                LogPageManager.getInstance().getOnPage().pageName);
        logHashMap.put("f_module",
                LogPageManager.getInstance().getOnPage().moduleName);
    }


    /**
     * Like the zjid overload, and it also carries key.
     */
    public void showVideo(List<ItemBean> list, String zjid, String key) {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        createShowVideoMap(list, logHashMap);
        logHashMap.put("zjid", zjid);
        logHashMap.put("key", key);

        TDLog.get().getInitListener().onAction(0, logHashMap);
    }

    /**
     * Wraps one video in a new ItemBean and reports it as a one-item list; only the video info is
     * set on that bean.
     */
    public void showVideo(VideoInfo videoInfo){
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        List<ItemBean> list = new ArrayList<>();
        ItemBean itemBean = new ItemBean();
        itemBean.setVideoInfo(videoInfo);
        list.add(itemBean);
        showVideo(list);
    }
}
