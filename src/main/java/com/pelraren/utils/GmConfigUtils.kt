/*
 * Reads a JSON settings config and turns chosen settings pages into maps from numeric option keys
 * to short option names, for video ratio, picture mode, sound effect and 3D conversion. The config
 * is fetched once from GimiCommonManager.getSettingConfig(), or supplied through setConfig. Each
 * getter takes the cached string from getConfigFromSetting, parses it, finds the page whose
 * pageTag matches with the depth-first findJSONObject search, and takes that page's item array
 * with findJSONArray. It keeps items whose itemTag starts with the page prefix and whose key is
 * not -1, naming them through the private tag-to-name tables. The public wrappers turn a null
 * result into an empty map.
 */
package com.pelraren.utils

import com.pelraren.device.GmDeviceInfo
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 *功能：获取设备配置工具类
 **/

object GmConfigUtils {
    /**
     * Computed once, on the first isInUIVideoRatioEnabled call. setConfig does not reset it, so a
     * config set later does not change the answer.
     */
    private var mIsInUIVideoRatioEnabled: Boolean? = null
    /**
     * Read again on every access from GmDeviceInfo.mPlatform, with no caching. It is true only for
     * the eight platform strings listed below.
     */
    private val mIsMcuVideoRatioEnabled: Boolean
        get() {
            return when (GmDeviceInfo.mPlatform) {
                "mainz", "mst628", "mst638", "maxim", "m7221", "mst918", "monaco", "maserati"-> true
                else -> false
            }
        }

    @JvmStatic
    fun isMcuVideoRatioEnables(): Boolean {
        return mIsMcuVideoRatioEnabled
    }

    @JvmStatic
    fun isInUIVideoRatioEnabled(): Boolean {
        // The first call parses the config through getVideRatios. The flag is true only when that
        // map has at least one entry.
        if (mIsInUIVideoRatioEnabled == null) {
            mIsInUIVideoRatioEnabled = !getVideRatios().isNullOrEmpty()
        }
        return mIsInUIVideoRatioEnabled ?: true
    }

    @JvmStatic
    fun getVideRatios(): Map<Int,String>? {
        // Unlike the picture, sound and 3D parsers, this builds the map up front. A missing config
        // or page therefore yields an empty map, not null.
        return simpleCatch {
            val ret = mutableMapOf<Int,String>()
            getConfigFromSetting()?.also { jsonStr ->
                val jsonObj = JSONObject(jsonStr)
                // Finds the page whose pageTag equals the ratio prefix, searching nested item
                // arrays under both list keys.
                val writeItemVal = findJSONObject(
                    jsonObj,
                    "pageTag",
                    "com.pelraren.settings.ratio",
                    mListKeyList
                )

                // Null when the page was not found or has neither list key, which leaves ret
                // empty.
                val itemDataList = findJSONArray(writeItemVal, mListKeyList)
                itemDataList?.let { list ->
                    for(i in 0 until list.length()) {
                        // Every list element must be a JSONObject for this cast to succeed.
                        val item = list[i] as JSONObject
                        var itemVal = item.optInt("itemVal",-1)
                        val itemTag = item.optString("itemTag")
                        // The ratio key comes from mVideoRatioValueMap when the tag is known, not
                        // from the config. For example, tag "com.pelraren.settings.ratio.16_9" with
                        // itemVal 7 is stored as 1 -> "16_9". A tag with the ratio prefix that is
                        // not in the maps keeps its own itemVal and gets "".
                        if(itemVal != -1 && itemTag!!.isNotEmpty() && itemTag!!.startsWith("com.pelraren.settings.ratio"))
                        {
                            mVideoRatioValueMap[itemTag]?.let {
                                itemVal = it
                            }
                            // A later item with the same resolved key replaces the earlier entry.
                            ret[itemVal] = mVideoRatioMap[itemTag] ?: ""
                        }
                    }
                }
            }
            ret
        } as Map<Int, String>?
    }

    @JvmStatic
    fun getPictureModes(): Map<Int, String>? {
        return simpleCatch {
            // Turns the null from a missing config or item list into an empty map. A list with no
            // matching items already gives an empty map.
            getPictureModesFormSetting() ?: mapOf()
        } as Map<Int, String>?
    }

    fun getPictureModesFormSetting(): Map<Int, String>? {
        return simpleCatch {
            // Stays null unless the image page's item list is found, so callers can tell "no list"
            // from "no matching modes".
            var ret:Map<Int,String>? = null
            getConfigFromSetting()?.also { config ->
                val localisShowAll = mutableMapOf<Int,String>()
                val jsonObj = JSONObject(config)
                val writeItemVal = findJSONObject(
                    jsonObj,
                    "pageTag",
                    "com.pelraren.settings.image",
                    mListKeyList
                )

                val itemDataList = findJSONArray(writeItemVal, mListKeyList)
                itemDataList?.let { list ->
                    for(i in 0 until list.length()) {
                        val item = list[i] as JSONObject

                        // The bare "com.pelraren.settings.image.mode" tag without an itemVal is given
                        // key 3. It maps to "user" in mPictureModeMap, so it is not dropped by the
                        // -1 filter below.
                        val itemVal = if("com.pelraren.settings.image.mode" == item.optString("itemTag") && -1 == item.optInt("itemVal",-1))
                            3
                        else
                            item.optInt("itemVal",-1)
                        val itemTag = item.optString("itemTag")
                        // The prefix check also accepts the bare "com.pelraren.settings.image.mode"
                        // tag. An itemVal of -1 on any other tag drops the item.
                        if(itemVal != -1 && itemTag!!.isNotEmpty() && itemTag!!.startsWith("com.pelraren.settings.image.mode"))
                            // Example: tag "com.pelraren.settings.image.mode.game" with itemVal 2
                            // gives 2 -> "game". An unlisted tag under the prefix keeps its
                            // itemVal and gets "".
                            localisShowAll[itemVal] = mPictureModeMap[itemTag] ?: ""
                    }
                    // Set even when no item passed the filter, giving an empty map rather than
                    // null.
                    ret = localisShowAll
                }
            }
            ret
        }
    }

    @JvmStatic
    fun getSoundEffect(): Map<Int, String>? {
        return simpleCatch {
            getSoundEffectFromSetting() ?: mapOf()
        } as Map<Int, String>?
    }

    fun getSoundEffectFromSetting(): Map<Int, String>? {
        return simpleCatch {
            var ret:Map<Int,String>? = null
            getConfigFromSetting()?.also { config ->
                val localisShowAll = mutableMapOf<Int,String>()
                val jsonObj = JSONObject(config)
                // The soundEffect page is tried first. The sound page is used only when the
                // soundEffect page is not found anywhere in the config.
                var writeItemVal = findJSONObject(
                    jsonObj,
                    "pageTag",
                    "com.pelraren.settings.soundEffect",
                    mListKeyList
                )
                if(writeItemVal == null){
                    writeItemVal = findJSONObject(
                        jsonObj,
                        "pageTag",
                        "com.pelraren.settings.sound",
                        mListKeyList
                    )
                }

                val itemDataList = findJSONArray(writeItemVal, mListKeyList)
                itemDataList?.let { list ->
                    for(i in 0 until list.length()) {
                        val item = list[i] as JSONObject
                        val itemTag = item.optString("itemTag")
                        // The music, movie and auto tags get fixed keys whatever their itemVal is.
                        // Example: "com.pelraren.settings.soundEffect.movie" with itemVal 9 is
                        // stored as 1 -> "movie". Other tags use itemVal, and -1 drops them.
                        val itemVal = when (itemTag) {
                            "com.pelraren.settings.soundEffect.music" -> 2
                            "com.pelraren.settings.soundEffect.movie" -> 1
                            "com.pelraren.settings.soundEffect.auto" -> 3
                            else -> {
                                item.optInt("itemVal",-1)
                            }
                        }
                        // Items on the sound fallback page are kept only if their tag still starts
                        // with the soundEffect prefix.
                        if(itemVal != -1 && itemTag!!.isNotEmpty() && itemTag!!.startsWith("com.pelraren.settings.soundEffect"))
                            localisShowAll[itemVal] = mSoundEffectMap[itemTag] ?: ""
                    }
                    ret = localisShowAll
                }
            }
            ret
        }
    }

    @JvmStatic
    fun isNew3dNeeded(): Boolean {
        // True when the API version is 300 or higher. Example: 299 gives false and 300 gives true.
        return GmSystemInfo.mPelrarenApiVersion >= 300
    }

    @JvmStatic
    fun get2dTo3dList(): Map<Byte, String>? {
        return simpleCatch {
            get2dTo3dFromSetting() ?: mapOf()
        } as Map<Byte, String>?
    }

    fun get2dTo3dFromSetting(): Map<Byte, String>? {
        return simpleCatch {
            var ret:Map<Byte,String>? = null
            getConfigFromSetting()?.also { config ->
                val localisShowAll = mutableMapOf<Byte,String>()
                val jsonObj = JSONObject(config)
                val writeItemVal = findJSONObject(
                    jsonObj,
                    "pageTag",
                    "com.pelraren.settings.3d",
                    mListKeyList
                )
                val itemDataList = findJSONArray(writeItemVal, mListKeyList)
                itemDataList?.let { list ->
                    for(i in 0 until list.length()) {
                        val item = list[i] as JSONObject
                        val itemVal = item.optInt("itemVal",-1)
                        val itemTag = item.optString("itemTag")
                        // Both 3D parsers read the same page. This one leaves out tags containing
                        // "3dTo2d", and get3dTo2dFromSetting keeps only those, so every item goes
                        // to exactly one of the two maps.
                        if(itemVal != -1 && itemTag!!.isNotEmpty() && itemTag!!.startsWith("com.pelraren.settings.3d") && !itemTag!!.contains("3dTo2d"))
                            // toByte keeps only the low 8 bits. Example: itemVal 300 becomes key
                            // 44, and 128 becomes -128.
                            localisShowAll[itemVal.toByte()] = m2dTo3dMap[itemTag] ?: ""
                    }
                    ret = localisShowAll
                }
            }
            ret
        }

    }

    @JvmStatic
    fun get3dTo2dList(): Map<Byte, String>? {
        return simpleCatch {
            get3dTo2dFromSetting() ?: mapOf()
        } as Map<Byte, String>?
    }

    fun get3dTo2dFromSetting(): Map<Byte, String>? {
        return simpleCatch {
            var ret:Map<Byte,String>? = null
            getConfigFromSetting()?.also { config ->
                val localisShowAll = mutableMapOf<Byte,String>()
                val jsonObj = JSONObject(config)
                val writeItemVal = findJSONObject(
                    jsonObj,
                    "pageTag",
                    "com.pelraren.settings.3d",
                    mListKeyList
                )
                val itemDataList = findJSONArray(writeItemVal, mListKeyList)
                itemDataList?.let { list ->
                    for(i in 0 until list.length()) {
                        val item = list[i] as JSONObject
                        val itemVal = item.optInt("itemVal",-1)
                        val itemTag = item.optString("itemTag")
                        // Same page and key conversion as the 2D-to-3D parser, but only tags
                        // containing "3dTo2d" are kept.
                        if(itemVal != -1 && itemTag!!.isNotEmpty() && itemTag!!.startsWith("com.pelraren.settings.3d") && itemTag!!.contains("3dTo2d"))
                            localisShowAll[itemVal.toByte()] = m3dTo2dMap[itemTag] ?: ""
                    }
                    ret = localisShowAll
                }
            }
            ret
        }
    }

    /**
     * Maps a full itemTag to the name stored as the value. The bare mode tag is the only entry
     * without a suffix, and it maps to "user".
     */
    private val mPictureModeMap =
        mapOf(
            "com.pelraren.settings.image.mode.ai" to "ai",
            "com.pelraren.settings.image.mode.movice" to "movie",
            "com.pelraren.settings.image.mode.office" to "office",
            "com.pelraren.settings.image.mode.game" to "game",
            "com.pelraren.settings.image.mode.soft" to "soft",
            "com.pelraren.settings.image.mode.light" to "dynamic",
            "com.pelraren.settings.image.mode.football" to "football",
            "com.pelraren.settings.image.mode" to "user"
        )

    /**
     * Tag-to-name table for sound effects. A tag under the prefix that is not listed here is
     * stored with "".
     */
    private val mSoundEffectMap =
        mapOf(
            "com.pelraren.settings.soundEffect.ai" to "ai",
            "com.pelraren.settings.soundEffect.k_song" to "song",
            "com.pelraren.settings.soundEffect.news" to "news",
            "com.pelraren.settings.soundEffect.auto" to "auto",
            "com.pelraren.settings.soundEffect.music" to "music",
            "com.pelraren.settings.soundEffect.movie" to "movie",
            "com.pelraren.settings.soundEffect.sports" to "sports"
        )

    /**
     * Names for the 2D-to-3D list. Neither tag in m3dTo2dMap appears here.
     */
    private val m2dTo3dMap =
        mapOf(
            "com.pelraren.settings.3d.close3d" to "close3d",
            "com.pelraren.settings.3d.2to3d" to "2dTo3d",
            "com.pelraren.settings.3d.lr3d" to "lr3d",
            "com.pelraren.settings.3d.tb3d" to "tb3d",
            "com.pelraren.settings.3d.blue3d" to "blue3d",
            "com.pelraren.settings.3d.auto3d" to "auto3d"
        )

    private val m3dTo2dMap =
        mapOf(
            "com.pelraren.settings.3d.lr3dTo2d" to "lr3dTo2d",
            "com.pelraren.settings.3d.tb3dTo2d" to "tb3dTo2d"
        )

    // Old 3D format values to new 3D format values and back
    val mOldToNew3DMap: Map<Int, Byte> =
        mapOf(
            0 to 1.toByte(),
            1 to 2.toByte(),
            2 to 3.toByte(),
            3 to 4.toByte(),
            5 to 5.toByte(),
            9 to 5.toByte(),
            6 to 6.toByte()
        )
    /**
     * The old values 5 and 9 both map to 5, so 5 maps back only to old 5. The new value 6 has no
     * entry, so looking it up returns null.
     */
    val mNewToOld3DMap: Map<Byte, Int> =
        mapOf(
            1.toByte() to 0,
            2.toByte() to 1,
            3.toByte() to 2,
            4.toByte() to 3,
            5.toByte() to 5
        )

    /**
     * Gives the name part of each ratio entry. mVideoRatioValueMap gives the key for the same
     * tags.
     */
    private val mVideoRatioMap =
        mapOf(
            "com.pelraren.settings.ratio.auto" to "auto",
            "com.pelraren.settings.ratio.16_9" to "16_9",
            "com.pelraren.settings.ratio.16_10" to "16_10",
            "com.pelraren.settings.ratio.4_3" to "4_3",
            "com.pelraren.settings.ratio.none" to "original"
        )
    /**
     * These fixed keys replace the config's itemVal for known ratio tags. Example: a
     * "com.pelraren.settings.ratio.none" item is always stored under 5.
     */
    private val mVideoRatioValueMap =
        mapOf(
            "com.pelraren.settings.ratio.auto" to 3,
            "com.pelraren.settings.ratio.16_9" to 1,
            "com.pelraren.settings.ratio.16_10" to 0,
            "com.pelraren.settings.ratio.4_3" to 2,
            "com.pelraren.settings.ratio.none" to 5
        )

    /**
     * Order matters: "ItemData" is always tried before "itemDataList" in both search helpers.
     */
    private val mListKeyList = listOf<String>("ItemData","itemDataList")

    /**
     * Returns the first array found under the keys, in list order. It returns null when jsonObj is
     * null or no key holds an array, because optJSONArray gives null for a missing or non-array
     * value.
     */
    internal fun findJSONArray(jsonObj: JSONObject?, keyList: List<String>): JSONArray? {
        for (key in keyList) {
            val ret = jsonObj?.optJSONArray(key)
            ret?.let {
                return ret
            }
        }
        return null
    }

    /**
     * Runs a full depth-first search once for each list key in order and returns the first match.
     * Each search descends only through arrays under that one key, so a page reachable only by
     * switching between "ItemData" and "itemDataList" at different levels is not found.
     */
    private  fun findJSONObject(
        jsonObj: JSONObject?,
        key: String,
        value: String,
        keyList: List<String>
    ): JSONObject? {
        for (listKey in keyList) {
            val ret = findJSONObject(jsonObj, key, value, listKey)
            ret?.let {
                return ret
            }
        }
        return null
    }

    private fun findJSONObject(
        jsonObj: JSONObject?,
        key: String,
        value: String,
        listKey: String
    ): JSONObject? {
        jsonObj?.also {
            // optString gives "" for a missing key, so an object without pageTag matches only when
            // value is also "".
            val retValue = jsonObj.optString(key)
            if (value == retValue) {
                return jsonObj

            } else {
                // Children are searched in array order, each one fully before the next, so the
                // first matching page in pre-order wins. An object that matches is returned
                // without searching its children.
                val jsonArray = jsonObj.optJSONArray(listKey)
                jsonArray?.also { array ->
                    for (i in 0 until array.length()) {
                        val json = array[i] as JSONObject
                        val ret = findJSONObject(json, key, value, listKey)
                        ret?.let {
                            return ret
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Raw config JSON shared by every parser. It is filled lazily by getConfigFromSetting or
     * replaced by setConfig.
     */
    private var mSettingConfigs:String? = null

    internal fun getConfigFromSetting():String?{
        // A null or empty cache triggers another fetch, so the fetch is retried on later calls
        // until it returns non-empty text.
        if(mSettingConfigs.isNullOrEmpty()){
            mSettingConfigs = getConfigs()
        }
        return mSettingConfigs
    }

    private fun getConfigs():String? {
        return simpleCatch {
            // The setting config is cast to String inside simpleCatch.
            GimiCommonManager.getSettingConfig() as String
        } as String?
    }

    /**
     * Replaces the cached config. Later parser calls read this string and do not fetch again,
     * unless it is empty.
     */
    fun setConfig(config:String){
        mSettingConfigs = config
    }

}
