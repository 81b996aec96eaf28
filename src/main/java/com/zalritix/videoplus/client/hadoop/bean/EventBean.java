/*
 * Defines event payload types as static nested classes of one holder, each extending IEvent and
 * declaring its event's data as public fields. Callers fill the fields directly and then call
 * check(). check() reflects over the concrete class's own String fields and uses their NotNull and
 * LeastOne markers to decide whether the event is complete. The event classes share no state, and
 * each declares its own copy of common fields such as uuid, cid and pid. A change to one class's
 * fields or markers therefore does not carry over to any other class.
 */
package com.zalritix.videoplus.client.hadoop.bean;

import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * Holds no state of its own; it only groups the event classes, which are referenced as
 * EventBean.Startup, EventBean.Click and so on.
 */
public class EventBean {

    /**
     * Base for every event in this holder; it declares no fields, so its only role is to give each
     * subclass the reflective check().
     */
    public static abstract class IEvent {
        /**
         * Reads a field of this instance as text: null stays null, and any other value goes
         * through String.valueOf, so a String comes back as itself. setAccessible lets the read
         * work for non-public fields too.
         */
        private String getValue(Field field) {
            field.setAccessible(true);
            try {
                Object value = field.get(this);
                if (value == null) return null;
                return String.valueOf(value);
            } catch (IllegalAccessException e) {
                // On an access failure the stack trace is printed and null is returned. check()
                // treats that like an empty value, so a NotNull field that cannot be read fails
                // validation.
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Every String field marked @NotNull must be non-empty; if any String field is
         * marked @LeastOne, at least one of them must be non-empty.
         */
        public boolean check() {
            // Set when the class declares at least one LeastOne String field; if there are none,
            // the LeastOne rule does not apply.
            boolean isContainLeastOneAnnotation = false;
            // Set once any LeastOne field holds a non-empty value, and never reset afterwards.
            boolean isLeastOneValueNotEmpty = false;

            Class clazz = this.getClass();
            // getDeclaredFields returns only the fields declared by the concrete class, not
            // inherited ones, so fields added to IEvent or to an intermediate parent would not be
            // validated. Their order is unspecified, but the result does not depend on it.
            Field fields[] = clazz.getDeclaredFields();
            for (Field f : fields) {
                // Only String fields are validated; numeric fields such as Pull.result or
                // Startup.duration are never checked, whatever markers they carry.
                if (f.getType() != String.class) {
                    continue;
                }
                // NotNull is tested first, so a field carrying both markers is treated only as
                // NotNull. TextUtils.isEmpty is true for null and for the empty string, while a
                // string of spaces passes.
                if (f.getAnnotation(NotNull.class) != null) {
                    String val = getValue(f);
                    if (TextUtils.isEmpty(val)) {
                        // Returns at the first missing required field without looking at the rest.
                        return false;
                    }
                } else if (f.getAnnotation(LeastOne.class) != null) {
                    isContainLeastOneAnnotation = true;

                    String val = getValue(f);
                    if (!TextUtils.isEmpty(val)) {
                        isLeastOneValueNotEmpty = true;
                    }
                }
            }

            // Example with Click: widget_id "w1", uuid null and cid "42" gives true. The same
            // values with cid also null give false, because neither LeastOne field is set.
            // widget_id null gives false whatever the others hold. A class with no markers, such
            // as Login, always passes.
            if (isContainLeastOneAnnotation) {
                return isLeastOneValueNotEmpty;
            } else {
                return true;
            }
        }

    }

    /**********************************************************
     * 生命周期
     ********************************************************/

    public static class Startup extends IEvent {
        /**
         * The only required field; duration is an int, is not validated, and is 0 when never set.
         */
        @NotNull
        public String time; //启动时间（UTC时间）
        public int duration; //上次使用时长（单位：秒）
    }


    /**
     * Declares no marked fields, so check() always returns true for it. result is 0 when never
     * set, which per its comment reads as success.
     */
    public static class Login extends IEvent {
        public int result; //0-成功，1-失败
        public String remark; //说明，失败原因
    }

    /**********************************************************
     * 播出
     ********************************************************/

    public static class Playaction extends IEvent {
        public String uuid; //用户id
        /**
         * url, start_time and playid are the three required fields; every other field, uuid
         * included, may be empty.
         */
        @NotNull
        public String url; //系统播出的链接
        public int source; //播出链接来源
        @NotNull
        public String start_time; //步骤起始时间（UTC时间）
        public String cid; //节目id
        public String pid; //栏目id
        public String catg_id; //内容所在栏目id
        public String child_catg_id; //内容所在二级栏目id
        @NotNull
        public String playid; //播放流水号（整个播放步骤统一）
        public String ctype; //内容类型
        public String set_no;   //电视剧集数
        public String share_id; //分享id
        public String playbill_id;
        public String playbill_start_time;
        public String playbill_end_time;
    }

    /**
     * Same fields and the same required set as Playaction, declared separately, so an edit to one
     * does not affect the other.
     */
    public static class Openaction extends IEvent {
        public String uuid; //用户id
        @NotNull
        public String url; //系统播出的链接
        public int source; //播出链接来源
        @NotNull
        public String start_time; //步骤起始时间（UTC时间）
        public String cid; //节目id
        public String pid; //栏目id
        public String catg_id; //内容所在栏目id
        public String child_catg_id; //内容所在二级栏目id
        @NotNull
        public String playid; //播放流水号（整个播放步骤统一）
        public String ctype; //内容类型
        public String set_no;   //电视剧集数
        public String share_id; //分享id
        public String playbill_id;
        public String playbill_start_time;
        public String playbill_end_time;
    }

    /**
     * Repeats the Playaction fields but leaves url optional; only start_time and playid are
     * required. The added counters and totals are numeric and therefore never validated.
     */
    public static class Heartbeat extends IEvent {
        public String uuid; //用户id
        public String url; //系统播出的链接
        public int source; //播出链接来源
        @NotNull
        public String start_time; //步骤起始时间（UTC时间）
        public String cid; //节目id
        public String pid; //栏目id
        public String catg_id; //内容所在栏目id
        public String child_catg_id; //内容所在二级栏目id
        @NotNull
        public String playid; //播放流水号（整个播放步骤统一）
        public String ctype; //内容类型
        public String set_no;   //电视剧集数
        public String share_id; //分享id
        public String playbill_id;
        public String playbill_start_time;
        public String playbill_end_time;
        public String curr_time;
        public long curr_play_time_cost;
        public int curr_point;
        public int start_point;
        public String topic_id;
        public int total_number;
        public int total_time_cost;
        public long mobile_stream;
        public long wifi_stream;
    }

    /**
     * Like Heartbeat, url is optional here, and end_time is required in addition to start_time and
     * playid. The counters and durations are numeric and never validated, so a zero cannot be told
     * apart from an unset value.
     */
    public static class Playqos extends IEvent {
        public String uuid; //用户id
        public String url; //系统播出的链接
        public int source; //播出链接来源
        @NotNull
        public String start_time; //步骤起始时间（UTC时间）
        public String cid; //节目id
        public String pid; //栏目id
        public String catg_id; //内容所在栏目id
        public String child_catg_id; //内容所在二级栏目id
        @NotNull
        public String playid; //播放流水号（整个播放步骤统一）
        public String ctype; //内容类型
        public String set_no;   //电视剧集数
        public String share_id; //分享id
        public String playbill_id;
        public String playbill_start_time;
        public String playbill_end_time;
        @NotNull
        public String end_time; // 播放结束时间
        public String error_type;
        public String error_info;
        public int buffer_count;
        public int buffer_total_time_cost;
        public int seek_count;
        public long seek_total_time_cost;
        public int pause_count;
        public long pause_total_time_cost;
        public int load_time;
        public int start_point;
        public int end_point;
        public int total_time_cost;
        public long play_total_time_cost;
        public int total_number;
        public long mobile_stream;
        public long wifi_stream;
    }

    /**********************************************************
     * 浏览
     ********************************************************/
    public static class Resume extends IEvent {
        /**
         * Both visit_id and page_name must be non-empty; Pause requires the same pair.
         */
        @NotNull
        public String visit_id;
        @NotNull
        public String page_name;
    }

    public static class Pause extends IEvent {
        @NotNull
        public String visit_id;
        @NotNull
        public String page_name;
        /**
         * Not validated, and 0 when unset.
         */
        public long duration; // 该页停留时长(毫秒)
    }

    public static class Openapp extends IEvent {
        /**
         * The single field must be non-empty for check() to pass.
         */
        @NotNull
        public String c;
    }

    public static class Externalservice extends IEvent {
        /**
         * Stored as a String despite the numeric codes in its comment; check() accepts any
         * non-empty text, not only the listed values.
         */
        @NotNull
        public String type; //外部服务类型（1：飞信；2：mail)
    }

    public static class Pull extends IEvent {
        @NotNull
        public String rel_uid; // rel_uid是对应DM的regId（推送注册id）
        public int result; // 0-成功，1-失败
    }

    /**
     * Both rel_uid and time are required, and there is no LeastOne group.
     */
    public static class Control extends IEvent {
        @NotNull
        public String rel_uid;
        @NotNull
        public String time;
    }

    public static class Addfriend extends IEvent {
        @NotNull
        public String friend_phone; // 用于APP推送消息的对应字段，消息发送用户手机号
        public int result;
    }

    /**
     * Unlike Click, uuid and cid carry no LeastOne marker here, so only widget_id is required.
     */
    public static class Click_Hot extends IEvent {
        public String uuid;
        @NotNull
        public String widget_id; // 控件Id
        public String url; // 跳转url
        public String cid;
        public String pid;
    }

    public static class Click extends IEvent {
        /**
         * uuid and cid form the LeastOne group: at least one of them must be non-empty, together
         * with the required widget_id.
         */
        @LeastOne
        public String uuid; // 用户id
        @NotNull
        public String widget_id; // 控件ID
        @LeastOne
        public String cid; // 节目Id
        public String pid;
    }

    /**
     * Requires recid and widget_id plus at least one of uuid or cid; url is optional.
     */
    public static class Click_Kandan extends IEvent {

        @LeastOne
        public String uuid; // 用户id
        public String url; // 跳转url
        @NotNull
        public String recid;
        @NotNull
        public String widget_id; // 控件Id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
    }

    /**
     * Requires widget_id, catg_id and child_catg_id, plus at least one of uuid or cid.
     */
    public static class Click_Epg extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String catg_id;
        @NotNull
        public String child_catg_id;
    }

    /**
     * Requires widget_id, topic_id and url, plus at least one of uuid or cid.
     */
    public static class Click_Topic_Video extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String topic_id;
        @NotNull
        public String url;
    }

    /**
     * Has no LeastOne group, so check() passes as soon as widget_id and topic_id are non-empty.
     */
    public static class Click_Topic extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String topic_id;
        public String url;
    }

    public static class Click_Detail extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String widget_id; // 控件Id
        public String recid;
    }

    public static class Click_Home extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        public String url;
    }

    /**
     * key is required alongside widget_id and one of uuid or cid; sid is optional.
     */
    public static class Click_Search extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String key;
        public String sid;
    }

    /**
     * All five filter fields must be non-empty, the same set Filter requires, plus widget_id and
     * one of uuid or cid.
     */
    public static class Click_Filter extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String region;
        @NotNull
        public String period;
        @NotNull
        public String category;
        @NotNull
        public String classify;
        @NotNull
        public String sort;
        public String sid;
    }

    /**
     * source is a required String here, whereas in Share_Video and Payclick source is an unchecked
     * int.
     */
    public static class Collect_JieMu extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String source;
        public int type;
        public int result;
    }

    public static class Collect_Topic extends IEvent {
        @NotNull
        public String topic_id;
        @NotNull
        public String source;
        public int type;
        public int result;
    }

    /**
     * Declares no marked fields, so check() always returns true.
     */
    public static class Scancode extends IEvent {
        public int result;
        public String friend_uid;
        public String rel_uid;
        public int way;
        public String url;
        public int type;
    }

    public static class Screenmapping extends IEvent { //投屏埋点
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        /**
         * Required alongside at least one of uuid or cid.
         */
        @NotNull
        public String rel_uid; // rel_uid是对应DM的regId（推送注册id）
        public int result;
    }

    public static class Share_Video extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        /**
         * point is the only required field besides the uuid or cid group; the numeric fields are
         * not validated.
         */
        @NotNull
        public String point;
        public int source;
        public int type;
        public int way;
        public String share_id;
        public int result;
        public int time;
    }

    /**
     * Only url is required; everything else is numeric or optional.
     */
    public static class Share_Topic extends IEvent {
        @NotNull
        public String url;
        public int source;
        public int type;
        public int way;
        public String share_id;
        public int result;
    }

    /**
     * No marked fields, so check() always returns true.
     */
    public static class Share_Open extends IEvent {
        public int type;
        public int result;
        public String share_id; //落地页分享的share_id
    }

    public static class Message extends IEvent {
        public int type; //消息类型：1、收藏；2、预约；3、推荐；4、局域网；5、观看历史；6、副屏；7、投票
        public int result; // 0-成功，1-失败
        public String pid;
        /**
         * The LeastOne group sits after the numeric fields, but field position has no effect on
         * the result.
         */
        @LeastOne
        public String uuid;
        @LeastOne
        public String cid;
    }

    /**
     * Has only the LeastOne group and no NotNull fields, so it passes as soon as uuid or cid is
     * non-empty; Videopay and TrySee follow the same rule.
     */
    public static class Payclick extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        public int source;
        public int type;
    }

    public static class Videopay extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        public int source;
        public int type;
        public int result;
    }

    public static class TrySee extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        public int source;
    }

    public static class Expose_Epg extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        /**
         * Any non-empty text passes check(); the values listed in its comment are not enforced.
         */
        @NotNull
        public String from; // no/pre/next
        @NotNull
        public String catg_id;
        @NotNull
        public String child_catg_id;
    }

    public static class Expose_Topic extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String topic_id;
        @NotNull
        public String url;
        @NotNull
        public String from;
    }

    public static class Expose_Detail extends IEvent {
        @LeastOne
        public String uuid; // 用户id
        @LeastOne
        public String cid; // 节目Id
        public String pid;
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String from;
    }

    /**
     * cid is plainly required here, not part of a LeastOne group as in Click.
     */
    public static class Recdelete extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String recid;
        @NotNull
        public String cid;
    }

    public static class Expose_Kandan extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String from; // no/pre/next
        @NotNull
        public String recid;
    }

    public static class Expose extends IEvent {
        @NotNull
        public String widget_id; // 控件Id
        @NotNull
        public String from; // no/pre/next
    }

    /**
     * Only key is required; input_model is numeric and unchecked.
     */
    public static class Search extends IEvent {
        public String sid;
        public int input_model;
        @NotNull
        public String key;
    }

    /**
     * All five of region, period, category, classify and sort must be non-empty; sid is optional.
     */
    public static class Filter extends IEvent {
        public String sid;

        @NotNull
        public String region;
        @NotNull
        public String period;
        @NotNull
        public String category;
        @NotNull
        public String classify;
        @NotNull
        public String sort;
    }

}
