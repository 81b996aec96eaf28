/*
 * Holds the string keys that name fields in user-behavior data, kept as compile-time constants on
 * one object so every caller uses the same spelling for each field. Nothing here runs or holds
 * state, and no call order applies. Each constant is only a name for its literal. Several
 * constants in different groups share the same literal, so the literal decides which field a
 * caller fills, not the constant name.
 */
package com.pelraren.userbehavior.constant

/**
 * An object with only const vals needs no setup. Each reference is replaced by its literal when
 * the calling code is compiled, so a changed value takes effect only in code recompiled against
 * this object.
 */
object UserBehaviorConstant {
    /**
     * 短传数据
     */
    const val LOG = "log" //内容
    const val DEPTH = "depth"
    /**
     * Shares the literal file_type with APP_MANAGER_FILE_TYPE, so both constants address one
     * field.
     */
    const val FILE_TYPE = "file_type" //文件类型
    const val LENGTH = "length" //文件长度
    const val EXT = "ext" //其他参考值

    /**
     * 用户信息
     */
    const val ALIAS = "alias"

    /**
     * 设备信息
     */
    const val DEVICE_SERIAL_NUMBER = "device_serial_number"
    const val DEVICE_CLASS = "device_class"
    const val DEVICE_TYPE = "device_type"
    const val DEVICE_PRODUCT_ID = "device_product_id"
    const val DEVICE_PRODUCT_NAME = "device_product_name"
    const val DEVICE_MANUFACTURER_NAME = "device_manufacturer_name"
    /**
     * The literal matches the constant name letter for letter. Changing either spelling renames
     * the field in every record built from this constant.
     */
    const val DEVICE_VERDOR_ID = "device_verdor_id"
    const val SESSION_ID = "session_id"
    const val DEVICE_NAME = "device_name"
    const val DEVICE_VERSION = "device_version"
    const val PROTOCAL = "protocal"
    const val VER_CODE = "ver_code"
    const val VER_NAME = "ver_name"

    /**
    公共用的key
     */
    const val ID = "id"
    /**
     * The literals name and id are generic and are shared by any group that uses them, so two
     * different facts written under NAME in one keyed structure overwrite each other.
     */
    const val NAME = "name"
    const val SETTING_NAME = "setting_name"
    const val PAGE = "page"
    const val SUB_PAGE = "sub_page"
    /**
     * CHILD_VALUE has the same literal value, so the two constants are interchangeable as keys.
     */
    const val VALUE = "value"
    /**
     * APP_MANAGER_TYPE and ARTMODE_TYPE also resolve to type, so all three fill the same field.
     */
    const val TYPE = "type"
    const val STATUS = "status"
    const val TEMP = "temp"
    const val QUERY_KEY = "query_key"

    /**
    首页
     */
    const val SOURCE_ID = "source_id"
    const val SOURCE_NAME = "source_name"
    //副标题
    const val BANNER_NAME = "banner_name"
    //网络配置跳过
    const val NETWORK_CONFIG_SKIPPED = "network_config_skipped"

    /**
    模块分类
     */
    const val ITEM_LIST = "item_list"
    const val ITEM_ID = "item_id"
    const val ITEM_TYPE = "item_type"

    /**
    用户属性
     */
    const val USER_UID = "uid"
    const val USER_NAME = "uname"
    /**
     * Unlike most keys here, this literal is camel case. Keys match as exact strings, so the
     * capital letter must stay.
     */
    const val USER_VIP_INFO = "vipInfo"

    /**
     * 首页布局
     */
    const val NAV_HOME = "home"
    const val NAV_STATE_LIST = "state"


    /**
     * 搜索
     */
    const val SUGGEST_WORDS_LIST = "suggest_words_list"
    const val ANTHOLOGY_ID = "anthology_id"
    const val DETAIL_PAGE_TYPE = "detail_page_type"
    const val RESOURCE_ID = "resource_id"
    const val FROM_QUERY_KEY = "from_query_key"
    const val VIEWED_WORDS = "viewed_words"
    const val SUGGEST_TYPE = "suggest_type"
    const val FROM_SUGGEST_WORD = "from_suggest_word"
    const val FILTER = "filter"
    const val RESULT_LENGTH = "result_length"
    const val RESULTS_LIST = "results_list"
    const val RESOURCE_CATEGORY = "resource_category"
    const val RESOURCE_NAME = "resource_name"
    const val RESOURCE_AGG_ID = "resource_agg_id"
    const val RESOURCE_AGG_ID_TYPE = "resource_agg_id_type"
    const val RESULT_NO = "result_no"
    /**
     * The literal is is_preset_filter, not the constant name. Search for the literal when tracing
     * where this field is read.
     */
    const val IS_PARENT_FILTER = "is_preset_filter"
    const val SUBJECT_ID = "subject_id"
    const val PRICE = "price"
    const val TO = "to"
    const val RESULT_TYPE = "result_type"
    const val GOTO_RESULT_FROM = "goto_result_from"


    /**
    影视行为
     */
    const val COUNT_DOWN = "countdown"
    const val CONFIG_MODE = "config_mode"
    /**
     * These two literals are upper case, unlike the lower-case parameter keys around them. Case is
     * part of the key, so they must not be lowered.
     */
    const val IOT_START_CONNECT = "IOT_START_CONNECT"
    const val IOT_CONNECT_SUCCESS = "IOT_CONNECT_SUCCESS"

    const val CLICK_BUTTON = "click_button"
    const val JUMP_URL = "jump_url"

    const val FILECEVENT_NEWUI = "filecevent_newui"
    /**
     * The mixed case of Temp_newui and AppReorder is part of the key and must be kept as written.
     */
    const val TEMP_NEWUI = "Temp_newui"
    const val APP_REORDER = "AppReorder"

    /**
     * 视频行为
     */
    const val VIDEO_NAME = "vd_name"
    const val VIDEO_ID = "vd_id"
    const val VIDEO_ICON_URL = "vd_iconurl"
    const val VIDEO_CHILD_ID = "vd_childid"
    const val VIDEO_TYPE = "vd_type"
    /**
     * VIDEO_TIME and VD_TIME are both vd_time, and VIDEO_LENGTH and VD_LENGTH are both vd_length.
     * For example, putting VIDEO_TIME = 5 and then VD_TIME = 7 into one map leaves only 7 under
     * vd_time.
     */
    const val VIDEO_TIME = "vd_time"
    const val VIDEO_LENGTH = "vd_length"
    const val VD_TIME = "vd_time"
    const val VD_LENGTH = "vd_length"
    const val VIEW_DURATION = "view_duration"
    /**
     * HISTORY_SOURCE also resolves to source, so both constants fill one field.
     */
    const val SOURCE = "source"
    const val SOURCE_TYPE = "source_type"
    const val POSITION = "position"
    /**
     * Of the PLAYER_4K_ keys, only event_type and buffer_time are distinct. PLAYER_4K_SOURCE_TYPE
     * and PLAYER_4K_POSITION reuse source_type and position from the constants just above.
     */
    const val PLAYER_4K_EVENT_TYPE = "event_type"
    const val PLAYER_4K_SOURCE_TYPE = "source_type"
    const val PLAYER_4K_POSITION = "position"
    const val PLAYER_4K_BUFFER_TIME = "buffer_time"
    const val PLAYBACK_SPEED = "playback_speed"

    /**
     * 设置行为
     */
    const val TITLE = "title"
    const val MSG_TITLE = "msg_title"
    const val MSG_TYPE = "msg_type"
    const val DEL_TYPE = "del_type"
    const val RSSI = "rssi"
    const val BSSID = "bssid"
    const val ACCOUNT = "account"
    const val ACTION = "action"
    const val ACCT_TYPE = "acct_type"
    const val BOND_STATE = "bond_state"
    /**
     * The literal starts with prev_ while the constant name starts with PRE_. It pairs with
     * bond_state above as the earlier and current value.
     */
    const val PRE_BOND_STATE = "prev_bond_state"
    const val TUTORIAL_SESSION_LENGTH =  "tutorial_session_length"
    const val SKIP_INTRO_TRAILER = "skip_intro_trailer"

    /**
     * 遥控器
     */
    const val REMOTE_NAME = "remote_name"
    const val REMOTE_VER = "remote_ver"
    const val BUTTON = "button"

    /**
     * 切换主题行为
     */
    const val CHILD_VERSION_CODE = "child_ver_code"
    const val CURR_THEME = "curr_theme"
    /**
     * This theme pair uses pre_, while the bond, grade, setting and order pairs use prev_. The two
     * prefixes yield different keys and cannot be swapped.
     */
    const val PRE_THEME = "pre_theme"

    const val ACTION_TYPE = "action_type"
    const val KEYPAD_TONE_SETTING = "keypad_tone_setting"


    /**
     * 儿童版
     */
    const val CHILD_SEX = "sex"
    const val CHILD_YEAR = "year"
    const val CHILD_BRON_MONTH = "born_month"
    const val CHILD_BRON_YEAR = "born_year"
    /**
     * Same literal as DURATION, and CHILD_VALUE below matches VALUE, so child records share these
     * fields with general ones.
     */
    const val CHILD_DURATION = "duration"
    const val CHILD_VALUE = "value"
    const val LAST_FOCUS = "last_focus"
    const val PURCHASE_TYPE = "purchase_type"
    const val CHILD_VOICE_SWITCH = "voice_switch"
    const val HDMI_LIST = "hdmi_list"
    const val NON_CHANGBA_BUTTON = "non_changba_button"
    const val DELETE_TYPE = "delete_type"
    const val PARENT_ID = "parent_id"
    const val PARENT_TYPE = "parent_type"
    /**
     * Only the constant carries the CHILD_ prefix. The key itself is lock_time.
     */
    const val CHILD_LOCK_TIME = "lock_time"

    /**
     * LAN
     */
    const val LAN = "lan"
    const val PELRAREN_ACCOUNT_SIGNED_IN = "pelraren_account_signed_in"
    const val USB_LIST = "usb_list"
    /**
     * APP_MANAGER_MODE resolves to the same mode literal.
     */
    const val MODE = "mode"

    /**
     * 通用型
     */
    const val EDUCATION = "education"

    /**
     * 设置页面
     */
    const val HISTORY_SOURCE = "source"
    const val EYE_CARE_SETTING = "eye_care_setting"
    const val BRIGHTNESS_SETTING = "brightness_setting"
    const val AUTO_MODE = "auto_mode"
    const val HOTSPOT = "hotspot"
    const val AUTO_ON_STARTUP = "auto_on_startup"
    const val ZOOM_SETTING = "zoom_setting"
    const val FOCUS_SETTING = "focus_setting"
    const val TRIED_FOCUS = "tried_focus"
    const val CURR_GRADE = "curr_grade"
    const val PREV_GRADE = "prev_grade"
    const val KEYSTONE_CORRECT_SETTING = "keystone_correct_setting"
    const val TRIED_KEYSTONE_CORRECTION = "tried_keystone_correction"
    const val AUTO_UPDATE_SETTING = "auto_update_setting"
    const val READ_TYPE = "read_type"
    /**
     * The SYSTEM_ prefix exists only in the constant names. The emitted keys are target_ver,
     * download_finish and full_update.
     */
    const val SYSTEM_TARGET_VERSION = "target_ver"
    const val SYSTEM_DOWNLOAD_FINISH = "download_finish"
    const val SYSTEM_FULL_UPDATE = "full_update"
    const val KEYSTONE_CORRECT_OFFSET_SETTING = "keystone_correct_offset_setting"
    const val AUTO_ADJUST_PROJECT_AREA = "auto_adjust_project_area"
    const val LAST_BACKUP_TIME = "last_backup_time"
    const val LAST_RESTORE_TIME = "last_restore_time"
    const val CONTROL = "control"
    const val SOUND_TRACK = "sound_track"
    const val SOUND_OUT = "sound_out"
    /**
     * The literal lmenu differs from the constant name. Search for the literal, not the name, when
     * tracing this key.
     */
    const val CLAUNCHER_MENU = "lmenu"
    const val CLAUNCHER_TITLE = "title"
    const val VIDEO_ACTION = "video_action"
    const val CHANNEL = "channel"
    /**
     * Same literal as TIME, so launcher timing and the general time field are one key.
     */
    const val LAUNCHER_TIME = "time"
    const val AUTO_WHEN_MOVED = "auto_when_moved"
    const val FOCUS_WHEN_MOVED = "focus_when_moved"
    const val APP_AUTO_UPDATE = "app_auto_update"
    const val ATMOS_ID = "atmos_id"
    const val ATMOS_NAME = "atmos_name"
    /**
     * The literal is aspect_ratio even though the constant name reads TATIO.
     */
    const val ASPECT_TATIO = "aspect_ratio"

    /**
     * The literal is network_id even though the constant name reads NETWOEK.
     */
    const val NETWOEK_ID = "network_id"

    /**
     * 设置
     */
    const val WIFI = "wifi"
    const val DEFAULT_GATEWAY = "default_gateway"
    const val SUBNET_MASK = "subnet_mask"
    const val IP_ADDR = "ip_addr"
    const val DNS1 = "dns1"

    /**
     * 家长模式
     */
    const val TUTORIAL_STAT = "TutorialStat"
    const val PKG_NAME = "pkg_name"
    const val PKG_VERSION_NAME = "pkg_ver"
    const val PKG_VERSION_CODE = "pkg_code"

    /**
     * sample tracking 点
     */
    const val APP_LIST = "app_list"
    const val INSTALLED_APPS_LIST = "installed_apps_list"

    const val FUNCTION = "function"
    const val STEP = "step"
    const val NUMBER = "number"

    /**
     * 观影行为
     */
    const val RATIO = "ratio"
    const val BUTTON_NAME = "button_name"

    /**
     * The literal triger is a different key from trigger below. Data written under one is not
     * found under the other.
     */
    const val TRIGER = "triger"

    /**
     * wifi配置
     */
    const val SSID = "ssid"
    const val PRESS_TYPE = "press_type"
    const val IS_HIDDEN_SSID = "is_hidden_ssid"
    const val ERROR_MSG = "error_msg"

    /**
     * 通知弹窗
     */
    const val TRIGGER = "trigger"
    const val TRIGGER_TYPE = "trigger_type"
    const val TRIGGER_TIME = "trigger_time"

    /**
     * 积分弹窗相关
     */
    const val TICKETS_LEFT = "tickets_left"
    const val TICKETS = "tickets"
    const val TIME_LEFT = "time_left"

    /**
     * 音频编码
     */
    const val AUDIO_LIST = "audio_list"
    const val AUDIO_CODEC = "audio_codec"
    const val VIDEO_CODEC = "video_codec"


    /**
     * 设备归纳：
     * 设备制造商 accessory_manufacturer
     * 设备名称 accessory_model
     * 设备版本 accessory_version
     * 设备描述 accessory_description
     * 序列号 accessory_serial
     */
    const val ACCESSORY_MANUFACTURER = "accessory_manufacturer"
    const val ACCESSORY_MODEL = "accessory_model"
    const val ACCESSORY_VERSION = "accessory_version"
    const val ACCESSORY_DESCRIPTION = "accessory_description"
    const val ACCESSORY_SERIAL = "accessory_serial"

    const val FROM_SCENE = "from_scene"
    const val TO_SCENE = "to_scene"
    const val PAGE_ID = "page_id"
    const val FROM_APP = "from_app"
    const val TO_APP = "to_app"
    const val DURATION = "duration"
    /**
     * The literal msg_id differs from the constant name, so a search for the name alone will not
     * show where this field appears in data.
     */
    const val APP_MANAGER_MESSAGE = "msg_id"
    /**
     * The literals device and network carry no app-manager prefix. The mode, type and file_type
     * keys below repeat literals defined earlier in this object.
     */
    const val APP_MANAGER_DEVICE = "device"
    const val APP_MANAGER_NETWORK = "network"
    const val APP_MANAGER_PRIORITY = "priority"
    const val APP_MANAGER_MODE = "mode"
    const val APP_MANAGER_TYPE = "type"
    const val APP_MANAGER_FILE_TYPE = "file_type"

    /**
     * 音频文件统计字段
     */
    const val PLAYLIST_MODE = "playlist_mode"
    const val PLAYLIST = "playlist"
    const val GROUP = "group"

    /**
     * 设置项
     */
    const val MISC_SETTING = "misc_setting"
    const val PROJECT_MODE_SETTING = "project_mode_setting"
    /**
     * This is the only literal here that begins with a digit. It is valid as a string key, but it
     * is not a valid identifier if turned into one.
     */
    const val THIRD_D_SETTING = "3d_setting"
    const val SCREENSAVER_SETTING = "screensaver_setting"
    const val SOUND_OUT_SETTING = "sound_out_setting"
    const val NAV_BAR_SETTING = "nav_bar_setting"
    const val SIGNAL_SOURCE_SETTING = "signal_source_setting"
    const val GRAPHICS_SETTING = "graphics_setting"
    const val APPEARANCE_SETTING = "appearance_setting"
    const val DEVICE_CONTROL_SETTING = "device_control_setting"
    const val HIDDEN_SETTING = "hidden_setting"
    const val DEVICE_NAME_SETTING = "device_name_setting"
    const val LANGUAGE_SETTING = "language_setting"
    const val BOOT_MUSIC_SETTING = "boot_music_setting"
    const val APP_AUTO_UPDATE_ON = "app_auto_update_on"
    const val HARMAN_EQ_ON = "harman_eq_on"
    const val EQ_SETTING = "eq_setting"
    const val MIC_MODE_SETTING = "mic_mode_setting"
    const val MIC_VOL_SETTING = "mic_vol_setting"
    const val ZOOM_RATIO_SETTING = "zoom_ratio_setting"
    const val AUTO_ADJUST_TO_SCREEN = "auto_adjust_to_screen"

    const val ADDRESS = "address"
    const val APP_NAME = "app_name"
    const val ARTIST = "artist"
    /**
     * The ARTMODE_ constants map to short literals: cid, describe, rid, url, and type, which is
     * the same as TYPE.
     */
    const val ARTMODE_CID = "cid"
    const val ARTMODE_DESC = "describe"
    const val ARTMODE_RID = "rid"
    const val ARTMODE_TYPE = "type"
    const val ARTMODE_URL = "url"
    const val AWARD = "award"
    const val BLUETOOTH_LIST = "bluetooth_list"
    const val BUTTON_ID = "button_id"
    const val COMMODITY_ID = "commodity_id"
    const val COMMODITY_NAME = "commodity_name"
    const val CURRENT_APP = "current_app"
    const val CURRENT_ATMOS = "current_atmos"
    const val CURR_ORDER = "curr_order"
    const val CURR_SETTING = "curr_setting"
    const val CURR_SOUND_EFFECT = "curr_sound_effect"
    const val CURR_TOPIC_ID = "curr_topic_id"
    const val CURR_TOPIC_NAME = "curr_topic_name"
    const val DEVICE_ACTIVATED = "device_activated"
    const val END_TIME = "end_time"
    const val FILE_EXTENSION = "file_extension"
    const val FILE_NAME = "file_name"
    const val FILE_SOURCE = "file_source"
    const val FOCUS_DURATION = "focus_duration"
    const val FREQUENCY = "frequency"
    const val FROM = "from"
    const val INTERFACE_ID = "interface_id"
    const val INTERFACE_NAME = "interface_name"
    const val INTERFACE_TYPE = "interface_type"
    const val JUMP_TO_URI = "jump_to_uri"
    /**
     * The KNOWLEDGE_ prefix is dropped in the literals, and KNOWLEDGE_TO_ID emits tid.
     */
    const val KNOWLEDGE_INTENSITY = "intensity"
    const val KNOWLEDGE_NET_TYPE = "net_type"
    const val KNOWLEDGE_PAY_STATE = "pay_state"
    const val KNOWLEDGE_TO_ID = "tid"
    const val MANUAL_MODE = "manual_mode"
    const val PAGE_NAME = "page_name"
    const val PLAY_HISTORY = "play_history"
    const val PORT = "port"
    const val PREV_SETTING = "prev_setting"
    /**
     * The literal is prev_order, and it pairs with CURR_ORDER above as the order before and after
     * a change.
     */
    const val PRE_ORDER = "prev_order"
    const val RANK = "rank"
    const val REFRESH_RATE = "refresh_rate"
    const val RESOLUTION = "resolution"
    const val RESPONSE = "response"
    const val RESULT = "result"
    const val RESULT_APP_LIST = "result_app_list"
    const val SCAN_LIST = "scan_list"
    const val SMART_DYNAMIC = "smart_dynamic"
    /**
     * The literal child_position drops the SOURCE_ part of the name, and it is distinct from
     * position.
     */
    const val SOURCE_CHILD_POSITION = "child_position"
    const val START_TIME = "start_time"
    const val STORAGE = "storage"
    const val STREAM = "stream"
    const val SUB_FILE_NAME = "sub_file_name"
    /**
     * LAUNCHER_TIME also resolves to time, so both constants fill this field.
     */
    const val TIME = "time"
    const val TIMER = "timer"
    const val TOPIC_ID = "topic_id"
    const val TOPIC_NAME = "topic_name"
    const val TOP_CATEGORY = "top_category"
    const val URI = "uri"
    const val USB_SPEAKER_ON = "usb_speaker_on"
    const val USERNAME = "username"
    const val WIFI_STANDARD = "wifi_standard"
}
