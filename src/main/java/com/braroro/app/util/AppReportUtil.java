/*
 * Reports app usage events (startup, app enter, app exit and content playback) to a remote log
 * endpoint through a click-agent library, using a single-element enum as the holder. init must run
 * first. It finds the log domain from a chain of BIMS keys, sets up the agent with the device MAC,
 * makes a visit id and sets isReady; until then every event method returns early. Each event
 * builds a parameter map, addStbidUserId adds device identity (ott id, stb id, vendor, model and
 * ROM version), and onEvent sends it under the "app" action. Identity values are read once and
 * cached in fields, and the ROM version is also cached in DeviceUtil.romVersion.
 */
package com.braroro.app.util;

import app.bims.BimsManager;
import app.bims.DeviceUtil;
import app.bims.UserConfig;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalritix.videoplus.client.hadoop.ZalritixClickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Enum with one constant, used as a process-wide singleton; callers reach it as
 * AppReportUtil.instance.
 */
public enum AppReportUtil {
    instance;
    public static final String TAG = "AppReportUtil";
    /**
     * Set only near the end of a successful init. It stays false when no log URL is found or init
     * throws, and then every event is dropped.
     */
    public boolean isReady = false;
    /**
     * A random UUID made on each successful init and sent only with startup events.
     */
    public String visitId;
    public String ottId;
    /**
     * vender, model and rom_version are static caches that addStbidUserId fills lazily and reuses
     * for every later event.
     */
    public static String vender;
    public static String model;
    public static String rom_version;
    public static final String LOG_ACTION = "app";
    /**
     * Static, but init assigns it through this. getOttId needs it to query the content provider;
     * while it is null the query throws inside the try and the ott id falls back to "".
     */
    public static Application application;
    /**
     * Sent as the app key argument of every event; this class never reassigns it.
     */
    public static String uid = "";

    /**
     * Every event method goes through here; the fourth agent flag is always passed as false.
     */
    private void onEvent(String event, String appkey, boolean isZalritix, String action, Map<String, Object> params) {
        ZalritixClickAgent.onEvent(event, appkey, isZalritix, false, action, params);
    }

    /**
     * Mutates params in place, adding five keys. The ROM version is resolved in this order: the
     * cached field, then DeviceUtil.romVersion, then the first non-empty output line of getprop
     * persist.sys.versioninfo, then Build.VERSION.INCREMENTAL.
     */
    private void addStbidUserId(Map<String, Object> params) {
        params.put("ott_id", getOttId());
        params.put("stbid", getStbId());
        if (TextUtils.isEmpty(rom_version)) {
            String romVersion;
            // DeviceUtil keeps the ROM version once it has been read
            if (!TextUtils.isEmpty(DeviceUtil.romVersion)) {
                romVersion = DeviceUtil.romVersion;
            } else {
                romVersion = null;
                BufferedReader reader = null;
                InputStreamReader inputReader = null;
                try {
                    // Runs getprop as a child process and reads its standard output. Empty output
                    // or an IOException leaves romVersion null, so the Build fallback below
                    // applies.
                    Process proc = Runtime.getRuntime().exec("getprop persist.sys.versioninfo");
                    inputReader = new InputStreamReader(proc.getInputStream());
                    reader = new BufferedReader(inputReader);
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Blank lines are skipped. The first non-empty line wins and is also
                        // stored in DeviceUtil, so later lookups skip spawning the process.
                        if (!TextUtils.isEmpty(line)) {
                            Log.i("DeviceUtil", "getRomVersion: " + line);
                            DeviceUtil.romVersion = line;
                            romVersion = line;
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Each close has its own try, so a failure closing one reader does not stop
                    // the attempt to close the other.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputReader != null) {
                        try {
                            inputReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Fall back to the build's incremental version when the property is not set
                if (romVersion == null) {
                    romVersion = Build.VERSION.INCREMENTAL;
                    DeviceUtil.romVersion = romVersion;
                }
            }
            // Cached so later events skip both the property lookup and the process spawn.
            rom_version = romVersion;
        }
        // Vendor and model are read from Build only while they are empty, so a value already
        // present in these static fields takes precedence.
        if (TextUtils.isEmpty(vender)) {
            vender = Build.MANUFACTURER;
        }

        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }

        params.put("vender", vender);
        params.put("model", model);
        params.put("rom_version", rom_version);
    }

    public static final String APP_ID = "27";


    public String stbId;

    /**
     * Public and lazily cached. It tries ro.serialno first, then ro.product.stb.stbid, and the
     * first non-empty output line wins. If both give nothing, stbId becomes "", and because the
     * guard is TextUtils.isEmpty, both lookups run again on every call until one succeeds.
     */
    public String getStbId() {
        if (TextUtils.isEmpty(stbId)) {
            BufferedReader reader = null;
            InputStreamReader inputReader = null;
            try {
                Process proc = Runtime.getRuntime().exec("getprop ro.serialno");
                inputReader = new InputStreamReader(proc.getInputStream());
                reader = new BufferedReader(inputReader);
                while (true) {
                    String l = reader.readLine();
                    if (l == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(l)) {
                        stbId = l;

                        break;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputReader != null) {
                    try {
                        inputReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Try the STB-specific property only when the serial number gave nothing
            if (TextUtils.isEmpty(stbId)) {
                BufferedReader reader2 = null;
                InputStreamReader inputReader2 = null;
                try {
                    Process proc = Runtime.getRuntime().exec("getprop ro.product.stb.stbid");
                    inputReader2 = new InputStreamReader(proc.getInputStream());
                    reader2 = new BufferedReader(inputReader2);
                    while (true) {
                        String l = reader2.readLine();
                        if (l == null) {
                            break;
                        }
                        if (!TextUtils.isEmpty(l)) {
                            stbId = l;

                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader2 != null) {
                        try {
                            reader2.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputReader2 != null) {
                        try {
                            inputReader2.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Leaves an empty string rather than null, so the event map gets "" for stbid.
                if (TextUtils.isEmpty(stbId)) {
                    stbId = "";
                }
            }
        }
        // Callers always get a non-null string.
        return stbId == null ? "" : stbId;
    }

    private String getOttId() {
        if (TextUtils.isEmpty(ottId)) {
            // Makes sure UserConfig.instance exists before the provider query.
            if (UserConfig.instance == null) {
                UserConfig.instance = new UserConfig();
            }
            Cursor cursor = null;
            Uri uri = Uri.parse("content://stbconfig/authentication/" + "username");
            String value;
            try {
                cursor = application.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    Log.e("middleWare", "query error, cursor is null...");
                    value = "";
                } else if (cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                } else {
                    value = "";
                }
            } catch (Exception e) {
                value = "";
            } finally {
                // The cursor is closed whichever branch ran, including after an exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            ottId = value;
        }
        return ottId == null ? "" : ottId;
    }

    /**
     * Tries the BIMS keys DOMAIN_LOG, DOMAIN_LOGURL, LOG and BIMS_LOGURL in order and takes the
     * first non-empty value as the log domain. If none is found it returns with isReady still
     * false. Any exception is caught and logged.
     */
    public void init(Application application) {
        try {
            String domainLog = BimsManager.getInstance().getBimsValue(application.getApplicationContext(), "DOMAIN_LOG");
            if (TextUtils.isEmpty(domainLog)) {
                domainLog = BimsManager.getInstance().getBimsValue(application.getApplicationContext(), "DOMAIN_LOGURL");

            }
            if (TextUtils.isEmpty(domainLog)) {
                domainLog = BimsManager.getInstance().getBimsValue(application.getApplicationContext(), "LOG");

            }
            if (TextUtils.isEmpty(domainLog)) {
                domainLog = BimsManager.getInstance().getBimsValue(application.getApplicationContext(), "BIMS_LOGURL");

            }
            if (TextUtils.isEmpty(domainLog)) {
                Log.i(TAG, "init: log url is null");
                return;
            }
            if (domainLog.contains("logger")) {
                int i = domainLog.lastIndexOf("logger");
                domainLog = domainLog.substring(0, i - 1);
            }
            String logUrl = domainLog + "/logger/stb/logup.action";
            Log.i(TAG, "init: logUrl = " + logUrl);
            ZalritixClickAgent.init(application, false, logUrl, "YOUR_APP_KEY", "YOUR_APP_KEY");
            // The MAC is upper-cased. The device id is the same MAC with the colons removed, so
            // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
            String mac = DeviceUtil.getMac().toUpperCase();
            ZalritixClickAgent.setMac(mac);
            ZalritixClickAgent.setVersionId("1");

            ZalritixClickAgent.setDevice_id(mac.replace(":", ""));
            ZalritixClickAgent.setPlatformid("YST_GX_APK_PLAYACTIONSDK");
            // Marks the agent usable. Calling init again reconfigures the agent and makes a fresh
            // visit id.
            isReady = true;
            visitId = UUID.randomUUID().toString();
            this.application = application;
            Log.d(TAG, "init: visit_id [" + visitId + "]");
        } catch (Exception e) {
            Log.e(TAG, "init: ", e);
        }
    }

    /**
     * Needs both isReady and a non-empty visitId. It sends the caller's widget id rather than
     * APP_ID, plus visit_id, under the event "startup".
     */
    public void startUpEvent(String weightId) {
        if (!isReady) {
            Log.d(TAG, "startUpEvent: not ready ..");
            return;
        }
        if (TextUtils.isEmpty(visitId)) {
            Log.d(TAG, "startUp: visit_id is null or empty.");
            return;
        }
        Log.d(TAG, "startUpEvent() called with: weightId = [" + weightId + "]");
        HashMap<String, Object> param = new HashMap<>();
        param.put("widget_id", weightId);
        param.put("visit_id", visitId);
        // Identity keys are added after the event keys. The key sets do not overlap, so the order
        // does not change the map.
        addStbidUserId(param);

        onEvent("startup", uid, true, LOG_ACTION, param);
    }

    /**
     * Sends the "enter" event with widget_id fixed to APP_ID. apptype and result go into the map
     * as boxed Integers.
     */
    public void enterAppEvent(String appid, String appname, int apptype, int result) {
        if (!isReady) {
            Log.d(TAG, "enterAppEvent: not ready ..");
            return;
        }
        Log.d(TAG, "enterAppEvent() called with: appid = [" + appid + "], appname = [" + appname + "], apptype = [" + apptype + "], result = [" + result + "]");
        HashMap<String, Object> param = new HashMap<>();

        param.put("widget_id", APP_ID);
        param.put("appid", appid);
        param.put("appname", appname);
        param.put("apptype", apptype);
        param.put("result", result);

        addStbidUserId(param);

        onEvent("enter", uid, true, LOG_ACTION, param);
    }

    /**
     * Passes every argument into the map unchanged, nulls included, under the "apkcontent" event.
     * Some map keys differ from the parameter names: packageName is sent as "package" and appname
     * as "app_name".
     */
    public void reportContentInfoEvent(String packageName, String appname, String content_id,
                                       String content_name, String start_time,
                                       String end_time, String version_sno,
                                       String account, String cp_id, String cp_name, String pause_time, String is_pay) {
        if (!isReady) {
            Log.d(TAG, "reportContentInfoEvent: not ready ..");
            return;
        }
        Log.d(TAG, "reportContentInfoEvent() called with: packageName = [" + packageName + "], appname = [" + appname + "], content_id = [" + content_id + "], content_name = [" + content_name + "],start_time=[" + start_time + "]");
        Log.d(TAG, "reportContentInfoEvent() called with: end_time = [" + end_time + "], version_sno = [" + version_sno + "], account = [" + account + "], cp_id = [" + cp_id + "],cp_name=[" + cp_name + "]");
        HashMap<String, Object> param = new HashMap<>();

        param.put("widget_id", APP_ID);
        param.put("package", packageName);
        param.put("app_name", appname);
        param.put("content_id", content_id);
        param.put("content_name", content_name);
        param.put("start_time", start_time);
        param.put("end_time", end_time);
        param.put("version_sno", version_sno);
        param.put("account", account);
        param.put("cp_id", cp_id);
        param.put("cp_name", cp_name);
        param.put("pause_time", pause_time);
        param.put("is_pay", is_pay);

        addStbidUserId(param);
        onEvent("apkcontent", uid, true, LOG_ACTION, param);
    }

    /**
     * Sends the "exit" event with duration boxed as a Long. Unlike startUpEvent, it neither checks
     * nor sends visitId.
     */
    public void exitAppEvent(String appid, String appname, int apptype, long duration, int result) {
        if (!isReady) {
            Log.d(TAG, "exitAppEvent: not ready ..");
            return;
        }
        Log.d(TAG, "exitAppEvent() called with: appid = [" + appid + "], appname = [" + appname + "], apptype = [" + apptype + "], result = [" + result + "],duration=[" + duration + "]");
        HashMap<String, Object> param = new HashMap<>();

        param.put("widget_id", APP_ID);
        param.put("appid", appid);
        param.put("appname", appname);
        param.put("apptype", apptype);
        param.put("result", result);
        param.put("duration", duration);

        addStbidUserId(param);

        onEvent("exit", uid, true, LOG_ACTION, param);
    }
}
