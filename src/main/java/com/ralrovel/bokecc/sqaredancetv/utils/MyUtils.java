/*
 * Keeps small pieces of per-device state in SharedPreferences: daily display counts per welfare
 * position, the last product order, a counter for the new tab, and a search history of up to five
 * entries. Welfare records are WelfareShowTime objects serialized with a lazily created Gson. The
 * search history is stored as a JSON list through FastJsonUtils. isShowWelfare both answers and
 * records: it calls saveWelfare each time it returns true, so a separate saveWelfare call for the
 * same showing would count it twice.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.google.gson.Gson;
import com.ixdatia.datasdk.model.WelfareShowTime;

import java.util.ArrayList;
import java.util.List;

public class MyUtils {
    private volatile static MyUtils mInstance;
    private Gson gson;

    // 只加载一次，双重锁。 提供本类实例
    public static MyUtils getInstance() {
        if (mInstance == null) {  // 减少不必要的同步
            synchronized (MyUtils.class) {  // 同步块
                if (mInstance == null) { // 真正null  的时候，再实例
                    mInstance = new MyUtils();
                    // 步骤 1. 创建对象需要在堆空间上分配内存
                    // 步骤 2. 初始化对象
                    // 步骤 3. 把内存地址赋值给栈中的引用
                    // 由于编译器会进行指令重排，步骤2 和步骤3 可能会调换顺序。
                    // 所以此处用volatile修饰mInstance
                }
            }
        }
        return mInstance;
    }


    /**
     * 保存福利显示时间
     */
    public void saveWelfare(String position) {
        //判断是否保存当前时间存储
        String key = "KEY_SAVE_WELFARE" + position;
        // Each position has its own key; for example, position "home" uses "KEY_SAVE_WELFAREhome".
        String welfare = SharedPreferencesUtils.getString(SqareApplication.getAppContext(), key);
        if (TextUtils.isEmpty(welfare)) {
            //不存在
            WelfareShowTime showTime = new WelfareShowTime();
            showTime.setTimes(1);
            showTime.setCurDate(DateUtils.getDate());
            showTime.setPosition(position);
            String strJsonContent = getGson().toJson(showTime);
            SharedPreferencesUtils.saveString(SqareApplication.getAppContext(), key, strJsonContent);
        } else {
            //存在
            WelfareShowTime showTime = getGson().fromJson(welfare, WelfareShowTime.class);
            // The dates are compared as strings returned by DateUtils.getDate(), so the count
            // restarts at 1 as soon as that string changes.
            if (showTime.getCurDate().equals(DateUtils.getDate())) {
                showTime.setTimes(showTime.getTimes() + 1);
            } else {
                showTime.setCurDate(DateUtils.getDate());
                showTime.setTimes(1);
            }
            String strJsonContent = getGson().toJson(showTime);
            SharedPreferencesUtils.saveString(SqareApplication.getAppContext(), key, strJsonContent);
        }
    }

    /**
     * 是否显示福利(true:显示，false：不显示)
     *
     * @param position
     * @return
     */
    public boolean isShowWelfare(String position) {
        //判断是否保存当前时间存储
        String key = "KEY_SAVE_WELFARE" + position;
        String welfare = SharedPreferencesUtils.getString(SqareApplication.getAppContext(), key);
        if (TextUtils.isEmpty(welfare)) {
            //不存在
            saveWelfare(position);
            return true;
        } else {
            //存在
            WelfareShowTime showTime = getGson().fromJson(welfare, WelfareShowTime.class);
            if (showTime.getCurDate().equals(DateUtils.getDate())) {
                // Allows up to three showings per position per day. The first call stores times 1,
                // the second and third raise it to 2 and 3 and return true, and the fourth sees 3
                // and returns false without writing.
                if (showTime.getTimes() < 3) {
                    saveWelfare(position);
                    return true;
                } else {
                    return false;
                }
            } else {
                // A record from an earlier date is reset to 1 by saveWelfare, and the welfare is
                // shown.
                saveWelfare(position);
                return true;
            }
        }

    }

    /**
     * 产品id与上次保存的不同(或尚未保存)时保存新的id并返回true,相同则返回false
     *
     * @param context
     * @param productOrder
     * @return
     */
    public boolean isRefreshLoginAndPayByWxPub(Context context, String productOrder) {

        String welfare = SharedPreferencesUtils.getString(context.getApplicationContext(),
                "KEY_PRODUCT_ORDER");
        if (TextUtils.isEmpty(welfare)) {
            //没有产品id,说明是新购买
            SharedPreferencesUtils.saveString(context.getApplicationContext(),
                    "KEY_PRODUCT_ORDER", productOrder);
            return true;
        } else {
            if (welfare.equals(productOrder)) {
                //当前产品id没有更新,不用重新获取
                return false;
            } else {
                //当前产品id已更新,需要重新获取
                SharedPreferencesUtils.saveString(context.getApplicationContext(),
                        "KEY_PRODUCT_ORDER", productOrder);
                return true;
            }

        }

    }

    /**
     * 是否显示新入口
     * 存储内容为 日期(前10位) + 次数标记；每天最多显示一次，标记为2后不再显示
     *
     * @return
     */
    public boolean isShowNewTab() {
        // The check runs only when ChannelUtil.checkBSLPay() is true; otherwise nothing is read or
        // written.
        if (! ChannelUtil.checkBSLPay()) {
            return false;
        }
        String key = "KEY_NEW_TAB";
        String value = SharedPreferencesUtils.getString(SqareApplication.getAppContext(), key);
        if (TextUtils.isEmpty(value)) {
            //保存0
            SharedPreferencesUtils.saveString(key, DateUtils.getDate() + "0");
            return true;
        } else {
            // The stored value is the 10-character date followed by one digit, so substring(10,
            // 11) is the counter; this relies on DateUtils.getDate() returning exactly 10
            // characters.
            String lastY = value.substring(10, 11);
            LogUtil.e("Time " + lastY + "data" + value.substring(0, 10));
            if ("2".equals(lastY)) {
                return false;
            } else {
                String date = value.substring(0, 10);
                // Trace: the first call stores date+"0" and shows the tab, and later calls that
                // day return false. On a new day the digit becomes 1 and the tab shows; on another
                // new day the digit becomes 2 and it shows. After that every call returns false,
                // so the tab shows at most three times.
                if (!date.equals(DateUtils.getDate())) {
                    int y = Integer.parseInt(lastY);
                    y++;
                    SharedPreferencesUtils.saveString(key, DateUtils.getDate() + y);
                    return true;
                } else {
                    return false;
                }
            }
        }

    }

    /**
     * 搜索历史记录  仅最近使用5次
     *
     * @param searchWord
     */
    public void saveSearchHistoryData(String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            //无效内容,不保存
            return;
        } else {
            //保存
            List<String> history = getSearchHistory();
            if (history == null) {
                history = new ArrayList<>();
            }
            // A repeated word is ignored rather than moved to the end, so the order of the history
            // stays unchanged.
            if (!history.isEmpty()){
                for (String item : history) {
                    if (searchWord.equals(item)){
                        // 重复搜索 直接返回不保存
                        return;
                    }
                }
            }
            // Keeps at most five entries by dropping the oldest: [a,b,c,d,e] plus f becomes
            // [b,c,d,e,f].
            if (history.size() > 4) {
                //已满5个,移除最早的
                history.remove(0);
            }
            // 未重复 提交
            history.add(searchWord);
            String strJsonContent = FastJsonUtils.bean2Json(history);

            SharedPreferencesUtils.saveString("KEY_SEARCH_WORD", strJsonContent);
        }
    }
    /**
     * 清空历史搜索记录
     */
    public void clearSearchHistory(){
        // Stores an empty string, which getSearchHistory then reports as null.
        SharedPreferencesUtils.saveString("KEY_SEARCH_WORD","");
    }

    /**
     * 获取历史搜索记录
     */
    public List getSearchHistory(){
        String oldData = SharedPreferencesUtils.getString("KEY_SEARCH_WORD");
        // Returns null, not an empty list, when nothing is stored; saveSearchHistoryData handles
        // this by starting a new list.
        if (TextUtils.isEmpty(oldData)){
            return null;
        }
        return FastJsonUtils.json2List(oldData);
    }
    /**
     * Created on first use and shared by the welfare methods.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

}
