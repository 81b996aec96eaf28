/*
 * MusicModel holds one music track: its ids, name, title, team, url, md5, local path, list
 * position, item type, operation, progress, and its selection and playback flags.
 * convertDownloadPath rebuilds a model from a downloaded file path. It strips the app files-dir
 * prefix, splits the rest on the divider, and maps four parts onto fields. getFileName and getPath
 * go the other way, turning the url and other parts into a file name or a path under the files
 * dir. All getters and copy() read fields through the static xxxOf accessors, which return the
 * field only when a helper's state code passes their check, and the default value otherwise.
 * getName, getTitle and getPath write fields as well as read them.
 */
package com.ixdatia.datasdk.model;

import android.content.Context;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.io.Serializable;

/**
 * 音乐对象
 */
public class MusicModel implements Serializable {

    // declared first: the static strings below are decoded from it
    private static final short[] SHORT_DATA = new short[]{
            1458, 1458, 3305, 3317, 3317, 3313, 3314, 3259, 3246, 3246,
            3308, 3313, 3250, 3312, 3304, 3311, 3304, 3316, 3247, 3317,
            3296, 3311, 3302, 3301, 3310, 3316, 3247, 3298, 3310, 3308,
            3246, 3318, 3316, 3312, 3316, 3246, 725, 697, 697, 702,
            661, 653, 660, 662, 661, 667, 670, 725, 440, 931,
            975, 975, 968, 995, 1019, 994, 992, 995, 1005, 1000,
            931
    };
    /**
     * Strings are cut from SHORT_DATA by start, length and key. The slices in this class are 0+2,
     * 2+34, 36+12, 48+1 and 49+12, which cover all 61 entries, so resizing one slice shifts every
     * slice after it.
     */
    private static String DIVIDER = GuardedCallHelper.decodeSlice(shortData(), 0, 2, 1517);
    public static String MUSIC_PREFIX = PlayerBridge.decodeSlice(shortData(), 2, 34, 3201);

    /**
     * None of these fields are transient, so the selection, playback and progress state is
     * serialised along with the track data.
     */
    private boolean isSelect = false;
    private boolean isPlaying = false;
    private String id;
    private String mp3id;
    private String name;
    private String url;
    private String team;
    private String title;
    private int itemType;
    private int operation = 0;
    private String path;
    private String md5;
    private String position;
    private int progress = 0;

    public MusicModel() {
        if (DownloaderHelper.stateCode() >= 0) {
            String value = ViewCallHelper.decode("hgItq4nN97mq5L3gQfFMhKbUM");
            System.out.println(Float.valueOf(value));
        }
    }

    /**
     * Returns null unless the cleaned path splits into exactly four parts. The prefix removed is
     * the files dir followed by the fixed segment from entries 36 to 47. It is handed to
     * decodeParts together with GuardedCallHelpers.separator().
     */
    public static MusicModel convertDownloadPath(Context context, String downloadPath) {
        MusicModel music = null;
        StringBuilder builder = new StringBuilder();
        LogRequestUtils.appendTo(builder, GuardedCallHelpers.toPathString(ViewCallHelper.getFilesDir(context)));
        LogRequestUtils.appendTo(builder, DownloadCallHelper.decodeSlice(shortData(), 36, 12, 762));
        downloadPath = LogRequestHelper.decodeParts(downloadPath, LogRequestUtils.toText(builder), GuardedCallHelpers.separator());

        // A name holding the divider one extra time gives five parts, so the whole conversion
        // yields null rather than a partial model.
        String[] downloadSplit = StringDecoder.split(downloadPath, divider());
        if (downloadSplit.length == 4) {
            music = new MusicModel();
            // Part 0 becomes both id and path, and part 1 becomes both name and title. For parts
            // "a", "b", "c", "d", id and path are "a", name and title are "b", and team is "c".
            DownloadCallHelper.assignId(music, downloadSplit[0]);
            StringDecoder.assignPath(music, downloadSplit[0]);
            DelegateHelper.assignName(music, downloadSplit[1]);
            DelegateHelper.assignTitle(music, downloadSplit[1]);
            ObjectCastHelper.assignTeam(music, downloadSplit[2]);
            StringBuilder urlBuilder = new StringBuilder();
            LogRequestUtils.appendTo(urlBuilder, ObjectCastHelper.separator());
            LogRequestUtils.appendTo(urlBuilder, downloadSplit[3]);
            // The stored url is only ObjectCastHelper.separator() followed by part 3, not a full
            // address.
            StringDecoder.assignUrl(music, LogRequestUtils.toText(urlBuilder));
        }
        return music;
    }

    // 注意：修改里面属性名称时要，检查是否引用了该变量
    public MusicModel copy() {
        // Fields are read through the xxxOf accessors, so a field whose accessor check fails is
        // copied as null, 0 or false. Fields are written directly, so no setter side effects run
        // on the copy.
        MusicModel entity = new MusicModel();

        entity.id = idOf(this);
        entity.mp3id = mp3idOf(this);
        entity.title = titleOf(this);
        entity.name = nameOf(this);
        entity.team = teamOf(this);
        entity.url = urlOf(this);
        entity.md5 = md5Of(this);
        entity.position = positionOf(this);
        entity.itemType = itemTypeOf(this);
        entity.path = pathOf(this);
        entity.isSelect = isSelectOf(this);
        entity.isPlaying = isPlayingOf(this);
        entity.operation = operationOf(this);
        entity.progress = progressOf(this);
        return entity;
    }

    /**
     * The name is built only when the url is set. In every other case this returns null.
     */
    public String getFileName() {
        // The name is idPart, typePart and namePart, each followed by the divider, then the url
        // tail after the last match of the one-entry slice at 48. Because of the + 1, a miss
        // reported as -1 would keep the whole url.
        String fileName = null;
        if (!PlayerBridge.isEmpty(urlOf(this))) {
            StringBuilder nameBuilder = new StringBuilder();
            LogRequestUtils.appendTo(nameBuilder, DownloadCallHelper.idPart(this));
            LogRequestUtils.appendTo(nameBuilder, divider());
            LogRequestUtils.appendTo(nameBuilder, ObjectCastHelper.typePart(this));
            LogRequestUtils.appendTo(nameBuilder, divider());
            LogRequestUtils.appendTo(nameBuilder, DownloadCallHelper.namePart(this));
            LogRequestUtils.appendTo(nameBuilder, divider());

            String url = urlOf(this);
            int lastSeparator = StringDecoder.lastIndexOf(url, UiBridge.decodeSlice(shortData(), 48, 1, 407));
            String urlName = PlayerBridge.substringFrom(url, lastSeparator + 1);
            LogRequestUtils.appendTo(nameBuilder, urlName);
            fileName = LogRequestUtils.toText(nameBuilder);
        }
        return fileName;
    }

    public String getId() {
        return idOf(this);
    }

    public int getItemType() {
        return itemTypeOf(this);
    }

    public String getMd5() {
        return md5Of(this);
    }

    public String getMp3id() {
        return mp3idOf(this);
    }

    public String getName() {
        // This getter can rewrite name. It copies title into name only when name is empty and title
        // is not, so calling it changes state.
        if (PlayerBridge.isEmpty(nameOf(this))) {
            if (!PlayerBridge.isEmpty(titleOf(this))) {
                // Assigns the field directly rather than through setName, so setName's extra work
                // does not run here.
                this.name = titleOf(this);
            }
        }
        return nameOf(this);
    }

    public int getOperation() {
        return operationOf(this);
    }

    public String getPath(Context context) {
        // The path is rebuilt and stored only under the same set-url condition as getFileName.
        // Otherwise the previously stored path is returned, such as part 0 from
        // convertDownloadPath.
        if (!PlayerBridge.isEmpty(urlOf(this))) {
            // The last path segment is UiBridge.suffixOf(this), placed after the files dir and the
            // fixed segment from entries 49 to 60. Two models with the same suffix therefore
            // resolve to the same path, and the stored path is overwritten on every call while url
            // is set.
            String md5 = UiBridge.suffixOf(this);
            StringBuilder pathBuilder = new StringBuilder();
            LogRequestUtils.appendTo(pathBuilder, GuardedCallHelpers
                    .toPathString(ViewCallHelper.getFilesDir(context)));
            LogRequestUtils.appendTo(pathBuilder, UiBridge.decodeSlice(shortData(), 49, 12, 908));
            LogRequestUtils.appendTo(pathBuilder, md5);
            this.path = LogRequestUtils.toText(pathBuilder);
        }
        return pathOf(this);
    }

    public String getPosition() {
        return positionOf(this);
    }

    public int getProgress() {
        return progressOf(this);
    }

    public String getTeam() {
        return teamOf(this);
    }

    /**
     * Mirrors getName: an empty title is filled from name. After calling both getters on a model
     * with only one of the two set, both fields hold the same value.
     */
    public String getTitle() {
        if (PlayerBridge.isEmpty(titleOf(this))) {
            if (!PlayerBridge.isEmpty(nameOf(this))) {
                this.title = nameOf(this);
            }
        }
        return titleOf(this);
    }

    public String getUrl() {
        return urlOf(this);
    }

    public boolean isPlaying() {
        return isPlayingOf(this);
    }

    public boolean isSelect() {
        return isSelectOf(this);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        if (UtilsGate.stateCode() >= 0) {
            String value = DownloadCallHelper.decode("lPzadw735AYlnWMT");
            System.out.println(Float.parseFloat(value));
        }
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMp3id(String mp3id) {
        this.mp3id = mp3id;
        if (StringDecoder.stateCode() <= 0) {
            String value = DelegateHelper.decode("gm6OjtV6u");
            System.out.println(Long.parseLong(value));
        }
    }

    public void setName(String name) {
        this.name = name;
        if (ViewCallHelper.stateCode() >= 0) {
            String value = DelegateHelper.decode("5ntKr4XwvUU54MduF");
            System.out.println(Double.valueOf(value));
        }
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        if (DelegateHelper.stateCode() <= 0) {
            String value = ObjectCastHelper.decode("Y6FTFKTIRtI");
            System.out.println(Integer.valueOf(value));
        }
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Setting a non-empty url makes getFileName return a name and makes getPath rebuild path on
     * its next call. Clearing the url leaves the last stored path in place.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Formats this model with the pattern returned by DownloadCallHelper.getFormat().
        return DownloaderHelper.format(DownloadCallHelper.getFormat(), this);
    }

    // each accessor yields the field only while its state code allows it, otherwise the default value
    public static String pathOf(Object member) {
        if (PlayerBridge.stateCode() >= 0) {
            return ((MusicModel) member).path;
        }
        return null;
    }
    public static String nameOf(Object member) {
        // With UiBridge state code 0, nameOf returns the name while teamOf, which needs < 0,
        // returns null.
        if (UiBridge.stateCode() <= 0) {
            return ((MusicModel) member).name;
        }
        return null;
    }
    public static String urlOf(Object member) {
        if (UtilsGate.stateCode() <= 0) {
            return ((MusicModel) member).url;
        }
        return null;
    }
    public static String titleOf(Object member) {
        if (ViewCallHelper.stateCode() <= 0) {
            return ((MusicModel) member).title;
        }
        return null;
    }
    public static String teamOf(Object member) {
        if (UiBridge.stateCode() < 0) {
            return ((MusicModel) member).team;
        }
        return null;
    }
    public static String md5Of(Object member) {
        if (ObjectCastHelper.stateCode() < 0) {
            return ((MusicModel) member).md5;
        }
        return null;
    }
    public static String positionOf(Object member) {
        if (GuardedCallHelper.stateCode() >= 0) {
            return ((MusicModel) member).position;
        }
        return null;
    }
    public static String idOf(Object member) {
        if (StringDecoder.stateCode() >= 0) {
            return ((MusicModel) member).id;
        }
        return null;
    }
    public static String mp3idOf(Object member) {
        if (DownloaderHelper.stateCode() < 0) {
            return ((MusicModel) member).mp3id;
        }
        return null;
    }
    public static int itemTypeOf(Object member) {
        // itemType is read under DownloadCallHelper's check and falls back to 0, which cannot be
        // told apart from a stored item type of 0.
        if (DownloadCallHelper.stateCode() >= 0) {
            return ((MusicModel) member).itemType;
        }
        return 0;
    }
    public static int operationOf(Object member) {
        // Same rule as titleOf at zero, but with a strict check: ViewCallHelper code 0 yields the
        // title yet returns 0 for operation.
        if (ViewCallHelper.stateCode() < 0) {
            return ((MusicModel) member).operation;
        }
        return 0;
    }
    public static boolean isSelectOf(Object member) {
        if (UtilsGate.stateCode() < 0) {
            return ((MusicModel) member).isSelect;
        }
        return false;
    }
    public static boolean isPlayingOf(Object member) {
        // isPlaying and progress share StringDecoder's >= 0 check with idOf, so these three fields
        // turn on and off together.
        if (StringDecoder.stateCode() >= 0) {
            return ((MusicModel) member).isPlaying;
        }
        return false;
    }
    public static int progressOf(Object member) {
        if (StringDecoder.stateCode() >= 0) {
            return ((MusicModel) member).progress;
        }
        return 0;
    }
    public static String divider() {
        // Returns null whenever UiBridge code is positive, and that null then reaches the split in
        // convertDownloadPath and the appends in getFileName.
        if (UiBridge.stateCode() <= 0) {
            return DIVIDER;
        }
        return null;
    }

    public static short[] shortData() {
        // Uses the same UiBridge check as divider and nameOf, so the slice table, the divider and
        // the name all become available together or are all withheld together.
        if (UiBridge.stateCode() <= 0) {
            return SHORT_DATA;
        }
        return null;
    }

}
