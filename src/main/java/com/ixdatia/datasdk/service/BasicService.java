/*
 * Declares the Retrofit endpoints for the app's main data API: home index and tabs, search,
 * favourites, phone and openid login, orders and products, update info and video details. Every
 * method returns an unexecuted Call wrapping a BaseModel envelope, so no request goes out until
 * the caller runs execute or enqueue, and each Call can be run only once. All paths are relative
 * and point at one script, where the fixed mod and ac values pick the action. They resolve against
 * whatever base URL the Retrofit instance was built with, and @Query arguments are appended after
 * the fixed values.
 */
package com.ixdatia.datasdk.service;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.model.Album;
import com.ixdatia.datasdk.model.AlbumTitle;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HomeTab;
import com.ixdatia.datasdk.model.HuanWangBean;
import com.ixdatia.datasdk.model.IndexModel;
import com.ixdatia.datasdk.model.InitStartData;
import com.ixdatia.datasdk.model.MusicInfo;
import com.ixdatia.datasdk.model.NewMp4Model;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.OrderResultModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.SearchHotModel;
import com.ixdatia.datasdk.model.SearchResult;
import com.ixdatia.datasdk.model.TabData;
import com.ixdatia.datasdk.model.UpdateBean;
import com.ixdatia.datasdk.model.UrlBean;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.UserStatus;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.datasdk.model.VideoInfoDes;
import com.ixdatia.datasdk.model.ViewMoreBean;
import com.ixdatia.datasdk.model.WXSignatureModel;
import com.ixdatia.datasdk.model.Welfare;
import com.ixdatia.datasdk.model.WelfareInfo;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BasicService {
    // 编码后的字符串数据
    short[] ENCODED_STRINGS = {1050, 1048, 1073, 1039, 1054, 1031, 1088, 1054, 1030, 1054, 1105};
    /**
     * This value comes from a method call, so it is not a compile-time constant. It is computed
     * once, when the interface is initialized, from the whole ENCODED_STRINGS array (start 0,
     * length 11 for its 11 entries) through DownloadCallHelper.decode.
     */
    String mVersion = DownloadCallHelper.decode(BasicService.ENCODED_STRINGS, 0, 11, 1134);
    // 综合接口
    @GET("tv_api.php?mod=tv&ac=index")
    Call<BaseModel<List<IndexModel>>> index();

    @GET("tv_api.php?mod=tv&ac=start")
    Call<BaseModel<InitStartData>> start();

    @GET("tv_api.php?mod=tv&ac=user_info")
    Call<BaseModel<UserInfo>> getUserInfoV2(@Query("openid") String openid);

    // 上报接口

    @POST("tv_api.php?mod=tv&ac=add")
    Call<BaseModel<Object>> uploadLog(@Body MultipartBody files);


    // tab接口

    @GET("tv_api.php?mod=tv&ac=index_tab")
    Call<BaseModel<List<HomeTab>>> getIndexTab();

    /**
     * The tab id is a plain string copied into the query unchanged, so any id returned by
     * getIndexTab has to be passed as text.
     */
    @GET("tv_api.php?mod=tv&ac=get_tab")
    Call<BaseModel<TabData>> getTabList(@Query("tab_id") String tabId);

    // 更多接口
    @GET("tv_api.php?mod=tv&ac=get_block_list")
    Call<BaseModel<ViewMoreBean>> getMoreData(@Query("block_id") String block_id);

    // 微信签名接口
    @GET("tv_api.php?mod=tv&ac=get_signature")
    Call<BaseModel<WXSignatureModel>> getSignature();

    // 短信登录接口
    @GET("tv_api.php?mod=tv&ac=get_verify_code")
    Call<BaseModel<Object>> getPhoneCode(@Query("phone") String phone);

    // 短信登录接口
    @GET("tv_api.php?mod=tv&ac=phone_login")
    Call<BaseModel<UserInfo>> loginPhoneCode(@Query("phone") String phone,
                                             @Query("verify_code") String verifyCode);

    // 视频相关接口
    @GET("tv_api.php?mod=tv&ac=related_video_new")
    Call<BaseModel<List<VideoInfoDes>>> getRecommendVideo(@Query("vid") String vid);


    /**
     * getSearch and getSearchResult share the ac=search action but send different parameters. This
     * one parses the payload as a list of VideoInfo, while the other parses it as a single
     * SearchResult object.
     */
    @GET("tv_api.php?mod=tv&ac=search")
    Call<BaseModel<List<VideoInfo>>> getSearch(@Query("search_key") String search_key,
                                               @Query("page") String page);

    @GET("tv_api.php?mod=tv&ac=search")
    Call<BaseModel<SearchResult>> getSearchResult(@Query("search_key") String search_key,
                                                  @Query("query_word") String query_word,
                                                  @Query("category") String category);

    /**
     * The page number is a String and goes into the URL exactly as given, so any numeric
     * formatting is left to the caller.
     */
    @GET("tv_api.php?mod=tv&ac=get_history")
    Call<BaseModel<TabData>> getHistory(@Query("diu") String diu,
                                        @Query("search_key") String search_key,
                                        @Query("page") String page);

    @GET("tv_api.php?mod=tv&ac=search_relate_video")
    Call<BaseModel<SearchHotModel>> getSearchHot();

    @GET("tv_api.php?mod=tv&ac=fav_list")
    Call<BaseModel<List<VideoInfo>>> getCollectList(@Query("endid") String endid);

    @GET("tv_api.php?mod=tv&ac=get_user_status")
    Call<BaseModel<UserStatus>> getUserStatus(@Query("login_token") String login_token);


    @GET("tv_api.php?mod=tv&ac=get_collection")
    Call<BaseModel<List<AlbumTitle>>> getAlbumTitle(@Query("cid") String cid);

    @GET("tv_api.php?mod=tv&ac=get_card_list")
    Call<BaseModel<ViewMoreBean>> getCardMoreData(@Query("cardid") String cardid);


    /**
     * cancelCollect removes one favourite by vid, delCollect takes no arguments and acts on the
     * whole list, and saveCollect adds one. All three report only through the BaseModel envelope
     * and carry an untyped Object payload.
     */
    @GET("tv_api.php?mod=tv&ac=del_fav")
    Call<BaseModel<Object>> cancelCollect(@Query("vid") String vid);

    @GET("tv_api.php?mod=tv&ac=delall_fav")
    Call<BaseModel<Object>> delCollect();

    @GET("tv_api.php?mod=tv&ac=add_fav")
    Call<BaseModel<Object>> saveCollect(@Query("vid") String vid);


    @GET("tv_api.php?mod=tv&ac=get_activity_conf")
    Call<BaseModel<WelfareInfo>> getWelfareInfo(@Query("position") String position);

    // 更新信息
    @GET("tv_api.php?mod=tv&ac=update")
    Call<BaseModel<UpdateBean>> getUpdateInfo();

    /**
     * Sends three caller identifiers in one request and gets back a UserInfo, the same result type
     * as the phone-code and openid login calls.
     */
    @GET("tv_api.php?mod=tv&ac=check_unicom")
    Call<BaseModel<UserInfo>> getUserInfoTjLiantong(@Query("user_id") String userId, @Query("carrier_id") String carrierId, @Query("user_token") String token);


    // 支付相关接口
  @GET("tv_api.php?mod=tv&ac=create_order")
    Call<BaseModel<OrderNoModel>> createOrderNo(@Query("product_id") String product_id,
                                                @Query("product_name") String product_name,
                                                @Query("price") String price,
                                                @Query("channel") String channel,
                                                @Query("type") String type,
                                                @Query("real_price") String real_price);

  /**
   * An overload of createOrderNo on the same create_order action that differs only by the extra
   * pay_type value; the first form simply sends no pay_type key.
   */
  @GET("tv_api.php?mod=tv&ac=create_order")
  Call<BaseModel<OrderNoModel>> createOrderNo(@Query("product_id") String product_id,
                                              @Query("product_name") String product_name,
                                              @Query("price") String price,
                                              @Query("channel") String channel,
                                              @Query("type") String type,
                                              @Query("real_price") String real_price,
                                              @Query("pay_type") String pay_type);

    /**
     * Takes the order number as a plain string together with the channel, and parses the status
     * into OrderResultModel.
     */
    @GET("tv_api.php?mod=tv&ac=order_status")
    Call<BaseModel<OrderResultModel>> getOrderResult(@Query("orderno") String orderno,
                                                     @Query("channel") String channel);

    /**
     * getProducts and getProductsAli use separate actions and both return a list of ProductModel;
     * only the second sends an activity value.
     */
    @GET("tv_api.php?mod=tv&ac=viplistinfo")
    Call<BaseModel<List<ProductModel>>> getProducts();

    @GET("tv_api.php?mod=tv&ac=viplistinfo_ali")
    Call<BaseModel<List<ProductModel>>> getProductsAli(@Query("activity") String activity);

    // 微信注册登录
    @GET("tv_api.php?mod=tv&ac=bind_user")
    Call<BaseModel<UserInfo>> bindUser(@Query("openid") String openid,
                                       @Query("unionid") String unionid,
                                       @Query("name") String name,
                                       @Query("avatar") String avatar);

    /**
     * Unlike bindUser, this call sends no unionid and uses its own bind_user_openid action, while
     * still returning a UserInfo.
     */
    @GET("tv_api.php?mod=tv&ac=bind_user_openid")
    Call<BaseModel<UserInfo>> bindUserInfo(@Query("openid") String openid,
                                       @Query("name") String name,
                                       @Query("avatar") String avatar);

    @GET("tv_api.php?mod=tv&ac=get_my_welfare")
    Call<BaseModel<List<Welfare>>> getWelfareUnused();

    /**
     * Sends the product, the activity and the login token together, and parses the reply into a
     * UrlBean rather than user data.
     */
    @GET("tv_api.php?mod=tv&ac=get_code")
    Call<BaseModel<UrlBean>> getWXPubUrl(@Query("product_id") String product_id,
                                         @Query("activity_id") String activity_id,
                                         @Query("login_token") String login_token);


    // 获取音乐
    @GET("tv_api.php?mod=player&ac=tv_music")
    Call<BaseModel<MusicInfo>> getMusicData();

    // 视频相关
    @GET("tv_api.php?mod=tv&ac=video_info")
    Call<BaseModel<VideoInfo>> getVideoInfo(@Query("vid") String vid);

    /**
     * Takes the same vid as getVideoInfo but asks the separate mp4 action, and parses the reply
     * into NewMp4Model.
     */
    @GET("tv_api.php?mod=tv&ac=mp4")
    Call<BaseModel<NewMp4Model>> mp4source(@Query("vid") String vid);

    @GET("tv_api.php?mod=tv&ac=get_playlist_video")
    Call<BaseModel<Album>> getPlayList(@Query("pid") String pid);

    /**
     * 上报观看
     */
    @GET("tv_api.php?mod=tv&ac=video_play")
    Call<BaseModel<Object>> reportVideoPlay(@Query("vid") String vid);

    /**
     * 上报点击
     */
    @GET("tv_api.php?mod=tv&ac=video_click")
    Call<BaseModel<Object>> reportVideoClick(@Query("vid") String vid);

    @GET("tv_api.php?mod=tv&ac=save_code")
    Call<BaseModel<Object>> saveCode(@Query("code") String code, @Query("activity_id") String activity_id);

    /**
     * Uses the same product_id and channel pair as createOrderNo but a separate action, and parses
     * the result into HuanWangBean.
     */
    @GET("tv_api.php?mod=tv&ac=create_subscription")
    Call<BaseModel<HuanWangBean>> getSubscription(@Query("product_id") String product_id, @Query("channel") String channel);
}
