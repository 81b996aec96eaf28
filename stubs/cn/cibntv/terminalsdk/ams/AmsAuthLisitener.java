package cn.cibntv.terminalsdk.ams;

/**
 * Stand-in for the CIBN terminal SDK's licence-auth listener, which no registry serves.
 */
public interface AmsAuthLisitener {
    void onSuccess(int code, String message);

    void onError(String message);
}
