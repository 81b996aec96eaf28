/*
 * Declares the Retrofit endpoints for the WX token, ticket, OAuth access-token and user-info
 * requests. Each one takes all its parameters from a @QueryMap and parses the reply straight into
 * its model, with no BaseModel envelope. The four String fields are decoded from separate slices
 * of one shared array, each through a different helper.
 */
package com.ixdatia.datasdk.service;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.WXAccessTokenModel;
import com.ixdatia.datasdk.model.WXTicketModel;
import com.ixdatia.datasdk.model.WXTokenModel;
import com.ixdatia.datasdk.utils.StringDecoder;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WXBasicService {
    // 编码后的字符串数据
    short[] ENCODED_STRINGS = {1390, 1395, 1390, 1330, 1394, 1404, 1384, 1385, 1397, 1327, 1330, 1404, 1406, 1406, 1400, 1390,
            1390, 1346, 1385, 1394, 1398, 1400, 1395, 1314, 1687, 1683, 1693, 1753, 1686, 1693, 1690, 1755, 1664, 1693,
            1687, 1695, 1681, 1664, 1755, 1683, 1681, 1664, 1664, 1693, 1687, 1695, 1681, 1664, 1739, 988, 984, 982,
            914, 989, 982, 977, 912, 971, 976, 980, 986, 977, 896, 1519, 1522, 1519, 1459, 1513, 1519, 1529, 1518, 1525,
            1522, 1530, 1523, 1443};
    /**
     * The slices used by the four fields are 0-24, 24-49, 49-63 and 63-76. Together they cover all
     * 76 entries with no overlap, so lengthening one slice means moving the start offset of every
     * slice after it.
     */
    String GET_USER_INFO = StringDecoder.decode(WXBasicService.ENCODED_STRINGS, 63, 13, 1436);
    String GET_TOKEN_URL = UiBridge.decode(WXBasicService.ENCODED_STRINGS, 49, 14, 959);
    String GET_TICKET_URL = DownloadCallHelper.decode(WXBasicService.ENCODED_STRINGS, 24, 25, 1780);
    String GET_ACCESS_TOKEN_URL = DownloaderHelper.decode(WXBasicService.ENCODED_STRINGS, 0, 24, 1309);

    /**
     * Parses the reply directly into UserInfo, the same type the main API returns inside
     * BaseModel.
     */
    @GET("sns/userinfo?")
    Call<UserInfo> getUserInfo(@QueryMap Map<String, Object> params);



    @GET("sns/oauth2/access_token?")
    Call<WXAccessTokenModel> getAccessToken(@QueryMap Map<String, Object> params);

    @GET("cgi-bin/token?")
    Call<WXTokenModel> getToken(@QueryMap Map<String, Object> params);

    @GET("cgi-bin/ticket/getticket?")
    Call<WXTicketModel> getTicket(@QueryMap Map<String, Object> params);
}
