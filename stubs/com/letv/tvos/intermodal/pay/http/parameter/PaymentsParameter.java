package com.letv.tvos.intermodal.pay.http.parameter;

import com.letv.coresdk.http.impl.LetvBaseParameter;
import com.letv.tvos.intermodal.config.AppConfig;

/**
 * Stand-in for the LeTV pay SDK's request for the pay methods, which no registry serves.
 */
public class PaymentsParameter {
    public LetvBaseParameter combineBaseParams() {
        LetvBaseParameter params = new LetvBaseParameter();
        params.put("appKey", AppConfig.getAppKey());
        return params;
    }
}
