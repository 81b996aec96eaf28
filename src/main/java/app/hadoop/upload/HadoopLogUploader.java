/*
 * Queues analytics log events in a local database and uploads them in batches over HTTP. Callers
 * hand events to postLog, which posts them on EventBus. The asynchronous subscriber formats each
 * event into one text line, stores it as a LogBean and may then post an upload trigger. Each
 * trigger, including a periodic one that UploadHandler keeps rescheduling, runs buildRequest to
 * pack pending logs into one RequestBean linked to them through RelationBean rows, then
 * sendPending to post every unsent request. clearSent deletes sent requests with their logs, and
 * requeueUnsent gives failed ones a fresh seqid; both subscribers lock this instance around their
 * database work.
 */
package app.hadoop.upload;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.google.gson.Gson;
import com.zalritix.videoplus.client.hadoop.ZalritixClickAgent;
import com.zalritix.videoplus.client.hadoop.bean.LogBean;
import com.zalritix.videoplus.client.hadoop.bean.LogContentBean;
import com.zalritix.videoplus.client.hadoop.bean.LogEvent;
import com.zalritix.videoplus.client.hadoop.bean.MessageEvent;
import com.zalritix.videoplus.client.hadoop.bean.RelationBean;
import com.zalritix.videoplus.client.hadoop.bean.RequestBean;
import com.zalritix.videoplus.client.hadoop.greendao.DbCore;
import com.zalritix.videoplus.client.hadoop.greendao.LogBeanDao;
import com.zalritix.videoplus.client.hadoop.greendao.RelationBeanDao;
import com.zalritix.videoplus.client.hadoop.greendao.RequestBeanDao;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bims.DeviceInfo;
import app.hadoop.config.AppConfig;

/**
 * T is the type of the event body that LogEvent carries; it ends up in LogContentBean.props or,
 * for the query-string path, is read as a Map.
 */
public class HadoopLogUploader<T> {
    /**
     * Built with the instance through Handler's no-argument constructor, so it binds to the Looper
     * of the thread that constructs this uploader; that thread must have one, and the periodic
     * type-3 messages are delivered on it.
     */
    public UploadHandler handler = new UploadHandler(this);
    /**
     * The constructor sets only one of realtimeUrl and logUrl, chosen by online, and uploadRequest
     * reads that same one, so the other stays empty.
     */
    public String realtimeUrl = "";
    public String logUrl = "";
    public Application context;
    /**
     * Switches the whole format: the log action names, the extra fields in each log, the version
     * and platform ids of each request, and the target URL.
     */
    public boolean online;
    /**
     * Only takes effect together with module 412 in onMoonEvent(LogEvent), where the body is
     * written as key=value pairs instead of JSON.
     */
    public boolean useQueryString = false;
    public String channel;
    public String channelId;
    /**
     * When non-empty, these four override the device id, the MAC, the model-based platform id and
     * the app version; empty or null means the value is derived from the device.
     */
    public String deviceIdOverride;
    public String macOverride;
    public String modelOverride;
    public String versionOverride;
    /**
     * Read only when httpClient is first built, so changing it afterwards does not add or remove
     * the logging interceptor.
     */
    public boolean debugLogging = false;
    public String tag;
    public long timestamp;
    public long lastSessionTime;
    public String session;
    public boolean isLauncher;
    /**
     * Created lazily on the first upload and reused for every later one.
     */
    public OkHttpClient httpClient;

    /**
     * Registering with the default EventBus is what lets both onMoonEvent subscribers receive the
     * events that postLog and postMessage post; without it those events would reach nothing here.
     */
    public HadoopLogUploader(Application context, boolean online, String url, String channelId, String channel) {
        this.context = context;
        this.online = online;
        this.channelId = channelId;
        this.channel = channel;
        if (online) {
            this.realtimeUrl = url;
        } else {
            this.logUrl = url;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Posts one stored request as a form and returns true only when the server answers with an
     * HTTP success and a body that is exactly "0".
     */
    public final boolean uploadRequest(RequestBean request) {
        Log.i("HadoopLog", "上传数据-->" + request.getSeqid() + "-->" + request.getContentcount());
        FormBody body = new FormBody.Builder()
                .add("seqid", request.getSeqid())
                .add("curtime", request.getCurtime())
                .add("deviceid", request.getDeviceid())
                .add("versionid", request.getVersionid())
                .add("platformid", request.getPlatformid())
                .add("mac", request.getMac())
                .add("retryseqid", request.getRetryseqid())
                .add("contentcount", request.getContentcount() + "")
                .add("contenttext", request.getContenttext())
                .build();
        // The client is built once with 5-second connect, write and read timeouts; later calls
        // reuse it.
        if (httpClient == null) {
            HttpLoggingInterceptor2 loggingInterceptor = new HttpLoggingInterceptor2();
            loggingInterceptor.level = HttpLoggingInterceptor2.Level.BODY;
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS);
            if (debugLogging) {
                builder.addInterceptor(loggingInterceptor);
            }
            httpClient = builder.build();
        }
        String logRequest = "";
        // The URL is picked on every call from online, matching the field the constructor filled.
        if (online) {
            logRequest = realtimeUrl;
        } else {
            logRequest = logUrl;
        }
        Log.i("manager", "httpRequest url:" + logRequest);
        Request request0 = new Request.Builder().url(logRequest).post(body).build();
        Response response1 = null;
        try {
            response1 = httpClient.newCall(request0).execute();
            if (response1.isSuccessful()) {
                ResponseBody responseBody = response1.body();
                if (responseBody != null) {
                    String responseString = responseBody.string();
                    // Any other body, such as "1" or "0\n", counts as a failure, and the request
                    // stays unsent for a later pass.
                    if ("0".equals(responseString))
                        return true;
                }
            }
        } catch (IOException e) {
            // An IOException, such as a timeout, yields false; other runtime exceptions propagate,
            // and sendPending catches those.
            e.printStackTrace();
        } finally {
            // Close response
            if (response1 != null) {
                // Closing in finally releases the connection on success, failure and exception
                // alike.
                response1.close();
            }
        }
        return false;
    }

    /**
     * Sends every request not yet marked sent, writes their states back, then deletes what was
     * sent and re-keys first-time failures.
     */
    public final void sendPending() {
        // notEq(1) picks both new requests (state 0) and requests already re-keyed by
        // requeueUnsent (state 2), so both kinds are retried.
        List<RequestBean> waitList = DbCore.getDaoSession().getRequestBeanDao().queryBuilder().where(RequestBeanDao.Properties.SendState.notEq(1)).list();
        for (RequestBean request : waitList) {
            boolean upResult = false;
            try {
                upResult = uploadRequest(request);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            String state;
            if (upResult) {
                // Only successes change state; failures keep 0 or 2.
                request.setSendState(1);
                state = "上传成功";
            } else {
                state = "上传失败";
            }
            Log.i("HadoopLog", state + "-->" + request.getSeqid() + "-->" + request.getContentcount());
        }
        // This write must come before clearSent, which reads state 1 from the database rather than
        // from waitList.
        DbCore.getDaoSession().getRequestBeanDao().updateInTx(waitList);
        clearSent();

        // Runs after clearSent, so only requests still at state 0 here, meaning failures from
        // their first attempt, get a new seqid.
        requeueUnsent();
    }


    /**
     * Runs on an EventBus background thread; it turns one event into a stored log line and decides
     * whether to trigger an upload.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMoonEvent(LogEvent<T> eventBean) {
        String logType = eventBean.getEvent_id();
        String phoneNo = eventBean.getPhoneNo();
        String uid = eventBean.getUid();
        boolean immediatelyReq = eventBean.isImmediatelyReq();
        String logAction = eventBean.getLogAction();
        String yCookie = eventBean.getY_cookie();
        boolean anony = eventBean.isAnony();
        int module = eventBean.getModule();
        T bodyUtil = eventBean.getEvent();
        // Shares this lock with the MessageEvent subscriber, so a log is never inserted while a
        // batch is being built or cleared.
        synchronized (this) {
            String logAction2 = logAction;
            // Online, the caller's logAction is ignored: "openaction", "playaction", "playqos" and
            // "heartbeat" become "videoplay", and every other event id becomes "log".
            if (this.online) {
                logAction2 = "log";
                if (logType.equals("openaction") || logType.equals("playaction") || logType.equals("playqos") || logType.equals("heartbeat")) {
                    logAction2 = "videoplay";
                }
            }
            // Same timestamp pattern as buildRequest; it starts every log line and fills curtime.
            String format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss.SSS").format(new Date());
            LogBean logBean = new LogBean();
            // A freshly generated id is the key that RelationBean rows and clearSent use to find
            // this log.
            logBean.setLogId(DeviceInfo.generateId());
            logBean.setCurtime(format);
            LogContentBean<T> logContentBean = new LogContentBean<T>();
            logContentBean.event_id = logType;
            logContentBean.uid = uid;
            logContentBean.props = bodyUtil;
            logContentBean.t = System.currentTimeMillis() + "";
            if (this.online) {
                logContentBean.phone_no = phoneNo;
                logContentBean.brand = android.os.Build.BRAND;
                logContentBean.y_cookie = yCookie;
                String to = channel;
                // When no channel was passed in, it falls back to a channel string in the app's
                // manifest meta-data, and to "" when the package lookup fails.
                if (TextUtils.isEmpty(to)) {
                    String packageName = DeviceInfo.getPackageName(context);
                    try {
                        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                        to = appInfo.metaData.getString("BUGLY_APP_CHANNEL");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        to = "";
                    }
                }
                logContentBean.channel = to;
                logContentBean.channelid = channelId;
            } else {
                // Offline logs carry utype instead of the online identity fields: 1 for anonymous,
                // 0 otherwise.
                logContentBean.utype = anony ? 1 : 0;
            }
            logContentBean.versionid = TextUtils.isEmpty(versionOverride) ? DeviceInfo.getAppVersion(context) : versionOverride;
            logContentBean.gatwaymac = "";
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            // The IPv4 address of the current Wi-Fi connection, formatted as dotted text, or ""
            // when there is no connection info.
            logContentBean.innerip = wifiInfo != null ? Formatter.formatIpAddress(wifiInfo.getIpAddress()) : "";
            logContentBean.nettype = DeviceInfo.getNetType(context);
            logContentBean.wifiid = DeviceInfo.getWifiId(context);
            StringBuilder sbText;
            // Query-string path, used only when useQueryString is set and the module is 412; a
            // body that is not a Map gives an empty query.
            if (module == 412 && useQueryString) {
                String queryString = "";
                if (bodyUtil instanceof Map) {
                    Map<String, Object> params = (Map<String, Object>) bodyUtil;
                    if (params == null) {
                        queryString = "";
                    } else {
                        StringBuffer postData = new StringBuffer();
                        Iterator e = params.entrySet().iterator();
                        while (e.hasNext()) {
                            Map.Entry<String, Object> param = (Map.Entry) e.next();
                            // Every pair is followed by '&', so the map {a=1, b=2} gives
                            // "a=1&b=2&", in the map's own iteration order.
                            postData.append(param.getKey() + "=" + param.getValue());
                            postData.append("&");
                        }
                        queryString = postData.toString();
                    }
                }
                sbText = new StringBuilder();
                sbText.append(format)
                        .append("/1/")
                        .append(module)
                        .append("/")
                        .append(logType)
                        .append("/")
                        .append(queryString);
            } else {
                sbText = new StringBuilder();
                // Default line: timestamp, "/1/", module, action and the JSON of the whole content
                // bean; module 7 in online mode gives "<time>/1/7/log/{...}".
                sbText.append(format)
                        .append("/1/")
                        .append(module)
                        .append("/")
                        .append(logAction2)
                        .append("/")
                        .append(new Gson().toJson(logContentBean));
            }
            logBean.setLogText(sbText.toString());
            // 999 marks logs to be sent first, before ordinary ones (state 0)
            int state = 0;
            if (immediatelyReq) {
                state = 999;
            }
            logBean.setState(state);
            DbCore.getDaoSession().getLogBeanDao().insertOrReplace(logBean);
            if (immediatelyReq) {
                // An immediate log triggers an upload pass at once through a type-1 message.
                postMessage(1);
            } else {
                List<LogBean> uploads =
                        DbCore.getDaoSession().getLogBeanDao().queryBuilder()
                                .where(LogBeanDao.Properties.State.in(999, 0)).list();
                // Otherwise it uploads only once the pending logs exceed checkNum; with checkNum
                // 50, the 51st pending log posts a type-4 message.
                if (uploads != null && uploads.size() > ZalritixClickAgent.checkNum) {
                    postMessage(4);
                }
            }
        }
    }

    /**
     * Runs upload passes; every trigger, including the periodic one, arrives here on a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMoonEvent(MessageEvent eventBean) {
        int type = eventBean.getType();
        synchronized (this) {
            Log.i("HadoopLog", "开始上传数据-->" + type + "--->" + Thread.currentThread().getId());
            // Removing any waiting type-3 message and scheduling a new one at the end keeps at
            // most one timer pending and restarts the loopTime interval after each pass.
            handler.removeMessages(3);
            switch (type) {
                // Types 4 (too many pending logs) and 1 (immediate log) do the same work: pack one
                // new batch, then send everything unsent.
                case 4:
                    buildRequest();
                    sendPending();
                    break;
                case 1:
                    buildRequest();
                    sendPending();
                    break;
                // Periodic pass: a new batch is built only when no unsent request is left, so a
                // backlog of failures is retried before more logs are packed.
                case 3:
                    List<RequestBean> unsend =
                            DbCore.getDaoSession().getRequestBeanDao().queryBuilder()
                                    .where(RequestBeanDao.Properties.SendState.notEq(1)).list();
                    if (unsend == null || unsend.size() <= 0) {
                        buildRequest();
                    }
                    sendPending();
                    break;
                // Clears sent requests and re-keys failures before building and sending, for a
                // full cleanup pass.
                case 2:
                    clearSent();
                    requeueUnsent();
                    buildRequest();
                    sendPending();
                    break;
            }
            // The delayed message comes back through UploadHandler as a type-3 MessageEvent, which
            // keeps the loop running for as long as the uploader exists.
            Message message = handler.obtainMessage(3);
            handler.sendMessageDelayed(message, ZalritixClickAgent.loopTime);
        }
    }

    /**
     * Gives each first-time failure a new seqid, keeps its first seqid in retryseqid, moves its
     * relations to the new id and bumps the state of its logs.
     */
    public final void requeueUnsent() {
        List<RequestBean> fails =
                DbCore.getDaoSession().getRequestBeanDao().queryBuilder()
                        .where(RequestBeanDao.Properties.SendState.eq(0)).list();
        if (fails == null) {
            return;
        }
        for (RequestBean fail : fails) {
            String oldSeqId = fail.getSeqid();
            //修改上传状态，并更换seqid
            RequestBean request = DbCore.getDaoSession().getRequestBeanDao().queryBuilder()
                    .where(RequestBeanDao.Properties.Seqid.eq(oldSeqId)).unique();
            String baseId = request.getRetryseqid();
            // A retryseqid of "0" or empty means this is the first retry, so the original seqid is
            // kept there; later retries keep that same first id.
            if (TextUtils.isEmpty(baseId) || "0".equals(baseId)) {
                baseId = request.getSeqid();
                request.setRetryseqid(baseId);
            }
            request.setSendState(2);
            String newSeqid = DeviceInfo.generateId();
            request.setSeqid(newSeqid);

            // The old row is deleted and a new one inserted because the seqid itself is the key
            // being changed.
            DbCore.getDaoSession().getRequestBeanDao().deleteByKey(oldSeqId);
            DbCore.getDaoSession().getRequestBeanDao().insertOrReplace(request);
            List<RelationBean> relations =
                    DbCore.getDaoSession().getRelationBeanDao().queryBuilder()
                            .where(RelationBeanDao.Properties.Seqid.eq(oldSeqId)).list();
            if (relations != null && relations.size() > 0) {
                // The relations are deleted under the old seqid, then inserted again pointing at
                // newSeqid, so clearSent can still find them once the retry succeeds.
                DbCore.getDaoSession().getRelationBeanDao().deleteInTx(relations);
                List<String> logIds = new ArrayList<>();
                for (RelationBean relation : relations) {
                    String logId = relation.getLogId();
                    logIds.add(logId);
                    relation.setSeqid(newSeqid);
                }
                DbCore.getDaoSession().getRelationBeanDao().insertOrReplaceInTx(relations);
                //修改log状态
                List<LogBean> toStates = DbCore.getDaoSession().getLogBeanDao().queryBuilder()
                        .where(LogBeanDao.Properties.LogId.in(logIds)).list();
                // Raising the state moves these logs out of the 0/999 pending set, so buildRequest
                // will not pack them into a second request while this one is retried.
                for (LogBean toState : toStates) {
                    int state = toState.getState();
                    state++;
                    toState.setState(state);
                }
                DbCore.getDaoSession().getLogBeanDao().updateInTx(toStates);
            }
        }
    }

    /**
     * Packs up to bigUpNum pending logs into one new request, records which logs it holds, and
     * stores both; it does nothing when no log is pending.
     */
    public final void buildRequest() {
        List<LogBean> unupdates = DbCore.getDaoSession().getLogBeanDao().queryBuilder()
                .where(LogBeanDao.Properties.State.in(999, 0)).orderDesc(LogBeanDao.Properties.State).list();
        if (unupdates != null && unupdates.size() > 0) {
            // The batch size is the smaller of the pending count and bigUpNum: 25 pending with
            // bigUpNum 20 gives 20, and the other 5 wait for a later batch.
            int bigUpNum = unupdates.size() <= ZalritixClickAgent.bigUpNum ? unupdates.size() : ZalritixClickAgent.bigUpNum;
            String seqid = DeviceInfo.generateId();
            List<RelationBean> beans = new ArrayList<RelationBean>();
            RequestBean requestBean = new RequestBean();
            requestBean.setSeqid(seqid);
            String s = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss.SSS").format(new Date());
            requestBean.setCurtime(s);
            String deviceId;
            // The device id is cached in shared preferences under "deviceId"; the telephony id is
            // read only when READ_PHONE_STATE is granted, and any exception from it is ignored.
            if (TextUtils.isEmpty(deviceIdOverride)) {
                SharedPreferences idPf = context.getSharedPreferences(AppConfig.getInstance().prefsName,
                        Context.MODE_PRIVATE);
                deviceId = idPf.getString("deviceId", "");
                if (TextUtils.isEmpty(deviceId)) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        try {
                            if (context.checkPermission(Manifest.permission.READ_PHONE_STATE,
                                    android.os.Process.myPid(), android.os.Process.myUid()) ==
                                    PackageManager.PERMISSION_GRANTED) {
                                deviceId = tm.getDeviceId();
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Falls back to a generated id and saves it, so the same id is sent from then
                    // on.
                    if (TextUtils.isEmpty(deviceId)) deviceId = DeviceInfo.generateId();
                    SharedPreferences.Editor ed = context.getSharedPreferences(AppConfig.getInstance().prefsName, Context.MODE_PRIVATE).edit();
                    ed.putString("deviceId", deviceId);
                    // commit writes synchronously, so the value is stored before the request is
                    // built.
                    ed.commit();
                }
            } else {
                deviceId = deviceIdOverride;
            }
            requestBean.setDeviceid(deviceId);
            String platformid;
            // Online requests send the OS release as versionid and the model as platformid, with
            // "0" when either is empty; offline requests send model_release as platformid and the
            // app version as versionid.
            if (online) {
                String systemVersion = Build.VERSION.RELEASE;
                requestBean.setVersionid(TextUtils.isEmpty(systemVersion) ? "0" : systemVersion);
                platformid = TextUtils.isEmpty(modelOverride) ? android.os.Build.MODEL : modelOverride;
                platformid = TextUtils.isEmpty(platformid) ? "0" : platformid;
            } else {
                platformid = TextUtils.isEmpty(modelOverride) ? (android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE) : modelOverride;
                requestBean.setVersionid(TextUtils.isEmpty(versionOverride) ? DeviceInfo.getAppVersion(context) :
                        versionOverride);
            }
            requestBean.setPlatformid(platformid);
            String macStr;
            // The MAC is resolved like the device id: an override first, then the cached "mac"
            // preference, then the Wi-Fi MAC, then a generated id, which is then cached.
            if (TextUtils.isEmpty(macOverride)) {
                SharedPreferences idPf = context.getSharedPreferences(AppConfig.getInstance().prefsName,
                        Context.MODE_PRIVATE);
                macStr = idPf.getString("mac", "");
                if (TextUtils.isEmpty(macStr)) {
                    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wiFiInfo = (wm == null) ? null : wm.getConnectionInfo();
                    if (wiFiInfo != null && !TextUtils.isEmpty(wiFiInfo.getMacAddress()))
                        macStr = wiFiInfo.getMacAddress();
                    if (TextUtils.isEmpty(macStr)) macStr = DeviceInfo.generateId();
                    SharedPreferences.Editor ed = context.getSharedPreferences(AppConfig.getInstance().prefsName, Context.MODE_PRIVATE).edit();
                    ed.putString("mac", macStr);
                    ed.commit();
                }
            } else {
                macStr = macOverride;
            }
            requestBean.setMac(macStr);
            // "0" marks a first attempt; requeueUnsent treats "0" as unset when it records the
            // original seqid.
            requestBean.setRetryseqid("0");
            // contentcount equals the number of log lines joined below.
            requestBean.setContentcount(bigUpNum);
            requestBean.setSendState(0);
            if (!online) {
                requestBean.setNettype(DeviceInfo.getNetType(context));
                requestBean.setWifiid(DeviceInfo.getWifiId(context));
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wiFiInfo = wm.getConnectionInfo();
                String ip = wiFiInfo != null ? Formatter.formatIpAddress(wiFiInfo.getIpAddress()) : "";
                requestBean.setInnerip(ip);
                requestBean.setGatwaymac("");
            }
            StringBuffer buffer = new StringBuffer();
            int size = bigUpNum;
            for (int i = 0; i < size; i++) {
                RelationBean relationBean = new RelationBean();
                relationBean.setSeqid(seqid);
                relationBean.setLogId(unupdates.get(i).getLogId());
                beans.add(relationBean);
                // Lines are joined with the "<yst>" separator: texts "a", "b" and "c" give
                // "a<yst>b<yst>c".
                buffer.append(i == 0 ? unupdates.get(i).getLogText() : "<yst>" + unupdates.get(i).getLogText());
            }
            requestBean.setContenttext(buffer.toString());
            // The relations tie each packed logId to this seqid; clearSent and requeueUnsent rely
            // on them to delete or re-mark those logs.
            DbCore.getDaoSession().getRelationBeanDao().insertOrReplaceInTx(beans);
            DbCore.getDaoSession().getRequestBeanDao().insertOrReplace(requestBean);
        }
    }

    /**
     * Deletes every request marked sent, together with its relation rows and the logs they point
     * to.
     */
    public final void clearSent() {
        List<RequestBean> packages =
                DbCore.getDaoSession().getRequestBeanDao().queryBuilder()
                        .where(RequestBeanDao.Properties.SendState.eq(1)).list();
        if (packages != null && packages.size() > 0) {
            for (RequestBean aPackage : packages) {
                String seqid = aPackage.getSeqid();
                //清除相应请求
                List<RelationBean> relations =
                        DbCore.getDaoSession().getRelationBeanDao().queryBuilder()
                                .where(RelationBeanDao.Properties.Seqid.eq(seqid)).list();
                if (relations != null && relations.size() > 0) {
                    List<String> logIds = new ArrayList<String>();
                    for (RelationBean relation : relations) {
                        String logId = relation.getLogId();
                        logIds.add(logId);
                    }
                    // The logs are deleted by logId, which is their key, before the relations that
                    // name them.
                    DbCore.getDaoSession().getLogBeanDao().deleteByKeyInTx(logIds);
                    DbCore.getDaoSession().getRelationBeanDao().queryBuilder()
                            .where(RelationBeanDao.Properties.Seqid.eq(seqid)).buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
            // The sent requests are removed last, in one bulk delete by state, after their logs
            // and relations are gone.
            DbCore.getDaoSession().getRequestBeanDao().queryBuilder()
                    .where(RequestBeanDao.Properties.SendState.eq(1)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Turns delayed Handler messages back into EventBus upload triggers.
     */
    public static class UploadHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep the uploader reachable.
         */
        public WeakReference<HadoopLogUploader> r;

        public UploadHandler(HadoopLogUploader impl) {
            r = new WeakReference<HadoopLogUploader>(impl);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the uploader has been collected, the message is dropped and the periodic loop
            // ends.
            HadoopLogUploader upmpl = r.get();
            if (upmpl != null) {
                // Reposting to EventBus moves the upload work off the handler's thread onto an
                // async subscriber thread.
                upmpl.postMessage(msg.what);
            }
        }
    }

    /**
     * Wraps the type in a MessageEvent for the subscriber, where 1 and 4 build and send, 3 is the
     * periodic pass, and 2 is the full cleanup pass.
     */
    public void postMessage(int type) {
        EventBus.getDefault().post(new MessageEvent(type));
    }

    /**
     * Packs the arguments into a LogEvent and posts it; it returns before the log is stored, since
     * formatting and storage run in the async subscriber.
     */
    public final void postLog(String logType, String phoneNo, String uId, boolean immediate, boolean anony, String
            logAction, String yCookie, int module, T bodyUtil) {
        LogEvent<T> eventBean = new LogEvent<T>();
        eventBean.setEvent_id(logType);
        eventBean.setImmediatelyReq(immediate);
        eventBean.setEvent(bodyUtil);
        eventBean.setPhoneNo(phoneNo);
        eventBean.setUid(uId);
        eventBean.setAnony(anony);
        eventBean.setLogAction(logAction);
        eventBean.setY_cookie(yCookie);
        eventBean.setModule(module);
        EventBus.getDefault().post(eventBean);
    }
}
