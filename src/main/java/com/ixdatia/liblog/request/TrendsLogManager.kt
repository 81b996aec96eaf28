/*
 * Collects context and element fields for trends events and sends them as key-value maps through
 * CastHelper.sendLog. Clicks use event code 7 and element shows use code 6. Callers fill the
 * fields with the chained setters, then call a send method, which reads the fields at that moment;
 * the instance keeps its values between sends. Map keys come from decode calls that each read a
 * slice of lookupShorts. A separate JSONObject collects extra element attributes through
 * addElementJson and is mirrored into the elementJson string, while getElementJson builds an
 * unrelated map from the optional id and text fields.
 */
package com.ixdatia.liblog.request

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import org.json.JSONException
import org.json.JSONObject

class TrendsLogManager {
    /**
     * Accumulates pairs across every addElementJson call and is never cleared, so keys from
     * earlier calls stay in later serializations.
     */
    private val json: JSONObject = JSONObject()
    var cPage: String?
    var cModule: String?
    private var fModule: String?
    private var commentText: String?
    var shareOption: String?
    var headUid: String?
    var playVid: String?
    var topicId: String?
    var followUid: String?
    private var dtid: String?
    var elementName: String?
    private var elementJson: String?

    init {
        // One default from GuardedCallHelpers is shared by all twelve fields, so a field that was
        // never set is sent or checked as that default rather than as a caller value.
        val defaultValue = GuardedCallHelpers.defaultString()
        cPage = defaultValue
        cModule = defaultValue
        fModule = defaultValue
        commentText = defaultValue
        shareOption = defaultValue
        headUid = defaultValue
        playVid = defaultValue
        topicId = defaultValue
        followUid = defaultValue
        dtid = defaultValue
        elementName = defaultValue
        elementJson = defaultValue
    }


    /**
     * Setters in this group return the same instance so calls can be chained before a send method.
     */
    fun setC_page(c_page: String): TrendsLogManager {
        this.cPage = c_page
        return this
    }

    fun setC_Module(c_module: String): TrendsLogManager {
        this.cModule = c_module
        return this
    }

    fun setF_Moudle(f_moudle: String): TrendsLogManager {
        this.fModule = f_moudle
        return this
    }

    fun set_ElementName(elementName: String): TrendsLogManager {
        this.elementName = elementName
        return this
    }

    fun set_ElementJson(elementJson: String): TrendsLogManager {
        this.elementJson = elementJson
        return this
    }


    /**
     * Adds one pair to the shared json, then replaces elementJson with the whole object
     * serialized. For example, adding a then b leaves elementJson holding both pairs, and any
     * value from set_ElementJson is overwritten. A JSONException is printed and the
     * re-serialization still runs.
     */
    fun addElementJson(key: String, value: String): TrendsLogManager {
        try {
            LogRequestUtils.putJson(this.json, key, value)
        } catch (e: JSONException) {
            ObjectCastHelper.printStackTrace(e)
        }

        this.elementJson = GuardedCallHelper.toJsonString(json)
        return this
    }


    /**
     * Sends event code 7 with page, module and element name always included; the element JSON key
     * is added only when isEmpty reports elementJson as non-empty.
     */
    fun trendsClick() {
        val map = LogHashMap<String, Any>()
        PlayerBridge.put(map, CastHelper.decode(lookupShorts, 159, 6, 1477), this.cPage)
        PlayerBridge.put(map, UiBridge.decode(lookupShorts, 165, 8, 2891), this.cModule)
        PlayerBridge.put(map, DelegateHelper.decode(lookupShorts, 173, 8, 2575), this.fModule)
        PlayerBridge.put(map, UiBridge.decode(lookupShorts, 181, 12, 447), this.elementName)
        if (!PlayerBridge.isEmpty(this.elementJson)) {
            PlayerBridge.put(map, ObjectCastHelper.decode(lookupShorts, 193, 12, 2770), this.elementJson)
        }
        CastHelper.sendLog(DownloaderHelper.getInstance(DownloaderHelper.getCompanion()), 7, map)
    }

    /**
     * Takes element name and JSON from the arguments instead of the fields and leaves the stored
     * fields unchanged; its keys are read from a later range of lookupShorts than the no-argument
     * version.
     */
    fun trendsClick(elementName: String, elementJson: String) {
        val map = LogHashMap<String, Any>()
        PlayerBridge.put(map, StringDecoder.decode(lookupShorts, 227, 6, 542), this.cPage)
        PlayerBridge.put(map, UiBridge.decode(lookupShorts, 233, 8, 1963), this.cModule)
        PlayerBridge.put(map, GuardedCallHelper.decode(lookupShorts, 241, 8, 925), this.fModule)
        PlayerBridge.put(map, UiBridge.decode(lookupShorts, 249, 12, 518), elementName)
        if (!PlayerBridge.isEmpty(elementJson)) {
            PlayerBridge.put(map, UiBridge.decode(lookupShorts, 261, 12, 1468), elementJson)
        }
        CastHelper.sendLog(DownloaderHelper.getInstance(DownloaderHelper.getCompanion()), 7, map)
    }

    /**
     * Returns the live object, so changes made through it reach elementJson only on the next
     * addElementJson call.
     */
    fun getJson(): JSONObject {
        return json
    }

    fun getElementJson_2(): String? {
        return elementJson
    }

    fun setElementJson(elementJson: String?) {
        this.elementJson = elementJson
    }

    /**
     * Same map shape as trendsClick but sent with event code 6, with keys read from the start of
     * lookupShorts.
     */
    fun elementShow() {
        val map = LogHashMap<String, Any>()
        PlayerBridge.put(map, DownloaderHelper.decode(lookupShorts, 8, 6, 3095), this.cPage)
        PlayerBridge.put(map, CastHelper.decode(lookupShorts, 14, 8, 3252), this.cModule)
        PlayerBridge.put(map, UiBridge.decode(lookupShorts, 22, 8, 1102), this.fModule)
        PlayerBridge.put(map, DownloadCallHelper.decode(lookupShorts, 30, 12, 2708), this.elementName)
        if (!PlayerBridge.isEmpty(this.elementJson)) {
            PlayerBridge.put(map, DownloadCallHelper.decode(lookupShorts, 42, 12, 1746), this.elementJson)
        }
        CastHelper.sendLog(DownloaderHelper.getInstance(DownloaderHelper.getCompanion()), 6, map)
    }

    /**
     * Builds a fresh map from the seven optional fields, adding each only when isEmpty reports it
     * non-empty; it neither sends anything nor reads the json object or the elementJson string.
     */
    fun getElementJson(): LogHashMap<String, Any> {
        val map = LogHashMap<String, Any>()
        if (!PlayerBridge.isEmpty(headUid)) {
            PlayerBridge.put(map, DownloadCallHelper.decode(lookupShorts, 54, 8, 854), headUid)
        }
        if (!PlayerBridge.isEmpty(this.playVid)) {
            PlayerBridge.put(map, PlayerBridge.decode(lookupShorts, 62, 8, 1616), this.playVid)
        }
        if (!PlayerBridge.isEmpty(this.topicId)) {
            PlayerBridge.put(map, UiBridge.decode(lookupShorts, 70, 7, 2701), this.topicId)
        }
        if (!PlayerBridge.isEmpty(this.shareOption)) {
            PlayerBridge.put(map, StringDecoder.decode(lookupShorts, 77, 12, 2148), this.shareOption)
        }
        if (!PlayerBridge.isEmpty(this.commentText)) {
            PlayerBridge.put(map, ObjectCastHelper.decode(lookupShorts, 89, 12, 3027), this.commentText)
        }
        if (!PlayerBridge.isEmpty(this.followUid)) {
            PlayerBridge.put(map, CastHelper.decode(lookupShorts, 101, 10, 649), this.followUid)
        }
        if (!PlayerBridge.isEmpty(this.dtid)) {
            PlayerBridge.put(map, ViewCallHelper.decode(lookupShorts, 111, 4, 3000), this.dtid)
        }
        return map
    }

    /**
     * Plain accessor pairs; unlike the chained setters above, these setters return nothing and
     * cannot be chained.
     */
    fun getDtid(): String? {
        return dtid
    }

    fun setDtid(dtid: String?) {
        this.dtid = dtid
    }

    fun getCommentText(): String? {
        return commentText
    }

    fun setCommentText(commentText: String?) {
        this.commentText = commentText
    }

    fun getFModule(): String? {
        return fModule
    }

    fun setFModule(fModule: String?) {
        this.fModule = fModule
    }

    companion object {
        // Encoded strings, read by offset and length.
        private val lookupShorts = shortArrayOf(1640, 1638, 1658, 2697, 2718, 2707, 2698, 2714, 3188, 3144, 3175, 3190, 3184, 3186, 3287, 3307, 3289, 3291, 3280, 3265, 3288, 3281, 1064, 1041, 1059, 1057, 1066, 1083, 1058, 1067, 2801, 2808, 2801, 2809, 2801, 2810, 2784, 2763, 2810, 2805, 2809, 2801, 1719, 1726, 1719, 1727, 1719, 1724, 1702, 1677, 1720, 1697, 1725, 1724, 830, 819, 823, 818, 777, 803, 831, 818, 1568, 1596, 1585, 1577, 1551, 1574, 1593, 1588, 2809, 2786, 2813, 2788, 2798, 2788, 2793, 2071, 2060, 2053, 2070, 2049, 2107, 2059, 2068, 2064, 2061, 2059, 2058, 2992, 3004, 3006, 3006, 2998, 3005, 2983, 2956, 2983, 2998, 2987, 2983, 751, 742, 741, 741, 742, 766, 726, 764, 736, 749, 3036, 3020, 3025, 3036, 2906, 2918, 2900, 2902, 2909, 2892, 2901, 2908, 878, 850, 893, 876, 874, 872, 2039, 1998, 2044, 2046, 2020, 2037, 2045, 2036, 1388, 1381, 1388, 1380, 1388, 1383, 1405, 1347, 1402, 1382, 1383, 447, 438, 447, 439, 447, 436, 430, 404, 443, 439, 447, 1446, 1434, 1461, 1444, 1442, 1440, 2856, 2836, 2854, 2852, 2863, 2878, 2855, 2862, 2665, 2640, 2658, 2656, 2667, 2682, 2659, 2666, 474, 467, 474, 466, 474, 465, 459, 480, 465, 478, 466, 474, 2743, 2750, 2743, 2751, 2743, 2748, 2726, 2701, 2744, 2721, 2749, 2748, 851, 858, 851, 859, 851, 856, 834, 888, 855, 859, 851, 2360, 2353, 2360, 2352, 2360, 2355, 2345, 2327, 2350, 2354, 2355, 637, 577, 622, 639, 633, 635, 1992, 2036, 1990, 1988, 1999, 2014, 1991, 1998, 1019, 962, 1008, 1010, 1017, 1000, 1009, 1016, 611, 618, 611, 619, 611, 616, 626, 601, 616, 615, 619, 611, 1497, 1488, 1497, 1489, 1497, 1490, 1480, 1507, 1494, 1487, 1491, 1490)
    }
}
