/*
 * Converts between JSON text and Java objects, either through one lazily created Gson with
 * ItemTypeAdapterFactory registered, or through org.json for flat string maps. getInstance creates
 * the singleton under a class lock, and the instance methods fromJson, fromJsonArray and toJson
 * read its Gson through gsonOf. jsonToList and jsonToMap are static and need no instance; they
 * turn every value into a string and fall back to an empty collection when parsing fails. The
 * one-line static helpers below the divider wrap casts and Gson calls that take Object arguments.
 */
package com.ixdatia.datasdk.GsonTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapterFactory;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson处理
 */
public class JsonHelper {

    /**
     * Built once in the constructor and not reassigned in this class, so every caller of the
     * instance methods shares the same configured Gson.
     */
    private Gson mGson;

    /**
     * volatile, so a thread that sees a non-null value from the unlocked check in getInstance also
     * sees a fully constructed instance.
     */
    private static volatile JsonHelper mInstance;

    // Encoded string table, decoded at the use sites
    private static final short[] shorts = {2427, 2400, 2425, 2425, 2797, 2806, 2799, 2799};

    private JsonHelper() {
        // The factory is registered before create() because a Gson built from the builder does not
        // pick up later registrations.
        mGson = buildGson(registerFactory(new GsonBuilder(), new ItemTypeAdapterFactory()));
    }

    /**
     * 返回Gson实例
     */
    public static Gson getGson() {
        return gsonOf(DownloadCallHelper.currentHelper());
    }


    /**
     * Double-checked locking: the first check avoids the lock once the instance exists, and the
     * second, inside the class lock, stops two threads that both saw null from each building one.
     */
    public static JsonHelper getInstance() {
        if (currentInstance() != null) {
            return currentInstance();
        } else {
            synchronized (JsonHelper.class) {
                if (currentInstance() != null) {
                    return currentInstance();
                } else {
                    mInstance = new JsonHelper();
                    return currentInstance();
                }
            }
        }
    }

    /**
     * Parses a JSON array of objects into one map per element, in array order. A blank string
     * gives an empty list. Any exception while parsing discards the rows already collected and
     * returns an empty list.
     */
    public static ArrayList<HashMap<String, String>> jsonToList(String s) {

        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        if (!PlayerBridge.isBlank(s)) {

            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < CastHelper.lengthOf(jsonArray); i++) {

                    JSONObject jsonObj = DownloadCallHelper.getObject(jsonArray, i);

                    HashMap<String, String> resultMap = new HashMap<String, String>();

                    Iterator iterator = GuardedCallHelper.keysOf(jsonObj);
                    while (LogRequestHelper.hasNextKey(iterator)) {
                        String key = CastHelper.asString(GuardedCallHelper.nextKey(iterator));
                        String value = DownloaderHelper.stringOf(jsonObj, key);

                        // 判断为空，尽量避免空指针异常
                        if (value == null || LogRequestUtils.startsWith(value, GuardedCallHelpers.decodeShorts(shortTable(), 0, 4, 2325))) {
                            // Reached when the value is null or starts with the prefix decoded
                            // from the first four entries of the short table; in both cases the
                            // map stores an empty string instead.
                            value = GuardedCallHelpers.emptyString();
                        }

                        ViewCallHelper.putValue(resultMap, key, value);
                    }

                    ObjectCastHelper.addItem(list, resultMap);
                }
            } catch (Exception exception) {
                GuardedCallHelper.logError(exception);
                // Replacing the list rather than keeping it means results from earlier elements
                // are never returned after a failure.
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * Applies the same per-key conversion as jsonToList to a single JSON object. Only
     * JSONException is caught here, so other exceptions reach the caller.
     */
    public static HashMap<String, String> jsonToMap(String s) {

        HashMap<String, String> returnMap = new HashMap<String, String>();

        if (!PlayerBridge.isBlank(s)) {

            try {
                JSONObject jsonObject = new JSONObject(s);

                Iterator iterator = GuardedCallHelper.keysOf(jsonObject);
                while (LogRequestHelper.hasNextKey(iterator)) {
                    String key = CastHelper.asString(GuardedCallHelper.nextKey(iterator));
                    String value = DownloaderHelper.stringOf(jsonObject, key);

                    // 判断为空，尽量避免空指针异常
                    if (value == null || LogRequestUtils.startsWith(value, PlayerBridge.decryptShorts(shortTable(), 4, 4, 2691))) {
                        // Here the prefix comes from the last four entries of the short table,
                        // decoded with a different key than in jsonToList.
                        value = GuardedCallHelpers.emptyString();
                    }

                    ViewCallHelper.putValue(returnMap, key, value);
                }

            } catch (JSONException exception) {
                ObjectCastHelper.logError(exception);
                returnMap = new HashMap<>();
            }
        } else {
            returnMap = new HashMap<>();
        }


        return returnMap;
    }


    /**
     * Describes the type List<clazz> so Gson can read a JSON array into a typed list: for clazz
     * DataInfo it stands for List<DataInfo>, with List as raw type, DataInfo as the single type
     * argument and no owner type.
     */
    private class ParameterizedTypeImpl implements ParameterizedType {

        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            this.clazz = clz;
        }

        public static Class clazzOf(Object type) {
            return ((ParameterizedTypeImpl) type).clazz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazzOf(this)};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }


    //------------------------------------------------------
    public static Gson gsonOf(Object helper) {
        // Casts its argument, so passing anything other than a JsonHelper throws
        // ClassCastException.
        return ((JsonHelper) helper).mGson;
    }


    public static Gson buildGson(Object builder) {
        return ((GsonBuilder) builder).create();
    }


    public static String toJsonString(Object gson, Object src) {
        return ((Gson) gson).toJson(src);
    }

    public static short[] shortTable() {
        return shorts;
    }

    public static JsonNull nullElement() {
        return JsonNull.INSTANCE;
    }

    public static String toJsonElement(Object gson, Object element) {
        return ((Gson) gson).toJson((JsonElement) element);
    }

    public static JsonHelper currentInstance() {
        return mInstance;
    }

    public static GsonBuilder registerFactory(Object builder, Object factory) {
        return ((GsonBuilder) builder).registerTypeAdapterFactory((TypeAdapterFactory) factory);
    }

    public static Object fromJsonWithType(Object gson, Object json, Object type) {
        // Casts json to String, so only text input is accepted; Gson returns null when that string
        // is null.
        return ((Gson) gson).fromJson((String) json, (Type) type);
    }

    /**
     * 获取JSON对应的Bean类对象
     */
    public <T> T fromJson(String jsonString, Class<T> cls) {
        Gson gson = gsonOf(this);
        return (T) fromJsonWithType(gson, jsonString, cls);
    }

    public <T> T fromJson(String jsonString, Type type) {
        Gson gson = gsonOf(this);
        return (T) fromJsonWithType(gson, jsonString, type);
    }


    /*
    * 这个比较难理解，在JSON中获取对应的JSONArray对象的时候，在Gson中就不能用数组的类型，要用list的类型
    * List<DataInfo> list =   gson.fromJson(jsonArray, new TypeToken<List<DataInfo>>(){}.getType());
    * */
    public <T> List<T> fromJsonArray(String jsonString, Class<T> cls) {
        List<T> list = null;
        Gson gson = gsonOf(this);
        // If gson is null, the method returns null rather than an empty list.
        if (gson != null) {
            //生成List<T> 中的 List<T>
            Type type = new ParameterizedTypeImpl(cls);
            list = (List<T>) fromJsonWithType(gson, jsonString, type);
        }
        return list;
    }

    public String toJson(Object src) {
        String gsonString;
        if (src == null) {
            // Gson writes JsonNull as the text null, so a null source still yields valid JSON.
            gsonString = toJsonElement(gsonOf(this), nullElement());
        } else {
            gsonString = toJsonString(gsonOf(this), src);
        }
        return gsonString;
    }


}
