/*
 * Collects up to 27 string attributes of a displayed or clicked item and reports them as log
 * events. Values enter through the nested Builder, either one setter at a time or in bulk from a
 * TDExposureInterface or a LogNewParam, and build() copies them into a new TDLogManager through
 * paired static accessors that each check a guardValue() before handing a value over. Each of the
 * four event methods, refresh, objClick, videoClick and objDisplay, fills a new LogHashMap with a
 * subset of the fields. The map keys are decoded from slices of the shared shortData table. Each
 * method passes its map, together with its own integer code, to CastHelper.report with the
 * listener of the current TDLog.
 */
package com.ixdatia.liblog.request;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.model.LogNewParam;

/**
 * Nothing in this class writes the fields after the constructor, so a manager keeps the values it
 * copied at build time even if its Builder is changed later.
 */
public class TDLogManager {

    /**
     * The 27 fields match the Builder fields one for one. Any of them can be null, either because
     * the Builder never set it or because one of the two guards on its copy path failed during
     * construction.
     */
    private String from_source;
    private String cid;
    private String c_page;
    private String c_module;
    private String f_module;
    private String f_page;
    private String oid;
    private String vid;
    private String type;
    private String vpara;
    private String template;
    private String rtoken;
    private String recinfo;
    private String page;
    private String position;
    private String posrank;
    private String showrank;
    private String refreshno;
    private String key;
    private String vidGroup;
    private String vtype;
    private String vuid;
    private String vid_type;
    private String item_type;
    private String refresh;
    private String client_module;
    private String f_vid;

    /**
     * Package-private, so code outside this package gets instances only from Builder.build(). Each
     * field goes through two checks: getBuilderX tests one guard and then calls Builder.getX,
     * which tests another. For example, page is copied only when DownloaderHelper.guardValue() is
     * below zero and ObjectCastHelper.guardValue() is at most zero; otherwise it stays null.
     */
    TDLogManager(Builder builder) {
        this.from_source = getBuilderFromSource(builder);
        this.cid = getBuilderCid(builder);
        this.c_page = getBuilderCPage(builder);
        this.c_module = getBuilderCModule(builder);
        this.f_module = getBuilderFModule(builder);
        this.f_page = getBuilderFPage(builder);
        this.oid = getBuilderOid(builder);
        this.vid = getBuilderVid(builder);
        this.type = getBuilderType(builder);
        this.vpara = getBuilderVpara(builder);
        this.template = getBuilderTemplate(builder);
        this.rtoken = getBuilderRtoken(builder);
        this.recinfo = getBuilderRecinfo(builder);
        this.page = getBuilderPage(builder);
        this.position = getBuilderPosition(builder);
        this.posrank = getBuilderPosrank(builder);
        this.showrank = getBuilderShowrank(builder);
        this.refreshno = getBuilderRefreshno(builder);
        this.key = getBuilderKey(builder);
        this.vidGroup = getBuilderVidGroup(builder);
        this.vtype = getBuilderVtype(builder);
        this.vuid = getBuilderVuid(builder);
        this.vid_type = getBuilderVidType(builder);
        this.item_type = getBuilderItemType(builder);
        this.refresh = getBuilderRefresh(builder);
        this.client_module = getBuilderClientModule(builder);
        this.f_vid = getBuilderFVid(builder);
        // This runs after every field has been assigned, so whatever it does cannot leave a field
        // unset.
        if (ViewCallHelper.guardValue() >= 0) {
            // Float.valueOf throws NumberFormatException if the decoded text does not parse as a
            // float, and that exception would propagate out of build().
            Float f = Float.valueOf(UtilsGate.decodeString("tm5AyV155U71"));
            System.out.println(f);
        }
    }

    /**
     * 属性提供
     */
    // Each accessor hands out its value only while its guard check holds, otherwise null.
    public static String getKey(Object o) {
        // Only videoClick reads this value. The cast happens only after the guard passes, so a
        // wrong-type argument throws ClassCastException only in that case, and a null argument
        // throws NullPointerException only then. When the guard fails, null is returned without
        // touching the argument.
        if (DelegateHelper.guardValue() > 0) {
            return ((TDLogManager) o).key;
        }
        return null;
    }

    /**
     * Read by objClick and objDisplay. The test is strictly below zero, so a guard value of
     * exactly zero already yields null.
     */
    public static String getVpara(Object o) {
        if (GuardedCallHelpers.guardValue() < 0) {
            return ((TDLogManager) o).vpara;
        }
        return null;
    }

    /**
     * Only refresh reports this value.
     */
    public static String getFromSource(Object o) {
        if (ViewCallHelper.guardValue() <= 0) {
            return ((TDLogManager) o).from_source;
        }
        return null;
    }

    /**
     * Only videoClick reads this value. It shares the DownloadCallHelper guard (above zero) with
     * getOid, so for one guard value both succeed or both return null.
     */
    public static String getFPage(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return ((TDLogManager) o).f_page;
        }
        return null;
    }

    /**
     * Read by objClick, videoClick and objDisplay. It uses CastHelper with a strict test (below
     * zero), while getCid and getVtype use at most zero on the same helper, so at zero only this
     * one returns null.
     */
    public static String getRefreshno(Object o) {
        if (CastHelper.guardValue() < 0) {
            return ((TDLogManager) o).refreshno;
        }
        return null;
    }

    /**
     * Read by objClick, videoClick and objDisplay.
     */
    public static String getShowrank(Object o) {
        if (DelegateHelper.guardValue() >= 0) {
            return ((TDLogManager) o).showrank;
        }
        return null;
    }

    /**
     * Only videoClick reads this value. It shares the UiBridge condition (at most zero) with
     * getFModule.
     */
    public static String getClientModule(Object o) {
        if (UiBridge.guardValue() <= 0) {
            return ((TDLogManager) o).client_module;
        }
        return null;
    }

    /**
     * Read by objClick, videoClick and objDisplay. getFromSource and getItemType test the same
     * ViewCallHelper condition, so these three pass or fail together.
     */
    public static String getRecinfo(Object o) {
        if (ViewCallHelper.guardValue() <= 0) {
            return ((TDLogManager) o).recinfo;
        }
        return null;
    }

    /**
     * Only videoClick reads this value. It shares the LogRequestUtils condition (at least zero)
     * with getVid.
     */
    public static String getTemplate(Object o) {
        if (LogRequestUtils.guardValue() >= 0) {
            return ((TDLogManager) o).template;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getVtype(Object o) {
        if (CastHelper.guardValue() <= 0) {
            return ((TDLogManager) o).vtype;
        }
        return null;
    }

    /**
     * GuardedCallHelpers with at most zero is shared by getVuid, getPosrank, getVidType and
     * getRtoken. getVpara and getVidGroup use below zero on the same helper. So when that helper
     * returns exactly zero, the first four give values and the last two give null.
     */
    public static String getVuid(Object o) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((TDLogManager) o).vuid;
        }
        return null;
    }

    /**
     * Only videoClick reads this value. Within this file, the Builder assigns vidGroup only in
     * videoParam, because no setter exists for it.
     */
    public static String getVidGroup(Object o) {
        if (GuardedCallHelpers.guardValue() < 0) {
            return ((TDLogManager) o).vidGroup;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getPage(Object o) {
        if (GuardedCallHelper.guardValue() >= 0) {
            return ((TDLogManager) o).page;
        }
        return null;
    }

    /**
     * Read by videoClick and objDisplay.
     */
    public static String getPosition(Object o) {
        if (UtilsGate.guardValue() < 0) {
            return ((TDLogManager) o).position;
        }
        return null;
    }

    /**
     * Read by objClick, videoClick and objDisplay.
     */
    public static String getPosrank(Object o) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((TDLogManager) o).posrank;
        }
        return null;
    }

    /**
     * getRefresh, getCModule and getFVid all test DownloaderHelper at most zero, so they return
     * values or null together.
     */
    public static String getRefresh(Object o) {
        if (DownloaderHelper.guardValue() <= 0) {
            return ((TDLogManager) o).refresh;
        }
        return null;
    }

    /**
     * Every one of the four event methods reads c_module.
     */
    public static String getCModule(Object o) {
        if (DownloaderHelper.guardValue() <= 0) {
            return ((TDLogManager) o).c_module;
        }
        return null;
    }

    /**
     * All four event methods read c_page, and objDisplay reads it twice, so this guard is
     * evaluated separately for each of those calls.
     */
    public static String getCPage(Object o) {
        if (StringDecoder.guardValue() > 0) {
            return ((TDLogManager) o).c_page;
        }
        return null;
    }

    /**
     * Read by objClick, videoClick and objDisplay.
     */
    public static String getType(Object o) {
        if (UtilsGate.guardValue() <= 0) {
            return ((TDLogManager) o).type;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getFModule(Object o) {
        if (UiBridge.guardValue() <= 0) {
            return ((TDLogManager) o).f_module;
        }
        return null;
    }

    /**
     * Read by refresh and videoClick.
     */
    public static String getCid(Object o) {
        if (CastHelper.guardValue() <= 0) {
            return ((TDLogManager) o).cid;
        }
        return null;
    }

    /**
     * Read by objClick and objDisplay only; videoClick does not send oid.
     */
    public static String getOid(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return ((TDLogManager) o).oid;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getVid(Object o) {
        if (LogRequestUtils.guardValue() >= 0) {
            return ((TDLogManager) o).vid;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getVidType(Object o) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((TDLogManager) o).vid_type;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getItemType(Object o) {
        if (ViewCallHelper.guardValue() <= 0) {
            return ((TDLogManager) o).item_type;
        }
        return null;
    }

    /**
     * Read by objClick, videoClick and objDisplay.
     */
    public static String getRtoken(Object o) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((TDLogManager) o).rtoken;
        }
        return null;
    }

    /**
     * Only videoClick reads this value.
     */
    public static String getFVid(Object o) {
        if (DownloaderHelper.guardValue() <= 0) {
            return ((TDLogManager) o).f_vid;
        }
        return null;
    }

    /**
     * 属性提供
     */
    public static String getBuilderKey(Object o) {
        // The getBuilderX accessors are called only from the constructor here. Each casts its
        // argument to Builder and delegates to the matching Builder getter, so the value arrives
        // only when both the guard here and the Builder getter's guard hold. Here that means
        // StringDecoder at least zero and CastHelper below zero.
        if (StringDecoder.guardValue() >= 0) {
            return Builder.getKey((Builder) o);
        }
        return null;
    }

    public static String getBuilderVpara(Object o) {
        // vpara arrives only when PlayerBridge.guardValue() is at least zero and
        // UtilsGate.guardValue() is at most zero.
        if (PlayerBridge.guardValue() >= 0) {
            return Builder.getVpara((Builder) o);
        }
        return null;
    }

    /**
     * Both layers must pass: ObjectCastHelper at most zero here, and UtilsGate at most zero in
     * Builder.getFromSource.
     */
    public static String getBuilderFromSource(Object o) {
        if (ObjectCastHelper.guardValue() <= 0) {
            return Builder.getFromSource((Builder) o);
        }
        return null;
    }

    /**
     * Both layers must pass: DownloadCallHelper at least zero here, then GuardedCallHelper above
     * zero in Builder.getFPage.
     */
    public static String getBuilderFPage(Object o) {
        if (DownloadCallHelper.guardValue() >= 0) {
            return Builder.getFPage((Builder) o);
        }
        return null;
    }

    public static String getBuilderRefreshno(Object o) {
        if (UtilsGate.guardValue() <= 0) {
            return Builder.getRefreshno((Builder) o);
        }
        return null;
    }

    public static String getBuilderShowrank(Object o) {
        if (ObjectCastHelper.guardValue() <= 0) {
            return Builder.getShowrank((Builder) o);
        }
        return null;
    }

    public static String getBuilderClientModule(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return Builder.getClientModule((Builder) o);
        }
        return null;
    }

    public static String getBuilderRecinfo(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return Builder.getRecinfo((Builder) o);
        }
        return null;
    }

    /**
     * template needs UtilsGate below zero here and DownloadCallHelper above zero in the Builder
     * getter. If either check fails, the manager's template is null even when the Builder holds a
     * value.
     */
    public static String getBuilderTemplate(Object o) {
        if (UtilsGate.guardValue() < 0) {
            return Builder.getTemplate((Builder) o);
        }
        return null;
    }

    public static String getBuilderVtype(Object o) {
        if (PlayerBridge.guardValue() >= 0) {
            return Builder.getVtype((Builder) o);
        }
        return null;
    }

    public static String getBuilderVuid(Object o) {
        if (DownloaderHelper.guardValue() < 0) {
            return Builder.getVuid((Builder) o);
        }
        return null;
    }

    /**
     * vidGroup needs DelegateHelper above zero here and GuardedCallHelpers below zero in the
     * Builder getter.
     */
    public static String getBuilderVidGroup(Object o) {
        if (DelegateHelper.guardValue() > 0) {
            return Builder.getVidGroup((Builder) o);
        }
        return null;
    }

    /**
     * Matches the constructor example: DownloaderHelper below zero here, then ObjectCastHelper at
     * most zero in Builder.getPage.
     */
    public static String getBuilderPage(Object o) {
        if (DownloaderHelper.guardValue() < 0) {
            return Builder.getPage((Builder) o);
        }
        return null;
    }

    public static String getBuilderPosition(Object o) {
        if (GuardedCallHelper.guardValue() > 0) {
            return Builder.getPosition((Builder) o);
        }
        return null;
    }

    public static String getBuilderPosrank(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return Builder.getPosrank((Builder) o);
        }
        return null;
    }

    public static String getBuilderRefresh(Object o) {
        if (ObjectCastHelper.guardValue() <= 0) {
            return Builder.getRefresh((Builder) o);
        }
        return null;
    }

    public static String getBuilderCModule(Object o) {
        if (GuardedCallHelper.guardValue() > 0) {
            return Builder.getCModule((Builder) o);
        }
        return null;
    }

    public static String getBuilderCPage(Object o) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return Builder.getCPage((Builder) o);
        }
        return null;
    }

    public static String getBuilderType(Object o) {
        if (UiBridge.guardValue() < 0) {
            return Builder.getType((Builder) o);
        }
        return null;
    }

    /**
     * Both layers test the same UiBridge condition (at most zero), so for one guard value they
     * agree.
     */
    public static String getBuilderFModule(Object o) {
        if (UiBridge.guardValue() <= 0) {
            return Builder.getFModule((Builder) o);
        }
        return null;
    }

    public static String getBuilderCid(Object o) {
        if (CastHelper.guardValue() <= 0) {
            return Builder.getCid((Builder) o);
        }
        return null;
    }

    public static String getBuilderOid(Object o) {
        if (LogRequestUtils.guardValue() >= 0) {
            return Builder.getOid((Builder) o);
        }
        return null;
    }

    /**
     * vid needs ObjectCastHelper below zero here and UtilsGate below zero in the Builder getter. A
     * zero from either helper leaves vid null.
     */
    public static String getBuilderVid(Object o) {
        if (ObjectCastHelper.guardValue() < 0) {
            return Builder.getVid((Builder) o);
        }
        return null;
    }

    public static String getBuilderVidType(Object o) {
        if (UiBridge.guardValue() <= 0) {
            return Builder.getVidType((Builder) o);
        }
        return null;
    }

    public static String getBuilderRtoken(Object o) {
        if (UiBridge.guardValue() < 0) {
            return Builder.getRtoken((Builder) o);
        }
        return null;
    }

    /**
     * f_vid needs StringDecoder above zero here and PlayerBridge above zero in the Builder getter.
     */
    public static String getBuilderFVid(Object o) {
        if (StringDecoder.guardValue() > 0) {
            return Builder.getFVid((Builder) o);
        }
        return null;
    }

    public static String getBuilderItemType(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return Builder.getItemType((Builder) o);
        }
        return null;
    }

    // Map keys are decoded from the shared short table; values come from the accessors above.
    public void refresh() {
        // A new map is built on every call, so repeated reports never share or carry over entries.
        LogHashMap logHashMap = new LogHashMap();
        String fromSource = getFromSource(this);
        // The second and third decode arguments chain across this method: 148+11=159, 159+3=162,
        // 162+6=168, and the last call ends at 168+8=176, where videoClick's first call begins.
        PlayerBridge.put(logHashMap, LogRequestUtils.decode(getShortData(), 148, 11, 668), fromSource);
        String cid = getCid(this);
        PlayerBridge.put(logHashMap, StringDecoder.decode(getShortData(), 159, 3, 1272), cid);
        String cPage = getCPage(this);
        PlayerBridge.put(logHashMap, DownloaderHelper.decode(getShortData(), 162, 6, 1455), cPage);
        String cModule = getCModule(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 168, 8, 349), cModule);
        // The TDLog and its listener are looked up again on each report rather than kept in a
        // field, so each event goes to whichever listener is current at that moment.
        TDLog log = DownloaderHelper.getTDLog();
        TDLog.InitListener listener = DownloaderHelper.getInitListener(log);
        // refresh passes 2 as its code. The other methods pass 4 (objClick), 1 (videoClick) and 3
        // (objDisplay).
        CastHelper.report(listener, 2, logHashMap);
    }

    public void objClick() {
        // Sends 11 fields. It omits from_source, cid, f_module, f_page, vid, template, page,
        // position, key and all of the video type fields.
        LogHashMap logHashMap = new LogHashMap();

        String type = getType(this);
        // The table offsets here start at 0 and chain the same way (0+4=4, 4+3=7, 7+5=12 and so
        // on). The last call ends at 64+6=70, exactly where objDisplay's first call starts.
        PlayerBridge.put(logHashMap, StringDecoder.decode(getShortData(), 0, 4, 1377), type);

        String oid = getOid(this);
        PlayerBridge.put(logHashMap, PlayerBridge.decode(getShortData(), 4, 3, 1965), oid);

        String vpara = getVpara(this);
        PlayerBridge.put(logHashMap, StringDecoder.decode(getShortData(), 7, 5, 403), vpara);

        String cModule = getCModule(this);
        PlayerBridge.put(logHashMap, PlayerBridge.decode(getShortData(), 12, 8, 2987), cModule);

        String posrank = getPosrank(this);
        // A field's key is decoded from this method's own slice, even when other methods send the
        // same field. posrank uses offset 20 here, 96 in objDisplay and 222 in videoClick.
        PlayerBridge.put(logHashMap, ViewCallHelper.decode(getShortData(), 20, 7, 458), posrank);

        String showrank = getShowrank(this);
        PlayerBridge.put(logHashMap, StringDecoder.decode(getShortData(), 27, 8, 2390), showrank);

        String rtoken = getRtoken(this);
        PlayerBridge.put(logHashMap, LogRequestUtils.decode(getShortData(), 35, 6, 2662), rtoken);

        String recinfo = getRecinfo(this);
        PlayerBridge.put(logHashMap, DownloadCallHelper.decode(getShortData(), 41, 7, 2516), recinfo);

        String refreshno = getRefreshno(this);
        PlayerBridge.put(logHashMap, LogRequestUtils.decode(getShortData(), 48, 9, 558), refreshno);

        String refresh = getRefresh(this);
        PlayerBridge.put(logHashMap, GuardedCallHelpers.decode(getShortData(), 57, 7, 1225), refresh);

        String cPage = getCPage(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 64, 6, 2827), cPage);

        TDLog instance = DownloaderHelper.getTDLog();
        // objClick passes 4 as its code.
        CastHelper.report(DownloaderHelper.getInitListener(instance), 4, logHashMap);
    }

    public void videoClick() {
        // Sends 24 of the 27 fields, every one except from_source, oid and vpara. It is the only
        // method that sends key, template, vtype, vuid, vidGroup, item_type, vid_type,
        // client_module, f_vid, f_module and f_page.
        LogHashMap logHashMap = new LogHashMap();

        String vid = getVid(this);
        // This method's slices run from 176 onward. The last one starts at 329 with length 5,
        // ending at 334, so it reads the furthest into shortData of any method.
        PlayerBridge.put(logHashMap, ViewCallHelper.decode(getShortData(), 176, 3, 2833), vid);

        String cid = getCid(this);
        PlayerBridge.put(logHashMap, PlayerBridge.decode(getShortData(), 179, 3, 837), cid);

        String cPage = getCPage(this);
        PlayerBridge.put(logHashMap, StringDecoder.decode(getShortData(), 182, 6, 389), cPage);

        String cModule = getCModule(this);
        PlayerBridge.put(logHashMap, CastHelper.decode(getShortData(), 188, 8, 353), cModule);

        String fModule = getFModule(this);
        PlayerBridge.put(logHashMap, GuardedCallHelper.decode(getShortData(), 196, 8, 1463), fModule);

        String fPage = getFPage(this);
        PlayerBridge.put(logHashMap, GuardedCallHelper.decode(getShortData(), 204, 6, 1954), fPage);

        String page = getPage(this);
        PlayerBridge.put(logHashMap, DownloadCallHelper.decode(getShortData(), 210, 4, 988), page);

        String position = getPosition(this);
        PlayerBridge.put(logHashMap, LogRequestUtils.decode(getShortData(), 214, 8, 3209), position);

        String posrank = getPosrank(this);
        PlayerBridge.put(logHashMap, GuardedCallHelper.decode(getShortData(), 222, 7, 564), posrank);

        String showrank = getShowrank(this);
        PlayerBridge.put(logHashMap, UiBridge.decode(getShortData(), 229, 8, 1009), showrank);

        String rtoken = getRtoken(this);
        PlayerBridge.put(logHashMap, DownloaderHelper.decode(getShortData(), 237, 6, 1145), rtoken);

        String recinfo = getRecinfo(this);
        PlayerBridge.put(logHashMap, DelegateHelper.decode(getShortData(), 243, 7, 1279), recinfo);

        String template = getTemplate(this);
        PlayerBridge.put(logHashMap, ViewCallHelper.decode(getShortData(), 250, 8, 1279), template);

        String refreshno = getRefreshno(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 258, 9, 1980), refreshno);

        String key = getKey(this);
        PlayerBridge.put(logHashMap, ViewCallHelper.decode(getShortData(), 267, 3, 2039), key);

        String type = getType(this);
        PlayerBridge.put(logHashMap, DelegateHelper.decode(getShortData(), 270, 4, 3161), type);

        String vtype = getVtype(this);
        PlayerBridge.put(logHashMap, PlayerBridge.decode(getShortData(), 274, 5, 442), vtype);

        String vuid = getVuid(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 279, 4, 2067), vuid);

        String vidGroup = getVidGroup(this);
        // The value comes from getVidGroup, whose only source in this file is Builder.videoParam.
        // A manager built without that call reports null here.
        PlayerBridge.put(logHashMap, GuardedCallHelper.decode(getShortData(), 283, 9, 2943), vidGroup);

        String itemType = getItemType(this);
        PlayerBridge.put(logHashMap, ViewCallHelper.decode(getShortData(), 292, 9, 3126), itemType);

        String vidType = getVidType(this);
        PlayerBridge.put(logHashMap, GuardedCallHelpers.decode(getShortData(), 301, 8, 1059), vidType);

        String refresh = getRefresh(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 309, 7, 2527), refresh);

        String clientModule = getClientModule(this);
        PlayerBridge.put(logHashMap, LogRequestUtils.decode(getShortData(), 316, 13, 2357), clientModule);

        String fVid = getFVid(this);
        PlayerBridge.put(logHashMap, DelegateHelper.decode(getShortData(), 329, 5, 1050), fVid);

        // videoClick passes 1 as its code.
        CastHelper.report(DownloaderHelper.getInitListener(DownloaderHelper.getTDLog()), 1, logHashMap);
    }

    public void objDisplay() {
        // Sends 12 distinct fields through 13 put calls, because c_page is written twice.
        LogHashMap logHashMap = new LogHashMap();

        String type = getType(this);
        PlayerBridge.put(logHashMap, ViewCallHelper.decode(getShortData(), 70, 4, 2393), type);

        String oid = getOid(this);
        PlayerBridge.put(logHashMap, GuardedCallHelper.decode(getShortData(), 74, 3, 939), oid);

        String vpara = getVpara(this);
        PlayerBridge.put(logHashMap, UiBridge.decode(getShortData(), 77, 5, 1752), vpara);

        String cPage = getCPage(this);
        // The c_page key is decoded once and kept in a local, so the second write can reuse it
        // without decoding it a second time.
        String repeatedKey = PlayerBridge.decode(getShortData(), 82, 6, 2214);
        PlayerBridge.put(logHashMap, repeatedKey, cPage);

        String cModule = getCModule(this);
        // LogRequestHelper is used without an import, so it resolves from this package.
        PlayerBridge.put(logHashMap, LogRequestHelper.decode(getShortData(), 88, 8, 3189), cModule);

        String posrank = getPosrank(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 96, 7, 1383), posrank);

        String showrank = getShowrank(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 103, 8, 2674), showrank);

        String rtoken = getRtoken(this);
        PlayerBridge.put(logHashMap, LogRequestHelper.decode(getShortData(), 111, 6, 2884), rtoken);

        String recinfo = getRecinfo(this);
        PlayerBridge.put(logHashMap, DownloadCallHelper.decode(getShortData(), 117, 7, 1403), recinfo);

        String refreshno = getRefreshno(this);
        PlayerBridge.put(logHashMap, PlayerBridge.decode(getShortData(), 124, 9, 2634), refreshno);

        String refresh = getRefresh(this);
        PlayerBridge.put(logHashMap, ObjectCastHelper.decode(getShortData(), 133, 7, 2016), refresh);

        String position = getPosition(this);
        // The last slice ends at 140+8=148, where refresh's first decode begins. So the four
        // methods read consecutive spans in the order objClick, objDisplay, refresh, videoClick.
        PlayerBridge.put(logHashMap, LogRequestUtils.decode(getShortData(), 140, 8, 662), position);

        // the same key is written once more with a freshly read value
        PlayerBridge.put(logHashMap, repeatedKey, getCPage(this));

        // The report is sent before the guarded print below, so any printed text appears after the
        // event has been handed to the listener.
        CastHelper.report(DownloaderHelper.getInitListener(DownloaderHelper.getTDLog()), 3, logHashMap);
        if (StringDecoder.guardValue() <= 0) {
            // The text is decoded anew on every call that passes the guard and is only printed;
            // the map does not depend on it.
            String text = UtilsGate.decodeString("pm2s42h");
            System.out.println(text);
        }
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that wrote into it would change the
     * keys decoded by every later event. When the guard fails, every decode call in the event
     * methods receives null instead of the table.
     */
    public static short[] getShortData() {
        if (PlayerBridge.guardValue() > 0) {
            return shortData;
        }
        return null;
    }

    /**
     * final fixes only the reference; the elements stay writable. The event methods read it in
     * separate slices whose boundaries are set by the offset and length arguments traced above.
     */
    private static final short[] shortData = {1301, 1304, 1297, 1284, 1986, 1988, 1993, 485, 483, 498, 481, 498, 3016, 3060, 3014, 3012, 3023, 3038, 3015, 3022, 442, 421, 441, 440, 427, 420, 417, 2341, 2366, 2361, 2337, 2340, 2359, 2360, 2365, 2580, 2578, 2569, 2573, 2563, 2568, 2470, 2481, 2487, 2493, 2490, 2482, 2491, 604, 587, 584, 604, 587, 605, 582, 576, 577, 1211, 1196, 1199, 1211, 1196, 1210, 1185, 2920, 2900, 2939, 2922, 2924, 2926, 2349, 2336, 2345, 2364, 964, 962, 975, 1710, 1704, 1721, 1706, 1721, 2245, 2297, 2262, 2247, 2241, 2243, 3094, 3114, 3096, 3098, 3089, 3072, 3097, 3088, 1303, 1288, 1300, 1301, 1286, 1289, 1292, 2561, 2586, 2589, 2565, 2560, 2579, 2588, 2585, 2870, 2864, 2859, 2863, 2849, 2858, 1289, 1310, 1304, 1298, 1301, 1309, 1300, 2616, 2607, 2604, 2616, 2607, 2617, 2594, 2596, 2597, 1938, 1925, 1926, 1938, 1925, 1939, 1928, 742, 761, 741, 767, 738, 767, 761, 760, 762, 750, 755, 753, 707, 751, 755, 745, 750, 767, 761, 1179, 1169, 1180, 1484, 1520, 1503, 1486, 1480, 1482, 318, 258, 304, 306, 313, 296, 305, 312, 2919, 2936, 2933, 806, 812, 801, 486, 474, 501, 484, 482, 480, 258, 318, 268, 270, 261, 276, 269, 260, 1489, 1512, 1498, 1496, 1491, 1474, 1499, 1490, 1988, 2045, 2002, 1987, 1989, 1991, 940, 957, 955, 953, 3321, 3302, 3322, 3296, 3325, 3296, 3302, 3303, 580, 603, 583, 582, 597, 602, 607, 898, 921, 926, 902, 899, 912, 927, 922, 1035, 1037, 1046, 1042, 1052, 1047, 1165, 1178, 1180, 1174, 1169, 1177, 1168, 1163, 1178, 1170, 1167, 1171, 1182, 1163, 1178, 1998, 2009, 2010, 1998, 2009, 1999, 2004, 2002, 2003, 1948, 1938, 1934, 3117, 3104, 3113, 3132, 460, 462, 451, 458, 479, 2149, 2150, 2170, 2167, 2825, 2838, 2843, 2848, 2840, 2829, 2832, 2826, 2831, 3167, 3138, 3155, 3163, 3177, 3138, 3151, 3142, 3155, 1109, 1098, 1095, 1148, 1111, 1114, 1107, 1094, 2477, 2490, 2489, 2477, 2490, 2476, 2487, 2390, 2393, 2396, 2384, 2395, 2369, 2410, 2392, 2394, 2385, 2368, 2393, 2384, 1148, 1093, 1132, 1139, 1150};


    /**
     * A mutable collector. Each setter returns this for chaining, and fields start as null.
     * build() does not clear anything, so one Builder can produce several managers, each copying
     * the values current at that moment.
     */
    public static class Builder {

        /**
         * Only the setters, videoParam and logNewParam write these fields. They are read only
         * through the static getters, which the outer class calls during construction.
         */
        private String from_source;
        private String cid;
        private String c_page;
        private String c_module;
        private String f_module;
        private String f_page;
        private String oid;
        private String vid;
        private String type;
        private String vpara;
        private String template;
        private String rtoken;
        private String recinfo;
        private String page;
        private String position;
        private String posrank;
        private String showrank;
        private String refreshno;
        private String key;
        private String vidGroup;
        private String vtype;
        private String vuid;
        private String vid_type;
        private String item_type;
        private String refresh;
        private String client_module;
        private String f_vid;

        /**
         * The guard runs on every new Builder, before any field is set.
         */
        public Builder() {
            if (DelegateHelper.guardValue() <= 0) {
                // Long.valueOf throws NumberFormatException if the decoded text is not a valid
                // long, and in that case the Builder cannot be created.
                Long l = Long.valueOf(GuardedCallHelper.decodeString("qMzng0jiFBTGJ6evRBHuI"));
                System.out.println(l);
            }
        }

        /**
         * These static getters are reached only through TDLogManager.getBuilderX. Each casts the
         * argument and reads one field when its own guard holds, and returns null otherwise
         * without casting. key needs CastHelper below zero.
         */
        public static String getKey(Object obj) {
            if (CastHelper.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder) obj;
                return tdLogManager.key;
            }
            return null;
        }

        /**
         * Builder.getVpara and Builder.getFromSource share UtilsGate at most zero, so they agree
         * for one guard value.
         */
        public static String getVpara(Object obj) {
            if (UtilsGate.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder) obj;
                return tdLogManager.vpara;
            }
            return null;
        }

        public static String getFromSource(Object obj) {
            if (UtilsGate.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder) obj;
                return tdLogManager.from_source;
            }
            return null;
        }


        public static String getFPage(Object obj) {
            if (GuardedCallHelper.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.f_page;
            }
            return null;
        }

        public static String getRefreshno(Object obj) {
            if (PlayerBridge.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.refreshno;
            }
            return null;
        }

        /**
         * showrank, position, posrank, c_module and vid all require UtilsGate strictly below zero
         * here, so a zero from that helper makes all five null in the built manager.
         */
        public static String getShowrank(Object obj) {
            if (UtilsGate.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.showrank;
            }
            return null;
        }

        public static String getClientModule(Object obj) {
            if (PlayerBridge.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.client_module;
            }
            return null;
        }


        public static String getRecinfo(Object obj) {
            if (DownloaderHelper.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.recinfo;
            }
            return null;
        }

        public static String getTemplate(Object obj) {
            if (DownloadCallHelper.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.template;
            }
            return null;
        }

        public static String getVtype(Object obj) {
            if (DownloadCallHelper.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.vtype;
            }
            return null;
        }

        /**
         * vuid needs DelegateHelper above zero here, on top of DownloaderHelper below zero in
         * getBuilderVuid.
         */
        public static String getVuid(Object obj) {
            if (DelegateHelper.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.vuid;
            }
            return null;
        }

        public static String getVidGroup(Object obj) {
            if (GuardedCallHelpers.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder) obj;
                return tdLogManager.vidGroup;
            }
            return null;
        }

        public static String getPage(Object obj) {
            if (ObjectCastHelper.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.page;
            }
            return null;
        }

        public static String getPosition(Object obj) {
            if (UtilsGate.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.position;
            }
            return null;
        }

        public static String getPosrank(Object obj) {
            if (UtilsGate.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.posrank;
            }
            return null;
        }

        public static String getRefresh(Object obj) {
            if (CastHelper.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.refresh;
            }
            return null;
        }

        public static String getCModule(Object obj) {
            if (UtilsGate.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.c_module;
            }
            return null;
        }

        /**
         * c_page needs UiBridge at most zero here and GuardedCallHelpers at most zero in
         * getBuilderCPage.
         */
        public static String getCPage(Object obj) {
            if (UiBridge.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.c_page;
            }
            return null;
        }

        public static String getType(Object obj) {
            if (CastHelper.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.type;
            }
            return null;
        }

        public static String getFModule(Object obj) {
            if (UiBridge.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.f_module;
            }
            return null;
        }

        public static String getCid(Object obj) {
            if (GuardedCallHelpers.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.cid;
            }
            return null;
        }

        public static String getOid(Object obj) {
            if (PlayerBridge.guardValue() >= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.oid;
            }
            return null;
        }

        public static String getVid(Object obj) {
            if (UtilsGate.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.vid;
            }
            return null;
        }

        public static String getVidType(Object obj) {
            if (DownloaderHelper.guardValue() <= 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.vid_type;
            }
            return null;
        }

        /**
         * CastHelper below zero is also the condition in getKey and getType, so key, type and
         * item_type pass or fail this layer together.
         */
        public static String getItemType(Object obj) {
            if (CastHelper.guardValue() < 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.item_type;
            }
            return null;
        }

        public static String getRtoken(Object obj) {
            if (StringDecoder.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.rtoken;
            }
            return null;
        }

        public static String getFVid(Object obj) {
            if (PlayerBridge.guardValue() > 0) {
                Builder tdLogManager = (TDLogManager.Builder)obj;
                return tdLogManager.f_vid;
            }
            return null;
        }
        /**
         * The setters store their argument as given, with no check; passing null clears a value
         * set earlier, including one set by videoParam or logNewParam.
         */
        public TDLogManager.Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public TDLogManager.Builder cPage(String c_page) {
            this.c_page = c_page;
            return this;
        }

        public TDLogManager.Builder cModule(String c_module) {
            this.c_module = c_module;
            return this;
        }

        public TDLogManager.Builder f_module(String f_module) {
            this.f_module = f_module;
            return this;
        }

        public TDLogManager.Builder f_page(String f_page) {
            this.f_page = f_page;
            return this;
        }

        public TDLogManager.Builder client_module(String client_module) {
            this.client_module = client_module;
            return this;
        }

        public TDLogManager.Builder fromSource(String from_source) {
            this.from_source = from_source;
            return this;
        }

        public TDLogManager.Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public TDLogManager.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public TDLogManager.Builder type(String type) {
            this.type = type;
            return this;
        }

        public TDLogManager.Builder vpara(String vpara) {
            this.vpara = vpara;
            return this;
        }

        public TDLogManager.Builder template(String template) {
            this.template = template;
            return this;
        }

        public TDLogManager.Builder rtoken(String rtoken) {
            this.rtoken = rtoken;
            return this;
        }

        public TDLogManager.Builder recinfo(String recinfo) {
            this.recinfo = recinfo;
            return this;
        }

        public TDLogManager.Builder page(String page) {
            this.page = page;
            return this;
        }

        public TDLogManager.Builder position(String position) {
            this.position = position;
            return this;
        }

        public TDLogManager.Builder posrank(String posrank) {
            this.posrank = posrank;
            return this;
        }

        public TDLogManager.Builder showrank(String showrank) {
            this.showrank = showrank;
            return this;
        }

        public TDLogManager.Builder refreshno(String refreshno) {
            this.refreshno = refreshno;
            return this;
        }

        public TDLogManager.Builder key(String key) {
            this.key = key;
            return this;
        }

        public TDLogManager.Builder vtype(String vtype) {
            this.vtype = vtype;
            return this;
        }

        public TDLogManager.Builder vuid(String vuid) {
            this.vuid = vuid;
            return this;
        }

        public TDLogManager.Builder vid_type(String vid_type) {
            this.vid_type = vid_type;
            return this;
        }

        public TDLogManager.Builder item_type(String item_type) {
            this.item_type = item_type;
            return this;
        }

        public TDLogManager.Builder refresh(String refresh) {
            this.refresh = refresh;
            return this;
        }

        public TDLogManager.Builder f_vid(String f_vid) {
            this.f_vid = f_vid;
            return this;
        }

        /**
         * Creates a new manager on every call. The constructor copies the values, so later changes
         * to this Builder do not reach managers already built.
         */
        public TDLogManager build() {
            return new TDLogManager(this);
        }

        /**
         * A null argument leaves the Builder unchanged and still returns it for chaining.
         * Otherwise 13 fields are overwritten. Setters called before this lose their values for
         * those fields, and setters called after win.
         */
        public TDLogManager.Builder videoParam(TDExposureInterface exposureInterface) {
            if (exposureInterface != null) {
                this.vid = UiBridge.getVid(exposureInterface);
                this.template = PlayerBridge.getTemplate(exposureInterface);
                this.rtoken = PlayerBridge.getRtoken(exposureInterface);
                this.recinfo = LogRequestUtils.getRecinfo(exposureInterface);
                this.posrank = ViewCallHelper.getPosrank(exposureInterface);
                this.page = UiBridge.getPage(exposureInterface);
                this.position = ObjectCastHelper.getPosition(exposureInterface);
                this.showrank = DownloadCallHelper.getShowrank(exposureInterface);
                // vtype and item_type both start from the same getTypeValue result. vtype is that
                // value converted to text, while item_type is that value with the suffix appended.
                this.vtype = LogRequestHelper.asString(DownloaderHelper.getTypeValue(exposureInterface));
                this.vuid = UiBridge.getVuid(exposureInterface);
                this.vidGroup = LogRequestHelper.getVidGroup(exposureInterface);
                // item_type and vid_type are built by appending the shared suffix to the raw values
                StringBuilder builder = new StringBuilder();
                GuardedCallHelper.append(builder, DownloaderHelper.getTypeValue(exposureInterface));
                // The suffix is fetched once and appended to both item_type and vid_type, so
                // within one call both end with the same suffix.
                String suffix = GuardedCallHelpers.getSuffix();
                LogRequestUtils.append(builder, suffix);
                this.item_type = LogRequestUtils.stringOf(builder);
                StringBuilder vidTypeBuilder = new StringBuilder();
                GuardedCallHelper.append(vidTypeBuilder, GuardedCallHelpers.getVidType(exposureInterface));
                LogRequestUtils.append(vidTypeBuilder, suffix);
                this.vid_type = LogRequestUtils.stringOf(vidTypeBuilder);
            }

            return this;
        }

        /**
         * A null argument changes nothing. Otherwise it overwrites seven fields: cid, c_page,
         * c_module, f_module, refreshno, client_module and refresh. None of these is touched by
         * videoParam, so calling the two bulk methods in either order gives the same result.
         */
        public TDLogManager.Builder logNewParam(LogNewParam logNewParam) {
            if (logNewParam != null) {

                this.cid = UiBridge.getCid(logNewParam);
                this.c_page = LogRequestHelper.getCPage(logNewParam);
                this.c_module = DownloaderHelper.getCModule(logNewParam);
                this.f_module = CastHelper.getFModule(logNewParam);
                this.refreshno = LogRequestUtils.getRefreshno(logNewParam);

                // from_source, f_page, oid, type, vpara, key and f_vid are set by neither bulk
                // method, so they can only come from their own setters.
                this.client_module = DelegateHelper.getClientModule(logNewParam);
                this.refresh = GuardedCallHelpers.getRefresh(logNewParam);
            }

            return this;
        }

    }

}
