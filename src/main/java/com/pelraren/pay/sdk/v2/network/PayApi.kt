package com.pelraren.pay.sdk.v2.network

import com.pelraren.pay.sdk.v2.entity.ActiveCodeEntity
import com.pelraren.pay.sdk.v2.entity.ActivityInfoEntity
import com.pelraren.pay.sdk.v2.entity.LoginStateEntity
import com.pelraren.pay.sdk.v2.entity.ProductEntity
import com.pelraren.pay.sdk.v2.entity.ProductPayStatusEntity
import com.pelraren.pay.sdk.v2.entity.QRCodeEntity
import com.pelraren.pay.sdk.v2.entity.protocol.ProtocolEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @功能: 【描述】接口方法清单
 */
interface PayApi {

    /**
     * 用户协议内容
     */
    @FormUrlEncoded
    @POST("supplier/getProtocolBySupplierCode")
    fun userProtocol(
        @Field("params") params: String,
    ): Observable<HttpResult<List<ProtocolEntity>>>

    /**
     * 获取SDK内的产品列表
     */
    @FormUrlEncoded
    @POST("vip/productList")
    fun fetchProductList(
        @Field("params") params: String
    ): Observable<HttpResult<List<ProductEntity>>>

    /**
     * 判断用户是否登录
     */
    @FormUrlEncoded
    @POST("user/loginStatus")
    fun fetchLoginState(
        @Field("params") params: String
    ): Observable<HttpResult<LoginStateEntity>>

    /**
     * 获取支付状态
     */
    @FormUrlEncoded
    @POST("vip/productPayStatus")
    fun fetchPayState(
        @Field("params") params: String
    ): Observable<HttpResult<ProductPayStatusEntity>>

    /**
     * 活动信息
     */
    @FormUrlEncoded
    @POST("getVipPayByChannel")
    fun fetchActivityInfo(
        @Field("params") params: String
    ): Observable<HttpResult<ActivityInfoEntity>>


    /**
     * 二维码信息
     */
    @FormUrlEncoded
    @POST("vip/productQrCode")
    fun fetchQRCode(
        @Field("params") params: String
    ): Observable<HttpResult<QRCodeEntity>>


    /**
     * 激活码信息
     */
    @FormUrlEncoded
    @POST("activeCode/active")
    fun activeCode(
        @Field("params") params: String
    ): Observable<HttpResult<ActiveCodeEntity>>

}
