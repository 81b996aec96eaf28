/*
 * Declares the Retrofit endpoints for analytics reporting: clicks, displays, playback, ads, CDN
 * speed, push and download events, all sent as GET requests to one script where the ac value names
 * the event. Every method except getVideoDisplay returns an RxJava 2 Observable. Retrofit supports
 * that return type only when an RxJava call adapter is registered on the Retrofit instance, and
 * the request is sent only when something subscribes. Most methods take a @QueryMap, so the caller
 * builds the event fields as a map and each entry becomes one query parameter.
 */
package com.ixdatia.datasdk.service;

import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.model.ActiveModel;
import com.ixdatia.datasdk.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TDLogService {
    // 编码后的字符串数据
    short[] ENCODED_STRINGS = {1256, 1273, 1248, 1191, 1273, 1249, 1273, 1206};
    /**
     * Computed at interface initialization from all 8 entries of ENCODED_STRINGS (start 0, length
     * 8) through CastHelper.decode. Because it comes from a call, it is not inlined as a constant.
     */
    String mVersion = CastHelper.decode(TDLogService.ENCODED_STRINGS, 0, 8, 1161);
    @GET("api.php?mod=tv&ac=sug_onclick")
    Observable<BaseModel<Object>> sendSug(@QueryMap Map<String, Object> params);

    @GET("api.php?mod=tv&ac=element_click")
    Observable<BaseModel<Object>> reportElementClick(@QueryMap Map<String, Object> params);

    /**
     * Uses the same video_display_tv action as videoDisPlay, and both send the map unchanged, so
     * the two differ only in name.
     */
    @GET("api.php?mod=tv&ac=video_display_tv")
    Observable<BaseModel<Object>> reportElementShow(@QueryMap Map<String, Object> params);

    @GET("api.php?mod=tv&ac=event_tv")
    Observable<BaseModel<Object>> reportTvEvent(@QueryMap Map<String, Object> params);

    @GET("api.php?mod=tv&ac=event")
    Observable<BaseModel<Object>> reportEvent(@QueryMap Map<String, Object> params);

    /**
     * Both sendStart overloads use the start action. This one sends only scene, as an int turned
     * into text; the other sends scene as a string plus job, push and sdk fields. Both emit the
     * raw ResponseBody, which the subscriber has to close after reading.
     */
    @GET("api.php?mod=tv&ac=start")
    Observable<ResponseBody> sendStart(@Query("scene") int scene);

    @GET("api.php?mod=tv&ac=start")
    Observable<ResponseBody> sendStart(@Query("job_id") String jobId, @Query("scene") String scene,@Query("push_channel") String push_channel,@Query("sdk") String sdk,@Query("sdk_channel") String sdk_channel);

    @GET("api.php?mod=tv&ac=page_view")
    Observable<BaseModel<Object>> pageView(@QueryMap Map<String, Object> params);


    /**
     * Takes Map<String, String> rather than Map<String, Object>, so only string values fit. The
     * same holds for adStatRequest and for the map forms of adStat and adReport.
     */
    @GET("api.php?mod=tv&ac=video_play_speed")
    Observable<BaseModel<Object>> reportPlayerVideo(@QueryMap Map<String, String> params);

    /**
     * Each of the five arguments goes under its own fixed key, and a null argument drops its key
     * from the URL.
     */
    @GET("api.php?mod=tv&ac=slide")
    Observable<BaseModel<Object>> getDanceTinySlided(@Query("vid") String mVid, @Query("action") String action, @Query("vpara") String video, @Query("source") String source, @Query("client_mdule") String clientMdule);

    /**
     * The fixed-parameter liveOnclick sends pageId under source and extendInfo under suid. The map
     * overload below calls the same action with whatever keys the caller supplies.
     */
    @GET("api.php?mod=tv&ac=live_onclick")
    Observable<BaseModel<Object>> liveOnclick(@Query("source") String pageId,
                                              @Query("client_module") String clientModule,
                                              @Query("suid") String extendInfo);


    @GET("api.php?mod=tv&ac=live_onclick")
    Observable<BaseModel<Object>> liveOnclick(@QueryMap Map<String, Object> listMap);


    @GET("api.php?mod=tv&ac=refresh")
    Observable<BaseModel<Object>> refreshList(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=use_time")
    Observable<BaseModel<Object>> userTime(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=discrad_shot")
    Observable<BaseModel<Object>> discradVideo(@Query("discon") String discon,@Query("disid") String disid);


    @GET("api.php?mod=tv&ac=upload_error")
    Observable<BaseModel<Object>> uploadError(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=down_onclick")
    Observable<BaseModel<Object>> sendDownOnclick(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=share_onclick")
    Observable<BaseModel<Object>> shareClick(@QueryMap Map<String, Object> param);

    //秒看展示上报
    @GET("api.php?mod=tv&ac=obj_display")
    Observable<BaseModel<Object>> tinyVideoDisPlay(@QueryMap Map<String, Object> param);

    //秒看点击上报
    @GET("api.php?mod=tv&ac=obj_click")
    Observable<BaseModel<Object>> tinySongClick(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=play_error")
    Observable<BaseModel<Object>> send_Playing_Error(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=ad_stat_request")
    Observable<BaseModel<Object>> adStatRequest(@QueryMap Map<String, String> param);

    /**
     * Three adStat overloads share ac=ad_stat. The first sends four keys and the second adds
     * vpara, and both parse an ActiveModel payload; the map form returns only an untyped Object.
     */
    @GET("api.php?mod=tv&ac=ad_stat")
    Observable<BaseModel<ActiveModel>> adStat(@Query("adid") String adid, @Query("type") String type, @Query("action") String action ,@Query("position") String position);

    @GET("api.php?mod=tv&ac=ad_stat")
    Observable<BaseModel<ActiveModel>> adStat(@Query("adid") String adid, @Query("type") String type, @Query("action") String action ,@Query("position") String position,@Query("vpara") String vpara);

    @GET("api.php?mod=tv&ac=ad_stat")
    Observable<BaseModel<Object>> adStat(@QueryMap Map<String, String> param);

    /**
     * Like sendStart, this emits the raw ResponseBody, so no BaseModel parsing happens and the
     * subscriber reads and closes the body itself.
     */
    @GET("api.php?mod=tv&ac=ad_report")
    Observable<ResponseBody> adReport(@QueryMap Map<String, String> param);

    @GET("api.php?mod=tv&ac=video_buffer")
    Observable<BaseModel<Object>> add_play_buffer_log(@QueryMap Map<String, Object> param);


    //cdn上传速度
    @GET("api.php?mod=tv&ac=cdn_upload_speed")
    Observable<BaseModel<Object>> uploadCdnSpeed(@QueryMap Map<String, Object> param);

    //cdn下载速度
    @GET("api.php?mod=tv&ac=cdn_download_speed")
    Observable<BaseModel<Object>>   cdn_downdload_speed(@QueryMap Map<String, Object> param);

    //视频下载失败
    @GET("api.php?mod=tv&ac=download_fail")
    Observable<BaseModel<Object>> add_downlaod_fail_log(@QueryMap Map<String, Object> param);

    @GET("api.php?mod=tv&ac=key_display")
    Observable<BaseModel<Object>> keyDisplay(@QueryMap Map<String,Object> param);


    @GET("api.php?mod=tv&ac=key_onclick")
    Observable<BaseModel<Object>> keyOnclick(@QueryMap Map<String,Object> param);

    @GET("api.php?mod=tv&ac=grow_downflo")
    Observable<BaseModel<Object>> growDownflo(@Query("action")String action);

    @GET("api.php?mod=tv&ac=grow_recytea")
    Observable<BaseModel<Object>> growRecytea(@Query("action")String action);

    @GET("api.php?mod=tv&ac=cdn_switch")
    Observable<BaseModel<Object>> send_cdn_switch(@QueryMap Map<String,Object> param);

    @GET("api.php?mod=tv&ac=fav_onclick")
    Observable<BaseModel<Object>> sendfavOnclick(@QueryMap Map<String,Object> param);

    @GET("api.php?mod=tv&ac=like_onclick")
    Observable<BaseModel<Object>> sendlikeOnclick(@QueryMap Map<String,Object> param);

    @GET("api.php?mod=tv&ac=show_template")
    Observable<BaseModel<Object>> showTemplate(@QueryMap Map<String,Object> param);
    @GET("api.php?mod=tv&ac=video_click_tv")
    Observable<BaseModel<Object>> videoClick(@QueryMap Map<String,Object> param);

    @GET("api.php?mod=tv&ac=video_display_tv")
    Observable<BaseModel<Object>> videoDisPlay(@QueryMap Map<String,Object> param);

    /**
     * The only method here that returns a Call instead of an Observable, so it runs when the
     * caller executes or enqueues it. It also uses the video_display action, not video_display_tv.
     */
    @GET("api.php?mod=tv&ac=video_display")
    Call<BaseModel<Object>> getVideoDisplay(@Query("vid") String vid,@Query("source") String source,@Query("client_module") String client_module,@Query("suid") String suid,@Query("pid") String pid);

    @GET("api.php?mod=tv&ac=push_allow_open")
    Observable<BaseModel<Object>> pushAllowOpen(@Query("open") String open);

    /**
     * Parses the payload as a String inside BaseModel, as liveDuration does, unlike the Object
     * payload of the other reports.
     */
    @GET("api.php?mod=tv&ac=videoplay_recommend")
    Observable<BaseModel<String>> addRecommedlog(@QueryMap Map<String, Object> map);

    @GET("api.php?mod=tv&ac=push_arrival")
    Observable<BaseModel<Object>> pushReceived(@QueryMap Map<String, Object> map);

    @GET("api.php?mod=tv&ac=live_duration")
    Observable<BaseModel<String>> liveDuration(@QueryMap Map<String, Object> map);
}
