/*
 * Wraps the app's local persistence in four stores. Plain string, int and boolean settings and
 * JSON music lists go in the "profile" SharedPreferences file. A fixed-size ring of watch-history
 * entries goes in a separate "save" preferences file. Single strings are serialized into private
 * internal files. Every preference write uses apply, so it is visible in memory at once and
 * flushed to disk later. The watch history is mirrored in the static listWatchHistory, which
 * putWatchHistory and deleteWatchHistory reload from disk before each use, matching VideoModel
 * JSON entries by their title.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.model.VideoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatia.datasdk.GsonTypeAdapter.JsonHelper;
import com.ixdatia.datasdk.model.MusicModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SharedPreferencesUtils {
    //历史记录个数
    static final int WATCH_HISTORY_NUM = 500;

    /**
     * Preferences file shared by all key/value helpers here; the watch history lives in the
     * separate "save" file instead.
     */
    private static final String FILE_COMMON = "profile";

    private static final String KEY_XG_TOKEN = "KEY_XG_TOKEN";
    private static final String KEY_WX_USER_INFO = "wx_user_info";
    private static final String KEY_TJLIANTONG_USER_PROFILE = "tjliantong_user_info";
    private static final String KEY_HAS_WATCH = "KEY_HAS_WATCH";
    private static final String KEY_VIP_LIST = "KEY_VIP_LIST_NEW";
    private static final String KEY_SPACE_VIP_LIST = "KEY_SPACE_VIP_LIST";
    private static final String KEY_MUSIC_LIST = "KEY_MUSIC_LIST";
    private static final String KEY_MUSIC_DOWNLOAD_LIST = "KEY_MUSIC_DOWNLOAD_LIST";
    private static final String KEY_DOWNLOAD_PATH = "KEY_DOWNLOAD_PATH";
    private static final String KEY_HAS_SHOW_PRIVATE_ALERT = "KEY_HAS_SHOW_PRIVATE_ALERT_NEW";
    public static final String KEY_WX_TOKEN = "wx_access_token";
    public static final String KEY_WX_OPEN_ID = "wx_open_id";
    public static final String KEY_WX_UN_ID = "wx_un_id";
    public static final String KEY_SHOW_VIP_HINT = "vip_hint";
    public static final String KEY_SHOW_NUMBER = "show_number";
    public static final String KEY_SHOW_VIP_HINT_SHOW = "vip_hint_show";
    public static final String KEY_PRODUCT_ORDER = "KEY_PRODUCT_ORDER";
    public static final String KEY_SAVE_WELFARE = "KEY_SAVE_WELFARE";
    public static final String KEY_TJLIANTONG_APPID = "KEY_TJLIANTONG_APPID";
    public static final String KEY_IS_SHOW_USER_ARGUMENT = "KEY_IS_SHOW_USER_ARGUMENT";
    public static final String KEY_NEW_TAB = "KEY_NEW_TAB";
    /**
     * 广西新电产品ID
     */
    public static final String KEY_GUANGXIXD_PRODUCTID = "KEY_GUANGXIXD_PRODUCTID";
    /**
     * 日期key
     */
    public static final String KEY_DAY = "day";
    /**
     * 当前日期是否需要变灰
     */
    public static final String KEY_MARKGRAY_FLAG = "KEY_MARKGRAY_FLAG";
    public static final  String KEY_OTHER_OPEN_ID="key_other_open_id";
    /**
     * 保存搜索关键词
     */
    public static final String KEY_SEARCH_WORD = "KEY_SEARCH_WORD";

    /**
     * Returns an empty string when no token has been saved.
     */
    public static String loadXGToken(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_XG_TOKEN, "");
    }

    public static void saveXGToken(Context context, String token) {
        // Mode 0 is the same value as Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_XG_TOKEN, token);
        editor.apply();
    }

    public static void saveString(Context context, final String key, final String formate) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, formate);
        editor.apply();
    }

    /**
     * Uses the application context, so callers need no Context of their own.
     */
    public static void saveString(final String key, final String formate) {
        Context context = SqareApplication.getAppContext();
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, formate);
        editor.apply();
    }

    public static String getString(final String key) {
        SharedPreferences share = SqareApplication.getAppContext().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(key, "");
    }

    public static String getString(final Context context, final String key) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(key, "");
    }

    public static void saveInt(final Context context, final String key, final int value) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static int getInt(final Context context, final String key) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getInt(key, 0);
    }

    public static String loadWXToken(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_WX_TOKEN, "");
    }

    public static void saveWXToken(Context context, String token) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_WX_TOKEN, token);
        editor.apply();
    }

    public static String loadTjLiantongUserProfile(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_TJLIANTONG_USER_PROFILE, "");
    }

    public static void saveTjLiantongUserProfile(Context context, String token) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_TJLIANTONG_USER_PROFILE, token);
        editor.apply();
    }
    public static String loadWXUserInfo(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_WX_USER_INFO, "");
    }

    public static void saveWXUserInfo(Context context, String token) {
        // A null context falls back to SqareApplication.mApp.
        if(context == null) context = SqareApplication.mApp;
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_WX_USER_INFO, token);
        editor.apply();
    }
    //点击影视记录
    public static List<String> listWatchHistory;

    public static void saveHasWatch(Context context, String formate) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_HAS_WATCH, formate);
        editor.apply();
    }

    public static void loadWatchHistory(Context context) {
        // readHistory returns a new list even for a null context, and the fallback keeps this
        // field non-null in every case.
        listWatchHistory = readHistory(context);
        if (listWatchHistory == null)
            listWatchHistory = new ArrayList<>();
    }

    /**
     * Only appends json to the ring at the current pointer; listWatchHistory is not updated with
     * the new entry.
     */
    private static void saveWatchHistory(Context context, String json) {
        if (listWatchHistory == null) {
            listWatchHistory = new ArrayList<>();
        }
        writeHistory(json, context);
    }

    /**
     * Moves a video to the newest position. If an entry with the same title already exists,
     * deleteWatchHistory rewrites the ring without it, and then the new json is appended. Example:
     * with history B then A (B newest), putting A again leaves B then A, with A now newest.
     */
    public static void putWatchHistory(String json) {
        Context context = SqareApplication.mApp;
        loadWatchHistory(context);
        if (SharedPreferencesUtils.listWatchHistory.size() > 0) {
            HashMap<String, String> mapHistory = new HashMap<>();
            for (String cacheJson : SharedPreferencesUtils.listWatchHistory) {
                if (TextUtils.isEmpty(cacheJson)) continue;
                VideoModel model = new Gson().fromJson(cacheJson, VideoModel.class);
                // Keeps the first entry found for each title; since the list is newest first, that
                // is the most recent one.
                if (!mapHistory.containsKey(model.title)) {
                    mapHistory.put(model.title, cacheJson);
                }
            }
            if (!TextUtils.isEmpty(json)) {
                VideoModel videoModel = new Gson().fromJson(json, VideoModel.class);
                if (mapHistory.size() > 0 && mapHistory.containsKey(videoModel.title)) {
                    deleteWatchHistory(json);
                }
            }
        }
        // Runs even when json is empty, storing an empty string; readers skip empty entries.
        saveWatchHistory(context, json);
    }

    /**
     * Removes the entry whose title matches json by rebuilding the whole ring. The history is
     * collapsed to one entry per title, the matching title is dropped, the "save" file is cleared,
     * and the remaining entries are rewritten oldest first. Nothing is rewritten if the title is
     * absent.
     */
    public static void deleteWatchHistory(String json) {
        if (TextUtils.isEmpty(json))
            return;
        loadWatchHistory(SqareApplication.mApp);
        if (listWatchHistory.size() > 0) {
            Map<String, String> mapHistory = new LinkedHashMap<>();
            // Walks from the oldest entry to the newest, so the rewrite below restores
            // chronological order.
            for (int i = listWatchHistory.size() - 1; i >= 0; i--) {
                String cacheJson = listWatchHistory.get(i);
                if (TextUtils.isEmpty(cacheJson)) continue;
                VideoModel model = new Gson().fromJson(cacheJson, VideoModel.class);
                // A later, newer entry with the same title replaces the value but keeps the key's
                // first insertion position.
                mapHistory.put(model.title, cacheJson);
            }

            VideoModel videoModel = new Gson().fromJson(json, VideoModel.class);
            if (mapHistory.size() > 0 && mapHistory.containsKey(videoModel.title)) {
                mapHistory.remove(videoModel.title);
                Context context = SqareApplication.mApp;
                // Clearing also resets the pointer, so the rewrite starts again at path0.
                clearHistory(context);
                for (String key : mapHistory.keySet()) {
                    // Each write reads the pointer left by the previous apply, which is already
                    // visible in memory, so the entries land in consecutive slots.
                    saveWatchHistory(context, mapHistory.get(key));
                }
            }
        }
    }

    public static String loadHasWatch(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_HAS_WATCH, "");
    }

    public static String loadVIPlist(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_VIP_LIST, "");
    }

    public static void saveVIPlist(Context context, String formate) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_VIP_LIST, formate);
        editor.apply();
    }

    public static String loadSpaceVIPlist(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_SPACE_VIP_LIST, "");
    }

    public static void saveSpaceVIPlist(Context context, String formate) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_SPACE_VIP_LIST, formate);
        editor.apply();
    }

    public static String loadDownLoadPath() {
        SharedPreferences share = SqareApplication.getAppContext().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return share.getString(KEY_DOWNLOAD_PATH, "");
    }

    public static void saveMusicList(Context context, List<MusicModel> musicModels) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        // Serialized with JsonHelper and stored as one string under KEY_MUSIC_LIST.
        String gson = JsonHelper.getInstance().toJson(musicModels);
        editor.putString(KEY_MUSIC_LIST, gson);
        editor.apply();
    }

    /**
     * Returns a new list each time: empty when nothing is stored or the JSON fails to parse, never
     * null.
     */
    public static ArrayList<MusicModel> loadMusicList() {
        Context context = SqareApplication.getAppContext();
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        String gson = share.getString(KEY_MUSIC_LIST, "");
        ArrayList<MusicModel> musicList = new ArrayList<MusicModel>();
        if (!TextUtils.isEmpty(gson)) {
            ArrayList<MusicModel> cacheList = null;
            try {
                cacheList = JsonHelper.getInstance().fromJson(gson,
                        new TypeToken<ArrayList<MusicModel>>() {
                        }.getType()
                );
            } catch (Exception e) {
                // Parse failures are only printed; cacheList stays null and an empty list is
                // returned.
                e.printStackTrace();
            }

            if (cacheList != null) {
                musicList.addAll(cacheList);
            }
        }
        return musicList;
    }

    public static void saveMusicDownloadList(Context context, List<MusicModel> musicModels) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        String gson = JsonHelper.getInstance().toJson(musicModels);
        editor.putString(KEY_MUSIC_DOWNLOAD_LIST, gson);
        editor.apply();
    }

    /**
     * Same steps as loadMusicList, applied to the download-list key.
     */
    public static ArrayList<MusicModel> loadMusicDownloadList() {
        Context context = SqareApplication.getAppContext();
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        String gson = share.getString(KEY_MUSIC_DOWNLOAD_LIST, "");
        ArrayList<MusicModel> musicList = new ArrayList<MusicModel>();
        if (!TextUtils.isEmpty(gson)) {
            ArrayList<MusicModel> cacheList = null;
            try {
                cacheList = JsonHelper.getInstance().fromJson(gson,
                        new TypeToken<ArrayList<MusicModel>>() {
                        }.getType()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (cacheList != null) {
                musicList.addAll(cacheList);
            }
        }
        return musicList;
    }

    /**
     * Reads the ring backwards from the stored pointer, which is the next slot to be written. With
     * 3 entries (point 3), it reads path3 (empty), then path2, path1, path0, then the empty slots
     * from path499 down to path4, and finally path3 again. The result is the entries newest first.
     */
    private static List<String> readHistory(Context context) {
        List<String> listHistory = new ArrayList<>();
        if (context == null)
            return listHistory;
        SharedPreferences preferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        int point = preferences.getInt("point", 0);
        // 501 iterations over 500 slots, so the starting slot is visited twice, first and last.
        for (int i = 0; i <= WATCH_HISTORY_NUM; i++) {
            String tag = "path" + point;
            String json = preferences.getString(tag, null);
            if (json != null) {
                listHistory.add(json);
            }
            if (point > 0) {
                point--;
            } else {
                // Wraps from slot 0 to the top slot, 499.
                point = WATCH_HISTORY_NUM - 1;
            }
        }

        // Only happens when the ring is full. The starting slot then holds the oldest entry and
        // was read twice, so the copy at the front is dropped, leaving the newest first and the
        // oldest last.
        if (listHistory.size() > WATCH_HISTORY_NUM) {
            listHistory.remove(0);
        }

        return listHistory;
    }

    /**
     * Stores json at the pointer and advances it. Once the pointer reaches 499 it wraps to 0, so a
     * full ring overwrites its oldest entry.
     */
    private static void writeHistory(String json, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        int point = preferences.getInt("point", 0);//取出存储的指针，若没有，默认为0
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("path" + (point), json);//存储最新访问的路径
        editor.putInt("point", (point + 1) % (WATCH_HISTORY_NUM));//指针加一，置顶模式
        editor.apply();
    }

    /**
     * Wipes every history slot and the pointer in the "save" file; the "profile" file is
     * untouched.
     */
    public static void clearHistory(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    /**
     * 保存对象
     */
    public static boolean saveObject(String params, String fileName) {
        boolean isSuccess = false;
        ObjectOutputStream out = null;
        FileOutputStream fos = null;
        try {
            fos = SqareApplication.mApp.openFileOutput(fileName, 0);
            out = new ObjectOutputStream(fos);
            out.writeObject(params);
            out.flush();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The empty catches also absorb the case where a stream was never opened because
                // an earlier step threw.
                out.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }

    /**
     * 读取对象
     */
    public static String readObject(String fileName) {
        // Returns null straight away when the file does not exist.
        if (!isExistDataCache(fileName))
            return null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        String params;
        try {
            fis = SqareApplication.mApp.openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            // The stored object is cast to String, matching what saveObject writes.
            params = (String) ois.readObject();
            return params;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // A file that can no longer be deserialized is deleted, so later reads return null
            // early.
            if (e instanceof InvalidClassException) {
                File data = SqareApplication.mApp.getFileStreamPath(fileName);
                data.delete();
            }
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        // Reached on every failure path, so callers get null for a missing, unreadable or invalid
        // file.
        return null;
    }

    /**
     * 判断缓存是否存在
     */
    public static boolean isExistDataCache(String cachefile) {
        boolean exist = false;
        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // place openFileOutput writes.
        File data = SqareApplication.mApp.getFileStreamPath(cachefile);
        if (data.exists())
            exist = true;
        return exist;
    }

    /**
     * 删除文件
     */
    public static void deleteDataCache(String cachefile) {
        File data = SqareApplication.mApp.getFileStreamPath(cachefile);
        if (data.exists())
            data.delete();
    }

    public static boolean loadHasShowPrivateAlert(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        // Returns false until the flag has been saved.
        return share.getBoolean(KEY_HAS_SHOW_PRIVATE_ALERT, false);
    }

    public static void saveHasShowPrivateAlert(Context context, boolean hasShow) {
        SharedPreferences settings = context.getSharedPreferences(FILE_COMMON, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_HAS_SHOW_PRIVATE_ALERT, hasShow);
        editor.apply();
    }

}
