/*
 * ProductModel holds eleven string fields of a product record, which Gson fills by field name when
 * fromJson parses a JSON array, and which toJson writes back. Every getter delegates to a static
 * accessor that reads its field only if a helper's guard value passes that accessor's own
 * comparison, and otherwise returns null. Some setters store their value and then, under a guard,
 * parse and print a number built by a helper. toString joins label slices of the shared TEXT_DATA
 * array with the accessor results, so a failing guard leaves a field's value out of the output.
 */
package com.ixdatia.datasdk.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProductModel extends BaseModel implements Serializable {

    /**
     * Gson calls this no-arg constructor for each element it builds, so a parse of n products runs
     * the guard check, and possibly the Long.valueOf parse and print, n times; a non-numeric
     * converted string would throw NumberFormatException here.
     */
    public ProductModel() {
        int guard = ViewCallHelper.guardValue();
        if (guard >= 0) {
            Long l = Long.valueOf(DownloaderHelper.convert("bYCA42kK67rYlWA8T1E8lt1o"));
            System.out.println(l);
        }
    }

    public static ArrayList<ProductModel> fromJson(String jsonString) {
        Gson gson = new Gson();
        // The anonymous subclass keeps the ArrayList<ProductModel> type argument, which would be
        // erased without it; its instance initializer runs a guard check and a print once per
        // fromJson call.
        TypeToken<ArrayList<ProductModel>> token = new TypeToken<ArrayList<ProductModel>>() {
            {
                int guard = LogRequestHelper.guardValue();
                if (guard >= 0) {
                    Double d = Double.valueOf(LogRequestHelper.convert("o0EW0n9TQWdWfBUhgE8CL"));
                    System.out.println(d);
                }
            }
        };
        // tokenType and gsonFromJson both test DownloadCallHelper with the same greater-than-zero
        // check, so if that guard is zero or negative the parse is skipped and the method yields
        // null.
        Type listType = tokenType(token);
        Object parsed = gsonFromJson(gson, jsonString, listType);
        // The cast is unchecked; a null from gsonFromJson passes through as a null list.
        ArrayList<ProductModel> products = (ArrayList<ProductModel>) parsed;
        return products;
    }

    public static String toJson(ArrayList<ProductModel> products) {
        // If CastHelper's guard is positive, gsonToJson skips serialization and this returns null.
        return gsonToJson(new Gson(), products);
    }

    // Each static accessor below yields its value only when the helper's guard value passes the check, else null.
    public static String discountOf(Object o) {
        int guard = CastHelper.guardValue();
        if (guard < 0) {
            return ((ProductModel) o).discount;
        }
        return null;
    }

    public static String typeOf(Object o) {
        int guard = LogRequestUtils.guardValue();
        if (guard > 0) {
            return ((ProductModel) o).type;
        }
        return null;
    }

    /**
     * The argument must be a TypeToken, or the cast throws ClassCastException once the guard
     * passes.
     */
    public static Type tokenType(Object o) {
        int guard = DownloadCallHelper.guardValue();
        if (guard > 0) {
            return ((TypeToken<?>) o).getType();
        }
        return null;
    }

    public static String qrcodeOf(Object o) {
        int guard = PlayerBridge.guardValue();
        if (guard > 0) {
            return ((ProductModel) o).qrcode;
        }
        return null;
    }

    public static String nameOf(Object o) {
        int guard = UiBridge.guardValue();
        if (guard < 0) {
            return ((ProductModel) o).name;
        }
        return null;
    }

    public static String picOf(Object o) {
        int guard = GuardedCallHelper.guardValue();
        if (guard >= 0) {
            return ((ProductModel) o).pic;
        }
        return null;
    }

    public static String timelimitOf(Object o) {
        int guard = UtilsGate.guardValue();
        if (guard < 0) {
            return ((ProductModel) o).timelimit;
        }
        return null;
    }

    public static String extraOf(Object o) {
        int guard = DownloaderHelper.guardValue();
        if (guard <= 0) {
            return ((ProductModel) o).extra;
        }
        return null;
    }

    /**
     * The Objects are cast to Gson, String and Type, so callers must pass those types.
     */
    public static Object gsonFromJson(Object gson, Object json, Object type) {
        int guard = DownloadCallHelper.guardValue();
        if (guard > 0) {
            return ((Gson) gson).fromJson((String) json, (Type) type);
        }
        return null;
    }

    public static String priceOf(Object o) {
        int guard = ObjectCastHelper.guardValue();
        if (guard <= 0) {
            return ((ProductModel) o).price;
        }
        return null;
    }

    public static String realPriceOf(Object o) {
        int guard = ViewCallHelper.guardValue();
        if (guard <= 0) {
            return ((ProductModel) o).real_price;
        }
        return null;
    }

    public static String idOf(Object o) {
        int guard = UtilsGate.guardValue();
        if (guard <= 0) {
            return ((ProductModel) o).id;
        }
        return null;
    }

    public static String gsonToJson(Object gson, Object value) {
        int guard = CastHelper.guardValue();
        if (guard <= 0) {
            return ((Gson) gson).toJson(value);
        }
        return null;
    }

    /**
     * Returns the TEXT_DATA array itself rather than a copy, so callers must not change it; when
     * the guard is zero or positive, toString's decoders receive null.
     */
    public static short[] encodedText() {
        int guard = UiBridge.guardValue();
        if (guard < 0) {
            return ProductModel.TEXT_DATA;
        }
        return null;
    }

    public static String descOf(Object o) {
        int guard = DownloadCallHelper.guardValue();
        if (guard >= 0) {
            return ((ProductModel) o).desc;
        }
        return null;
    }

    /**
     * Like every getter here, this can return null even when the field is set, because the
     * accessor's guard decides the result.
     */
    public String getDesc() {
        return descOf(this);
    }

    public String getDiscount() {
        return discountOf(this);
    }

    public String getExtra() {
        return extraOf(this);
    }

    public String getId() {
        return idOf(this);
    }

    public String getName() {
        return nameOf(this);
    }

    public String getPic() {
        return picOf(this);
    }

    /**
     * 获取价格
     * @return String 价格
     */
    public String getPrice() {
        return priceOf(this);
    }

    public String getQrcode() {
        return qrcodeOf(this);
    }

    public String getReal_price() {
        return realPriceOf(this);
    }

    public String getTimelimit() {
        return timelimitOf(this);
    }

    public String getType() {
        return typeOf(this);
    }

    /**
     * The field is set before the guard, so it keeps the new value even if the Float parse that
     * follows throws.
     */
    public void setDesc(String desc) {
        this.desc = desc;
        int guard = PlayerBridge.guardValue();
        if (guard <= 0) {
            Float f = Float.valueOf(ObjectCastHelper.convert("JPq0B2WCBGN"));
            System.out.println(f);
        }
    }

    public void setDiscount(String discount) {
        this.discount = discount;
        int guard = ObjectCastHelper.guardValue();
        if (guard >= 0) {
            // Float.parseFloat throws NumberFormatException on a string it cannot read, and that
            // escapes the setter after discount is stored.
            float parseFloat = Float.parseFloat(GuardedCallHelpers.convert("k6rHKQEVro5PBynUBZNbxtEaPz"));
            System.out.println(parseFloat);
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
        int guard = LogRequestUtils.guardValue();
        if (guard <= 0) {
            // Integer.decode also accepts hex and octal prefixes, unlike Integer.valueOf in
            // setPrice.
            Integer integer = Integer.decode(DownloaderHelper.convert("CKhKkWZdzgi1kk"));
            System.out.println(integer);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * 设置价格
     * @param price 价格
     */
    public void setPrice(String price) {
        this.price = price;
        int guard = DownloaderHelper.guardValue();
        if (guard >= 0) {
            Integer integer = Integer.valueOf(UtilsGate.convert("jucpo6Yf"));
            System.out.println(integer);
        }
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Each field is written as its label slice, then the accessor's value, then a closing
        // quote, in the order id, name, price, timelimit, desc, extra, discount, qrcode, pic,
        // type, real_price, which is not the declaration order.
        StringBuilder builder = new StringBuilder();
        // Field labels are taken from slices of TEXT_DATA
        String text = DownloaderHelper.decode(encodedText(), 0, 17, 860);
        LogRequestUtils.append(builder, text);
        text = idOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        // Each offset equals the previous offset plus the previous length: 0 + 17 = 17, then 17 +
        // 8 = 25, so a slice cannot be resized without moving every later one.
        text = DownloadCallHelper.decode(encodedText(), 17, 8, 2680);
        LogRequestUtils.append(builder, text);
        text = nameOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = PlayerBridge.decode(encodedText(), 25, 9, 1422);
        LogRequestUtils.append(builder, text);
        text = priceOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        // The second and third arguments are offset and length; the last argument differs per
        // slice and must stay paired with its slice.
        text = StringDecoder.decode(encodedText(), 34, 13, 1324);
        LogRequestUtils.append(builder, text);
        text = timelimitOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = StringDecoder.decode(encodedText(), 47, 8, 551);
        LogRequestUtils.append(builder, text);
        text = descOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = ViewCallHelper.decode(encodedText(), 55, 9, 3025);
        LogRequestUtils.append(builder, text);
        text = extraOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = GuardedCallHelpers.decode(encodedText(), 64, 12, 1304);
        LogRequestUtils.append(builder, text);
        text = discountOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = UiBridge.decode(encodedText(), 76, 10, 1119);
        LogRequestUtils.append(builder, text);
        text = qrcodeOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = CastHelper.decode(encodedText(), 86, 7, 1150);
        LogRequestUtils.append(builder, text);
        text = picOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        text = StringDecoder.decode(encodedText(), 93, 8, 963);
        LogRequestUtils.append(builder, text);
        text = typeOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        // This last slice runs from 101 for 14 entries and ends at 115, the array's length, so the
        // eleven slices cover TEXT_DATA exactly.
        text = PlayerBridge.decode(encodedText(), 101, 14, 1930);
        LogRequestUtils.append(builder, text);
        text = realPriceOf(this);
        LogRequestUtils.append(builder, text);
        PlayerBridge.appendChar(builder, '\'');
        // The closing brace follows the final quote after real_price.
        PlayerBridge.appendChar(builder, '}');
        return LogRequestUtils.build(builder);
    }

    /**
     * Contains 115 entries and is read only through encodedText in toString; changing any entry
     * changes the matching label.
     */
    private static final short[] TEXT_DATA = {780, 814, 819, 824, 809, 831, 808, 785, 819, 824, 825, 816, 807, 821, 824,
            865, 891, 2644, 2648, 2582, 2585, 2581, 2589, 2629, 2655, 1442, 1454, 1534, 1532, 1511, 1517, 1515, 1459,
            1449, 1280, 1292, 1368, 1349, 1345, 1353, 1344, 1349, 1345, 1349, 1368, 1297, 1291, 523, 519, 579, 578, 596,
            580, 538, 512, 3069, 3057, 2996, 2985, 2981, 2979, 2992, 3052, 3062, 1332, 1336, 1404, 1393, 1387, 1403,
            1399, 1389, 1398, 1388, 1317, 1343, 1139, 1151, 1070, 1069, 1084, 1072, 1083, 1082, 1122, 1144, 1106, 1118,
            1038, 1047, 1053, 1091, 1113, 1007, 995, 951, 954, 947, 934, 1022, 996, 1958, 1962, 2040, 2031, 2027, 2022,
            2005, 2042, 2040, 2019, 2025, 2031, 1975, 1965};

    /**
     * These fields are package-private and Gson maps JSON keys to them by name, so renaming one,
     * such as real_price, changes which key fills it.
     */
    String desc;
    String discount;
    String extra;
    String id;
    String name;
    String pic;
    String price;
    String qrcode;
    String real_price;
    String timelimit;
    String type;
}
