package cn.cibntv.terminalsdk.ams;

import android.content.Context;

/**
 * Stand-in for the CIBN terminal SDK's licence (AMS) authorisation, which no registry serves.
 * There is no licence server here, so every authorisation is refused.
 */
public class AmsClient {
    private static final AmsClient INSTANCE = new AmsClient();

    public static AmsClient getInstance() {
        return INSTANCE;
    }

    public void auth(Context context, AmsAuthLisitener listener) {
        listener.onError("no AMS licence server");
    }
}
