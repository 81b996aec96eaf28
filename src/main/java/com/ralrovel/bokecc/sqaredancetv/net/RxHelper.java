package com.ralrovel.bokecc.sqaredancetv.net;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.service.BasicService;

/**
 * The app's way to the backend: the SDK's BasicService with the app's common params.
 */
public class RxHelper {
    public static BasicService apiService() {
        return ApiClient.getInstance(NetUtils.getDataLibCommonParams()).getBasicService();
    }
}
