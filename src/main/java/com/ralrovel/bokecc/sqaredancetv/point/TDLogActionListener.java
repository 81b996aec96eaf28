/*
 * Picks the SDK's TDLogService call by the action code and fires it on the io scheduler without
 * waiting for its answer. Actions with no case return before any request is built.
 */
package com.ralrovel.bokecc.sqaredancetv.point;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.service.TDLogService;
import com.ixdatia.liblog.app.TDAction;
import com.ixdatia.liblog.app.TDLog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sink of every TDLog action (set by the Application through TDLog.init): each action goes to
 * its report of the log service. A failed report is dropped.
 */
public class TDLogActionListener implements TDLog.InitListener {

    @Override
    public void onAction(int action, HashMap other) {
        // The copy gives every case the typed map it needs, and the request is built from the copy
        // rather than from the caller's map.
        Map<String, Object> params = new HashMap<String, Object>(other);
        TDLogService service = ApiClient.getInstance(null).getTDLogService();
        Observable<?> report;
        switch (action) {
            case TDAction.ACTION_VIDEO_DISPLAY:
                report = service.videoDisPlay(params);
                break;
            case TDAction.ACTION_VIDEO_CLICK:
                report = service.videoClick(params);
                break;
            case TDAction.ACTION_REFRESH:
                report = service.refreshList(params);
                break;
            case TDAction.ACTION_OBJECT_DISPLAY:
                report = service.tinyVideoDisPlay(params);
                break;
            case TDAction.ACTION_OBJECT_CLICK:
                report = service.tinySongClick(params);
                break;
            case TDAction.ACTION_PAGE_TRACK:
                report = service.pageView(params);
                break;
            case TDAction.ACTION_ELEMENT_SHOW:
                report = service.reportElementShow(params);
                break;
            case TDAction.ACTION_TRENDS_CLICK:
                report = service.reportElementClick(params);
                break;
            case TDAction.ACTION_VIDEO_PLAYER:
                // The player report takes string values only, so each value becomes text through
                // String.valueOf: {duration=30} gives {duration="30"}, and a null value gives
                // "null".
                Map<String, String> texts = new HashMap<String, String>();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    texts.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                report = service.reportPlayerVideo(texts);
                break;
            case TDAction.ACTION_EVENT_TV:
                report = service.reportTvEvent(params);
                break;
            // Unknown action codes leave here, so report always holds a request when the subscribe
            // below runs.
            default:
                return;
        }
        // subscribeOn(io) moves the request off the calling thread, so onAction returns at once.
        // The empty error callback keeps a failed request from reaching RxJava's global handler as
        // OnErrorNotImplementedException.
        report.subscribeOn(Schedulers.io()).subscribe(answer -> { }, error -> { });
    }
}
