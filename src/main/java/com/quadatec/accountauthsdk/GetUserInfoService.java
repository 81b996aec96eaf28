/*
 * Runs this SDK's account requests in the background: exchanging an authorization code for tokens,
 * refreshing tokens, fetching basic or extended user info, and checking the device's cached login.
 * The static `start*` helpers each build an explicit intent with an action string and extras, and
 * `onHandleIntent` sends each action to `getAccessToken`, `refreshToken`, `getUserInfo` or
 * `getUserTopInfo`. Each of these starts an AsyncTask on the thread pool and returns; the task's
 * callback later maps server result codes to SDK codes and reports them through the static
 * callbacks on `LetvAccountAuthSDK`. A user-info failure with code 1006 or 1009 triggers a
 * refresh, and a successful refresh fetches user info again. The `userInfo` map and the
 * `refreshOnly` flag are shared across these steps.
 */
package com.quadatec.accountauthsdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.quadatec.accountauthsdk.task.AccessTokenTask;
import com.quadatec.accountauthsdk.task.RefreshTokenTask;
import com.quadatec.accountauthsdk.task.UserInfoTask;
import com.quadatec.accountauthsdk.task.UserTopInfoTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService it handles queued intents one at a time on a worker thread. Every request
 * branch only starts an AsyncTask, though, so `onHandleIntent` returns before any result arrives.
 * Results are delivered later through callback objects that still reference this instance.
 */
public class GetUserInfoService extends IntentService {
    
    /**
     * Appending the SDK version makes log lines show which SDK build wrote them. The constructor
     * also passes this string to the superclass, where it names the worker thread.
     */
    private static final String  TAG="GetUserInfoService"+LetvAccountAuthSDK.VERSION;
         
    /**
     * One map per service instance, shared by every request it handles. `setUserInfo` overwrites
     * all nine keys on success. Success callbacks receive a copy and the map is then cleared, so
     * error callbacks receive it empty.
     */
    final HashMap<String, Object> userInfo = new HashMap<String, Object>();
    /**
     * Only the refresh_token action sets this to true, and `refreshToken` reads it and sets it
     * back to false, so only that request's refresh success reports through
     * `mRefreshTokenCallback` instead of fetching user info again.
     */
    private boolean refreshOnly=false;
    public GetUserInfoService(){
        super(TAG);
    }
    
    /**
     * Carries no extras; only the action string matters to receivers. It is sent at the end of
     * every user-info callback, on every access-token failure, and when a request cannot start for
     * lack of network. Successful access-token and refresh results do not send it.
     */
    public static void sendCloseAuthActivityBroadcast(Context mContext){
        
            Log.i(TAG,"==send broadcast=======ACTION_CLOSE_AUTH_ACTIVITY=");
            Intent i=new Intent("com.letv.account_close_auth_acticity");
            mContext.sendBroadcast(i);
            
    }
    
    /**
     * Puts the code under the extra key "com.letv.authcode". `startGetAccessToken` uses
     * "auth_code_from_app" instead, but both actions end in `getAccessToken`, so the two helpers
     * behave the same except for this key.
     */
    public static void startGetUserTokenThroughCode(Context context, String authCode) {
        Intent intent = new Intent("com.letv.accountauthsdk.get_user_token_through_code");
        intent.setClass(context, GetUserInfoService.class);
        intent.putExtra("com.letv.authcode", authCode);
        context.startService(intent);
    }
    
    /**
     * The refresh_token action sets `refreshOnly` before refreshing, so a successful result goes
     * to `mRefreshTokenCallback` and no user-info request follows.
     */
    public static void startRefreshToken(Context context, String refreshToken,String uid) {
        Intent intent = new Intent("com.letv.accountauthsdk.refresh_token");
        intent.setClass(context, GetUserInfoService.class);
        intent.putExtra("refresh_token_from_app", refreshToken);
        intent.putExtra("uid_from_app", uid);
        context.startService(intent);
    }
    
    /**
     * The refresh token is passed along even though the user-info request uses only uid and access
     * token. It is needed if the server answers 1006 or 1009 and a refresh follows, and on success
     * it is the refresh token stored in `UserInfoCache`.
     */
    public static void startGetUserInfo(Context context, String uid,String accessToken,String refreshToken) {
        Intent intent = new Intent("com.letv.accountauthsdk.get_user_info");
        intent.setClass(context, GetUserInfoService.class);
        intent.putExtra("uid_from_app", uid);
        intent.putExtra("access_token_from_app", accessToken);
        intent.putExtra("refresh_token_from_app", refreshToken);
        context.startService(intent);
    }
    
    
    /**
     * app向服务器端请求access_token
     */
    private void getAccessToken(String authCode) {
        // On success, tokens go to `mGetAccessTokenCallback` with code 0, and nothing is cached or
        // broadcast. On failure the close broadcast is always sent, and server code 1000 becomes
        // 20106 while every other code becomes 20105. For example, resultCode 1003 is reported as
        // 20105 with three empty strings.
        AccessTokenTask.AccessTokenCallback accessTokenGotCallback=new AccessTokenTask.AccessTokenCallback(){

            @Override
            public final void onResult(boolean success, int resultCode, String uid, String accessToken, String refreshToken) {
                    if(success){                        
                        
                        if(LetvAccountAuthSDK.mGetAccessTokenCallback!=null){
                            Log.i(TAG,"==mGetAccessTokenCallback===RESPONSE_NO_ERROR=======");
                            LetvAccountAuthSDK.mGetAccessTokenCallback.onAccessTokenGot(0,uid,accessToken,refreshToken);
                        }else{
                            Log.i(TAG,"==mGetAccessTokenCallback==is null=======");
                        }
                        
                    }else{
                        if(LetvAccountAuthSDK.mGetAccessTokenCallback!=null){
                             //发送广播，让前端页面关闭
                             sendCloseAuthActivityBroadcast(getApplicationContext());
                             if(resultCode==1000){
                                 Log.i(TAG,"==mGetAccessTokenCallback===SDK_ERROR_VERSION_EXPIRED==========ERROR_PARAMS==");
                                 LetvAccountAuthSDK.mGetAccessTokenCallback.onAccessTokenGot(20106, "","","");
                             }else {
                                 Log.i(TAG,"==mGetAccessTokenCallback===SDK_ERROR_VERSION_EXPIRED==========SDK_ERROR_TOKEN_EXPIRED==");
                                 LetvAccountAuthSDK.mGetAccessTokenCallback.onAccessTokenGot(20105, "","", "");                               
                             }
                             
                         }else{        
                             //发送广播，让前端页面关闭
                             sendCloseAuthActivityBroadcast(getApplicationContext());
                             Log.i(TAG,"==mGetAccessTokenCallback==status wrong=====callback null==");
                            
                         }
                       
                    } 
                
            }
          
        };      
        
        // Reads the app credentials from static fields on `LetvAccountAuthSDK` at call time, so
        // they must be set before any request is started.
        String appid = LetvAccountAuthSDK.appid;
        String appsecret = LetvAccountAuthSDK.appsecret;
        String redirect_uri = LetvAccountAuthSDK.redirect_uri;
        Context context = this;
        // With no network nothing is started. The close broadcast is sent and the failure is
        // reported like any other failure.
        if(NetworkUtil.isNetworkAvailable(context)){
            // The task receives the app id, secret, code and redirect URI. Its result comes back
            // only through `accessTokenGotCallback`.
            AccessTokenTask aync = new AccessTokenTask(context, appid, appsecret, authCode, redirect_uri, accessTokenGotCallback);
            aync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            sendCloseAuthActivityBroadcast(getApplicationContext());
            if(LetvAccountAuthSDK.mGetAccessTokenCallback!=null){
                LetvAccountAuthSDK.mGetAccessTokenCallback.onAccessTokenGot(20105, "","","");
            }
        }
        
    }
    

    
    /**
     * Only the uid is sent. The handler compares it with the device's uid and reads the tokens
     * from `UserInfoCache`.
     */
    public static void startCheckUserToken(Context context, String uid) {
        Intent intent = new Intent("com.letv.accountauthsdk.check_user_token");
        intent.setClass(context, GetUserInfoService.class);
        intent.putExtra("uid_from_app", uid);
        context.startService(intent);
    }
    /**
     * Same extras as `startGetUserInfo`, but the handler calls `getUserTopInfo`, whose success
     * result also includes mobile and email.
     */
    public static void startGetUserTopInfo(Context context, String uid,String accessToken,String refreshToken) {
        Intent intent = new Intent("com.letv.accountauthsdk.get_user_top_info");
        intent.setClass(context, GetUserInfoService.class);
        intent.putExtra("uid_from_app", uid);
        intent.putExtra("access_token_from_app", accessToken);
        intent.putExtra("refresh_token_from_app", refreshToken);
        context.startService(intent);
    }
    
    /**
     * Sends the code under "auth_code_from_app", a different key from the one
     * `startGetUserTokenThroughCode` uses.
     */
    public static void startGetAccessToken(Context context, String authCode) {
        Intent intent = new Intent("com.letv.accountauthsdk.get_access_token");
        intent.setClass(context, GetUserInfoService.class);
        intent.putExtra("auth_code_from_app", authCode);
        context.startService(intent);
    }
    
    
    /**
     * 刷新access_token
     */
    final public void refreshToken(String refreshToken,String uid) {
        // On success the next step depends on `refreshOnly` as read here, which is then reset. If
        // it was false, the new tokens go
        // straight into a fresh user-info request. The request type follows `REQUEST_INFO_TYPE`,
        // not whichever request caused the refresh.
        final boolean onlyRefresh=refreshOnly;
        refreshOnly=false;
        // Failure is reported to exactly one callback, checked in order. `mRefreshTokenCallback`
        // comes first, even when the refresh was started by a failed user-info request, and maps
        // 1000→20106, 1003→20103, and 1006 or anything else→20105. Only when it is null does
        // `mGetUserInfoCallback` get 1000→20106, 1007→20103, 1008→20107, otherwise 20105, together
        // with the shared `userInfo` map. No close broadcast is sent on any refresh result.
        RefreshTokenTask.RefreshTokenCallback refreshTokenGotCallback=new RefreshTokenTask.RefreshTokenCallback(){

            @Override
            public final void onResult(boolean success, int resultCode, String uid, String accessToken, String refreshToken) {
                    if(success){ 
                        
                         // Refreshed tokens are not written to `UserInfoCache` here. In the
                         // non-refresh-only path they are cached only if the following user-info
                         // request succeeds.
                         if(onlyRefresh){
                         if(LetvAccountAuthSDK.mRefreshTokenCallback!=null){      
                             Log.i(TAG,"==mRefreshTokenCallback=======RESPONSE_NO_ERROR=");
                             LetvAccountAuthSDK.mRefreshTokenCallback.onAccessTokenGot(0,uid,accessToken,refreshToken);
                         }else{                           
                             Log.i(TAG,"==mRefreshTokenCallback====callback null==");
                         }
                         }else{
                             Log.i(TAG,"==RefreshToken====and get user info==");
                            // :刷新完token成功，再次获取用户信息 
                            if (LetvAccountAuthSDK.REQUEST_INFO_TYPE == LetvAccountAuthSDK.REQUEST_TOP_INFO) {
                                // Passes the uid and tokens from the refresh result, not the
                                // method's arguments. Inside this callback the parameters shadow
                                // the outer `refreshToken` and `uid`.
                                getUserTopInfo(uid, accessToken, refreshToken);
                            } else {
                                getUserInfo(uid, accessToken, refreshToken);
                            }               
                         }
                       
                    }else{
                        if(LetvAccountAuthSDK.mRefreshTokenCallback!=null){
                            
                            if(resultCode==1000){
                                Log.i(TAG,"===updateAccessToken===mRefreshTokenCallback=======ERROR_PARAMS=");
                                LetvAccountAuthSDK.mRefreshTokenCallback.onAccessTokenGot(20106, "","","");
                            }else if(resultCode==1003){ 
                                    Log.i(TAG,"====updateAccessToken===mRefreshTokenCallback=======ERROR_CLIENT_AUTHENTICATION_FAIL=");
                                    LetvAccountAuthSDK.mRefreshTokenCallback.onAccessTokenGot(20103, "","","");
                                }else if(resultCode==1006){                   
                                Log.i(TAG,"=====updateAccessToken====mRefreshTokenCallback=======ERROR_UNACCEPTABLE_TOKEN=");
                                LetvAccountAuthSDK.mRefreshTokenCallback.onAccessTokenGot(20105, "","","");
                            }else{
                                Log.i(TAG,"====updateAccessToken===mRefreshTokenCallback===else====SDK_ERROR_TOKEN_EXPIRED=");
                                LetvAccountAuthSDK.mRefreshTokenCallback.onAccessTokenGot(20105, "","","");
                            }
                             
                         }else if(LetvAccountAuthSDK.mGetUserInfoCallback!=null){
                             
                               
                               if (resultCode == 1000) {
                                   Log.i(TAG,"=updateAccessToken====mGetUserInfoCallback===ERROR_PARAMS=====");
                                   LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                           20106, userInfo);
                               } else if (resultCode == 1007) {
                                   Log.i(TAG,"===updateAccessToken=====mGetUserInfoCallback===ERROR_NO_API_AUTHENTICATION=====");
                                   LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                           20103, userInfo);
                               }  else if (resultCode == 1008) {
                                   Log.i(TAG,"====updateAccessToken===mGetUserInfoCallback===ERROR_USER_NOT_EXISTENT=====");
                                   LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                           20107, userInfo);
                               } else {
                                    Log.i(TAG,"====updateAccessToken===mGetUserInfoCallback===else====SDK_ERROR_TOKEN_EXPIRED======");
                                   LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                           20105, userInfo);
                               }                            
                         }else{
                             Log.i(TAG,"==mRefreshTokenCallback=====status wrong=====callback null==");
                         }
                        
                    }               
            }           
        };      
          
        Log.d(TAG, "====refreshToken====uid=="+uid);
        
        String appid = LetvAccountAuthSDK.appid;          
        String redirect_uri = LetvAccountAuthSDK.redirect_uri;
        Context context = this;
        // With no network no task is started and the failure is reported like any other failure,
        // also when the refresh was triggered by a failed user-info request.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Unlike `AccessTokenTask`, this task is given no app secret, only the app id, refresh
            // token, uid and redirect URI.
            RefreshTokenTask  aync = new RefreshTokenTask(context, appid, refreshToken, uid, redirect_uri, refreshTokenGotCallback);
            aync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (LetvAccountAuthSDK.mRefreshTokenCallback != null) {
            LetvAccountAuthSDK.mRefreshTokenCallback.onAccessTokenGot(20105, "", "", "");
        } else if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(20105, userInfo);
        }
    }
    
    /**
     * 获取用户信息
     */
    final  public void getUserInfo(final String uid,final String accessToken,final String refreshToken) {  
        // On success, the parameter `accessToken` shadows the outer one, so the server's returned
        // token is what is stored and cached. `refreshToken` is not shadowed, so the cached
        // refresh token is the one this method was called with. The close broadcast at the end
        // runs on every outcome, including the 1006/1009 path, where it is sent before the refresh
        // finishes.
        UserInfoTask.UserInfoCallback userInfoGotCallback = new UserInfoTask.UserInfoCallback() {

            @Override
            public final void onResult(boolean success, int resultCode, String userId, String nickname, String accessToken,
                    String file300, String file200, String file70, String file50) {
                if (success) {
                    
                    //填写用户信息
                    setUserInfo(userId, nickname, accessToken, file300, file200, file70, file50, "", "");
                    
                    //启动用户信息的回调
                    if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
                        Log.i(TAG,"==mGetUserInfoCallback===RESPONSE_NO_ERROR=====");
                        LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(0, new HashMap<String, Object>(userInfo));
                    }else{
                        Log.i(TAG,"==mGetUserInfoCallback====callback null==");
                    }
                    // Clearing after the copy is handed over keeps the callback's map independent.
                    // It also leaves `userInfo` empty for the error callbacks that pass it
                    // directly.
                    userInfo.clear();
                    
                    
                    //将保存好信息
                    UserInfoCache mUserInfoCache=UserInfoCache.getInstance();
                    // Saves the uid, token pair and nickname. The check_user_token action later
                    // reads this entry back as JSON with the keys userid, access_token and
                    // refresh_token.
                    mUserInfoCache.saveUserToken(GetUserInfoService.this,userId,accessToken,refreshToken,nickname);
                    
                } else {
                   // 1006 and 1009 are handled by refreshing instead of reporting. `refreshOnly`
                   // is normally false at this point, so a successful refresh calls the user-info
                   // method chosen by `REQUEST_INFO_TYPE`.
                   if (resultCode == 1006
                            || resultCode == 1009) {
                        Log.i(TAG,"==updateAccessToken=====");
                        // 此处需要刷新Access Token
                        refreshToken(refreshToken, uid); 
                    }else if(LetvAccountAuthSDK.mGetUserInfoCallback != null){                       
                         // Same mapping as the refresh path's user-info branch. For example, 1008
                         // becomes 20107, and an unlisted code such as 1002 becomes 20105.
                         if (resultCode == 1000) {
                            Log.i(TAG,"==mGetUserInfoCallback===ERROR_PARAMS=====");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20106, userInfo);
                        } else if (resultCode == 1007) {
                            Log.i(TAG,"==mGetUserInfoCallback===ERROR_NO_API_AUTHENTICATION=====");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20103, userInfo);
                        } else if (resultCode == 1008) {
                            Log.i(TAG,"==mGetUserInfoCallback===ERROR_USER_NOT_EXISTENT=====");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20107, userInfo);
                        } else {                           
                            Log.i(TAG,"==mGetUserInfoCallback===else====SDK_ERROR_TOKEN_EXPIRED=");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20105, userInfo);
                        }
                    }else{
                        Log.i(TAG,"==mGetUserInfoCallback====status wrong=====callback null==");
                    }
                }
                
                //发送广播，让前端页面关闭
                sendCloseAuthActivityBroadcast(getApplicationContext());
            }
        };
        
        String appid = LetvAccountAuthSDK.appid;
        Context context = this;
        // Without network, the failure is 20105 with the shared map, and the close broadcast
        // follows the callback, as it does in the task path.
        if (NetworkUtil.isNetworkAvailable(context)) {
            UserInfoTask aync = new UserInfoTask(context, appid, uid, accessToken, userInfoGotCallback);
            aync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
                LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(20105, userInfo);
            }
            sendCloseAuthActivityBroadcast(getApplicationContext());
        }
    }
    /**
     * Writes all nine keys unconditionally, replacing earlier values. The HashMap accepts null
     * values, so missing fields from the server are stored as null rather than skipped.
     */
    public final void setUserInfo(String uid, String nickname, String accessToken,
            String file300, String file200, String file70,
            String file50, String mobile, String email) {
        userInfo.put("letv_uid", uid);
        userInfo.put("nickname", nickname);           
        userInfo.put("access_token", accessToken);
        userInfo.put("file_300*300", file300);
        userInfo.put("file_200*200", file200);
        userInfo.put("file_70*70", file70);
        userInfo.put("file_50*50", file50);
        userInfo.put("mobile", mobile);
        userInfo.put("email", email);
    }

    
    /**
     * 获取用户信息
     */
    final  public void getUserTopInfo(final String uid,final String accessToken,final String refreshToken) {
        // Same flow as `getUserInfo`, including the shadowed `accessToken` and the refresh on
        // 1006/1009. The difference is that the server returns mobile and email, which fill the
        // last two map keys.
        UserTopInfoTask.UserTopInfoCallback userTopInfoGotCallback = new UserTopInfoTask.UserTopInfoCallback() {

            @Override
            public final void onResult(boolean success, int resultCode,  String userId,
                    String nickname, String accessToken, String file300, String file200, String file70,
                   String file50, String mobile, String email
                    ) {
                if (success) {  
                    
                    
                    //填写用户信息
                    setUserInfo(userId, nickname, accessToken, file300, file200, file70, file50, mobile, email);
                    
                    //启动用户信息的回调
                    if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
                        Log.i(TAG,"==UserTopInfoGotCallback===RESPONSE_NO_ERROR=====");
                        // A copy goes to the callback because the next statement clears
                        // `userInfo`.
                        LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(0, new HashMap<String, Object>(userInfo));
                    } else {
                        Log.i(TAG,"==UserTopInfoGotCallback====callback null==");
                    }
                    userInfo.clear();
                    
                    //将保存好信息
                    UserInfoCache mUserInfoCache=UserInfoCache.getInstance();
                    // Caches the server's access token and the refresh token this method was
                    // called with; mobile and email are not cached.
                    mUserInfoCache.saveUserToken(GetUserInfoService.this,userId,accessToken,refreshToken,nickname);
                    
                } else {
                   // A refresh from here leads back to `getUserTopInfo` only if
                   // `REQUEST_INFO_TYPE` equals `REQUEST_TOP_INFO`; otherwise the plain user-info
                   // request runs.
                   if (resultCode == 1006
                            || resultCode == 1009) {
                        // 此处需要刷新Access Token
                        Log.i(TAG,"==updateAccessToken=====");
                        refreshToken(refreshToken, uid); 
                    }else if(LetvAccountAuthSDK.mGetUserInfoCallback != null){                       
                         if (resultCode == 1000) {
                             Log.i(TAG,"==UserTopInfoGotCallback===ERROR_PARAMS=====");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20106, userInfo);
                        } else if (resultCode == 1007) {
                            Log.i(TAG,"==UserTopInfoGotCallback===ERROR_NO_API_AUTHENTICATION=====");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20103, userInfo);
                        } else if (resultCode == 1008) {
                            Log.i(TAG,"==UserTopInfoGotCallback===ERROR_USER_NOT_EXISTENT=====");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20107, userInfo);
                        } else {                          
                            Log.i(TAG,"==UserTopInfoGotCallback===else====SDK_ERROR_TOKEN_EXPIRED=");
                            LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(
                                    20105, userInfo);
                        }
                    }else{
                        Log.i(TAG,"==UserTopInfoGotCallback====status wrong=====callback null==");
                    }
                    
                }
                //发送广播，让前端页面关闭
                sendCloseAuthActivityBroadcast(getApplicationContext());
            }
        };
        String appid = LetvAccountAuthSDK.appid;
        Context context = this;
        if (NetworkUtil.isNetworkAvailable(context)) {
            UserTopInfoTask  aync = new UserTopInfoTask(context, appid, uid, accessToken, userTopInfoGotCallback);
            aync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
                LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(20105, userInfo);
            }
            sendCloseAuthActivityBroadcast(getApplicationContext());
        }
    }
    
    
    /**
     * Compares the action against six fixed strings, which must match those used by the `start*`
     * helpers. An intent whose action matches none of them does nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
       
        if ("com.letv.accountauthsdk.get_user_token_through_code".equals(intent.getAction())) {
            //接收前端传过来的参数
            String authCode = intent.getStringExtra("com.letv.authcode");             
            // Reads the extra key that `startGetUserTokenThroughCode` writes. The get_access_token
            // branch below reads a different key before making the same call.
            getAccessToken(authCode);
        } else if ("com.letv.accountauthsdk.check_user_token".equals(intent.getAction())) {
            // 比对设备上的uid与app传入的uid，一致时读取缓存的token并获取用户信息
            String uidFromApp = intent.getStringExtra("uid_from_app");
            // With no uid on the device, the request ends here with 20109 and no close broadcast.
            String uidFromDevice=SystemUidUtil.getSystemUid(this);
            if(TextUtils.isEmpty(uidFromDevice)){                
                if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
                    Log.i(TAG,"==mGetUserInfoCallback===CHECK_USER_TOKEN======SDK_ERROR_SYSTEM_NO_UID=====");
                    LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(20109, userInfo);
                }else{
                    Log.i(TAG,"=====CHECK_USER_TOKEN======calback is null=====");
                }
            }else if(!TextUtils.isEmpty(uidFromApp) && uidFromApp.equalsIgnoreCase(uidFromDevice)){
                
                // Reached only when the app's uid is non-empty and matches the device uid,
                // ignoring case; for example "ABC" from the device and "abc" from the app match.
                // An empty app uid falls through to the 20102 branch.
                UserInfoCache mUserInfoCache=UserInfoCache.getInstance();
               
               // An empty cached token is reported as a failure (20105), with no close broadcast.
               String tokenString=mUserInfoCache.getUserToken(this);   
               // If the cached JSON lacks any of the three keys, `getString` throws JSONException.
               // The stack trace is printed and neither a callback nor a broadcast follows.
               try {
                    if(!TextUtils.isEmpty(tokenString)){
                        JSONObject tokenjson=new JSONObject(tokenString);
                        // The uid sent to the server comes from the cache, not from the app's
                        // extra.
                        String uid=tokenjson.getString("userid");
                        String accessToken=tokenjson.getString("access_token");
                        String refreshToken=tokenjson.getString("refresh_token");
        
                            // 如果AccessToken存在，则直接获取UserInfo
                            getUserInfo(uid, accessToken, refreshToken);
                    } else if (LetvAccountAuthSDK.mGetUserInfoCallback != null) {
                        LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(20105, userInfo);
                    }
        
                } catch (JSONException e) {               
                    e.printStackTrace();
                }
               
                
            }else{
                // A uid that differs from the device's gets 20102, with no network request and no
                // close broadcast.
                if(LetvAccountAuthSDK.mGetUserInfoCallback != null){                    
                    Log.i(TAG,"==mGetUserInfoCallback===CHECK_USER_TOKEN======ERROR_ILLEGAL_AUTHORIZE_CODE=====");
                    LetvAccountAuthSDK.mGetUserInfoCallback.onUserInfoGot(20102, userInfo);                    
                }else{
                    Log.i(TAG,"=====CHECK_USER_TOKEN======ERROR_ILLEGAL_AUTHORIZE_CODE===call back is null==");
                }          
               
            }
            
           
        } else if ("com.letv.accountauthsdk.get_access_token".equals(intent.getAction())) {
            //接收前端传过来的参数
            String authCode = intent.getStringExtra("auth_code_from_app");             
            /** 
             * 登陆鉴权，获得Access Token
             */               
            getAccessToken(authCode);
            
        }  else if ("com.letv.accountauthsdk.refresh_token".equals(intent.getAction())) {
            // 接收app端传过来的数值
            String refreshToken = intent.getStringExtra("refresh_token_from_app");
            // A missing extra arrives as null and is passed on unchanged to `refreshToken`.
            String uid = intent.getStringExtra("uid_from_app");  
            
            // This must be set before the refresh starts, because `refreshToken` reads it when
            // called.
            refreshOnly=true;//设置这项，是为了实现只刷新access token，不要再请求用户信息
            this.refreshToken(refreshToken, uid);
            
        } else if ("com.letv.accountauthsdk.get_user_info".equals(intent.getAction())) {
            
            // `getStringExtra` returns null for absent extras, and these values are passed through
            // without checks.
            String uid = intent.getStringExtra("uid_from_app");      
            String accessToken = intent.getStringExtra("access_token_from_app");      
            String refreshToken = intent.getStringExtra("refresh_token_from_app");      
                     
            /** 
             * 获取用户基本信息   
             */  
            this.getUserInfo(uid, accessToken, refreshToken);              
           
        }else if ("com.letv.accountauthsdk.get_user_top_info".equals(intent.getAction())) {
            
            // Mirrors the get_user_info branch but calls `getUserTopInfo`. A refresh triggered
            // from it follows `REQUEST_INFO_TYPE` rather than this action.
            String uid = intent.getStringExtra("uid_from_app");      
            String accessToken = intent.getStringExtra("access_token_from_app");      
            String refreshToken = intent.getStringExtra("refresh_token_from_app");         
                     
            /** 
             * 获取用户基本信息   
             */  
            this.getUserTopInfo(uid, accessToken, refreshToken);              
           
        }

    }
    
}
