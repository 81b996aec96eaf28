package com.ixdatia.liblog.exposure;

import com.ixdatia.liblog.app.TDAction;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.request.LogHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the items that came into view into exposure logs. previous holds the items of the last
 * pass, so an item is logged once while it stays in view; range is the first and last visible
 * index of current, the list the items are taken from.
 */
public class TDLogDataAssemble {

    /** Single-column lists. */
    public void send(List current, List previous, int[] range, Map params, ActionInterceptor interceptor,
                     TDExposureManager.OnVideoSendListener listener) {
        report(shown(current, previous, range, false), params, interceptor, listener, TDAction.ACTION_VIDEO_DISPLAY, null);
    }

    /** Two-column lists. */
    public void sendListDouble(List current, List previous, int[] range, Map params,
                               TDExposureManager.OnVideoSendListener listener) {
        report(shown(current, previous, range, false), params, null, listener, TDAction.ACTION_VIDEO_DISPLAY, null);
    }

    /** Multi-column pages; with nested, the videos inside each item are logged in its place. */
    public void sendMultipleColumns(List current, List previous, int[] range, Map params, ActionInterceptor interceptor,
                                    TDExposureManager.OnVideoSendListener listener, boolean nested) {
        report(shown(current, previous, range, nested), params, interceptor, listener, TDAction.ACTION_VIDEO_DISPLAY, null);
    }

    /** Elements of feed, dynamic and circle pages, logged with their page type. */
    public void sendElementShow(List current, List previous, int[] range, Map params,
                                TDExposureManager.OnVideoSendListener listener, ExposureUIType type) {
        report(shown(current, previous, range, false), params, null, listener, TDAction.ACTION_ELEMENT_SHOW, type);
    }

    /**
     * The items of current within range that previous does not hold; previous becomes the items in
     * view. Each new item's show rank is its index.
     */
    private ArrayList<TDExposureInterface> shown(List current, List previous, int[] range, boolean nested) {
        ArrayList<TDExposureInterface> shown = new ArrayList<>();
        ArrayList<TDExposureInterface> visible = new ArrayList<>();
        if (current != null) {
            for (int i = Math.max(range[0], 0); i <= range[1] && i < current.size(); i++) {
                TDExposureInterface item = (TDExposureInterface) current.get(i);
                visible.add(item);
                if (previous == null || !previous.contains(item)) {
                    item.setShowRank(String.valueOf(i));
                    if (nested && item.getVideos() != null) {
                        shown.addAll(item.getVideos());
                    } else {
                        shown.add(item);
                    }
                }
            }
        }
        if (previous != null) {
            previous.clear();
            previous.addAll(visible);
        }
        return shown;
    }

    /**
     * Items whose type the interceptor watches go to its listener; the rest go to the video-send
     * listener when one is set, else each is logged as action.
     */
    private void report(ArrayList<TDExposureInterface> items, Map params, ActionInterceptor interceptor,
                        TDExposureManager.OnVideoSendListener listener, int action, ExposureUIType type) {
        if (interceptor != null && interceptor.getOnActionListener() != null && interceptor.getActions() != null) {
            for (Integer actionType : interceptor.getActions()) {
                List<TDExposureInterface> matched = new ArrayList<>();
                for (TDExposureInterface item : items) {
                    if (item.getItem_type() == actionType) matched.add(item);
                }
                if (!matched.isEmpty()) {
                    items.removeAll(matched);
                    interceptor.getOnActionListener().onAction(actionType, matched);
                }
            }
        }
        if (items.isEmpty()) return;
        if (listener != null) {
            listener.onVideoSend(items);
            return;
        }
        for (TDExposureInterface item : items) {
            LogHashMap<String, Object> map = new LogHashMap<>();
            if (params != null) map.putAll(params);
            map.put("vid", item.getVid());
            map.put("vid_group", item.getVidGroup());
            map.put("vid_type", item.getVid_type());
            map.put("item_type", item.getItem_type());
            map.put("page", item.getPage());
            map.put("position", item.getPosition());
            map.put("posrank", item.getPosRank());
            map.put("showrank", item.getShowRank());
            map.put("frank", item.getFrank());
            map.put("template", item.getTemplate());
            map.put("recsid", item.getRecsid());
            map.put("strategyid", item.getStrategyid());
            map.put("recinfo", item.getRecinfo());
            map.put("rtoken", item.getRToken());
            map.put("uid", item.getUid());
            map.put("rmodelid", item.getRmodelid());
            map.put("rsource", item.getRsource());
            map.put("ruuid", item.getRuuid());
            if (type != null) map.put("ui_type", type.name().toLowerCase());
            TDLog.get().getInitListener().onAction(action, map);
        }
    }
}
