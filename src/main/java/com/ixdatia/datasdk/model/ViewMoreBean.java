/*
 * Holds a two-part result: an Info record of string attributes and a list of VideoInfo items. Each
 * getter calls a static accessor. The accessor reads an int from an outside helper and tests its
 * sign; it returns the field when the test passes and null when it fails. Each setter stores its
 * value first. Some setters, and both constructors, then run the same kind of sign test, and on
 * one branch they parse a decoded string as a number and print it before returning. The fields are
 * plain and unsynchronized. Nothing checks their values.
 */
package com.ixdatia.datasdk.model;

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

import java.util.List;

/**
 * Outer holder. Info and lists are separate fields, so either can be set, or left null, on its
 * own.
 */
public class ViewMoreBean {

    /**
     * Builds an empty holder and leaves both fields null. The only extra work is the state loop
     * below, which may print one parsed number.
     */
    public ViewMoreBean() {
        int readSeed = PlayerBridge.readSeed();
        // The state steps by XOR with 1633. 1616 ^ 1633 = 49 starts the check, 1709 ^ 1633 = 204
        // picks the print branch and 1678 ^ 1633 = 239 picks the plain return. Every method in
        // this file uses the same three transitions.
        for (int flow = 1616; ; ) {
            flow ^= 1633;
            switch (flow) {
                case 49:
                    // If readSeed is zero or negative, control goes to 204 and prints. A positive
                    // value goes straight to 239. For example, readSeed = 5 sets 1678, which
                    // becomes 239 on the next pass.
                    if (readSeed <= 0) {
                        flow = 1709;
                        break;
                    }
                    flow = 1678;
                    break;
                case 204:
                    // Double.parseDouble throws NumberFormatException if the decoded text is not a
                    // number, and that exception escapes the constructor.
                    double decodeText = Double.parseDouble(PlayerBridge.decodeText("bbzM"));
                    System.out.println(decodeText);
                // Control reaches this either from 239 directly or by falling through from 204
                // after printing, because case 204 has no break.
                case 239:
                    return;
                default:
                    break;
                case 14:
                    flow = 1678;
                    break;
            }
        }
    }

    /**
     * Header record. It is null until setInfo is called.
     */
    private Info info;
    /**
     * Item list stored by reference. It is null until setLists is called.
     */
    private List<VideoInfo> lists;

    /**
     * The caller's object is cast to ViewMoreBean only on the 204 branch. On the null branch, any
     * argument, including null, returns null with no exception. On the 204 branch, a
     * non-ViewMoreBean throws ClassCastException.
     */
    public static Info infoOf(Object instance) {
        int readTag = UiBridge.readFlag();
        for (int signal = 1616; ; ) {
            signal ^= 1633;
            switch (signal) {
                case 14:
                    signal = 1678;
                    break;
                default:
                    break;
                case 204:
                    return ((ViewMoreBean) instance).info;
                case 239:
                    return null;
                case 49:
                    // Only a negative readTag leads to 204 and returns info. Zero or positive
                    // leads to 239. For example, readTag = 0 sets 1678, then 239, so the result is
                    // null even when info is set.
                    if (readTag < 0) {
                        signal = 1709;
                        break;
                    }
                    signal = 1678;
                    break;
            }
        }
    }

    /**
     * Returns the raw List type, so the element type from the field is lost to callers that use
     * this accessor directly.
     */
    public static List listsOf(Object instance) {
        int readCount = DownloadCallHelper.readCount();
        for (int phase = 1616; ; ) {
            phase ^= 1633;
            switch (phase) {
                case 49:
                    // The test is the reverse of infoOf's: a positive readCount returns lists, and
                    // zero or a negative value returns null.
                    if (readCount > 0) {
                        phase = 1709;
                        break;
                    }
                    phase = 1678;
                    break;
                case 204:
                    return ((ViewMoreBean) instance).lists;
                case 239:
                    return null;
                default:
                    break;
                case 14:
                    phase = 1678;
                    break;
            }
        }
    }

    /**
     * The result depends on UiBridge.readFlag() at call time, so it can be null even after setInfo
     * stored a non-null value.
     */
    public Info getInfo() {
        return infoOf(this);
    }

    /**
     * Stores without running any check, so the value is kept whatever infoOf later returns.
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Same gate as listsOf: the list comes back only while DownloadCallHelper.readCount() is
     * positive.
     */
    public List<VideoInfo> getLists() {
        return listsOf(this);
    }

    /**
     * The assignment comes before the state loop, so lists is already stored if the parse below
     * throws.
     */
    public void setLists(List<VideoInfo> lists) {
        this.lists = lists;
        {
            int readSeed = PlayerBridge.readSeed();
            for (int config = 1616; ; ) {
                config ^= 1633;
                switch (config) {
                    case 204:
                        // The decoded text must parse as a long. If it does not,
                        // NumberFormatException leaves setLists after the field is already
                        // written.
                        long decodeKey = Long.parseLong(DownloaderHelper.decodeKey("arQjuqCEJhapQy08FaMAiC"));
                        System.out.println(decodeKey);
                    case 239:
                        return;
                    default:
                        break;
                    case 49:
                        // This case has no plain else path. A positive readSeed falls into case
                        // 14, which sets 1678 and leads to the return at 239.
                        if (readSeed <= 0) {
                            config = 1709;
                            break;
                        }
                    case 14:
                        config = 1678;
                        break;
                }
            }
        }
    }

    /**
     * Nested static class, so an Info can be built without a ViewMoreBean. It holds ten string
     * attributes, each with its own gated static accessor.
     */
    public static class Info {

        /**
         * Builds an Info with every field null. The state loop may print one parsed number.
         */
        public Info() {
            int readToken = ObjectCastHelper.readToken();
            for (int window = 1616; ; ) {
                window ^= 1633;
                switch (window) {
                    case 49:
                        // Zero or a positive readToken leads to 204, which parses and prints. Only
                        // a negative value returns at once.
                        if (readToken >= 0) {
                            window = 1709;
                            break;
                        }
                        window = 1678;
                        break;
                    case 204:
                        // Integer.parseInt throws NumberFormatException if the decoded text is not
                        // a decimal int, and the constructor then fails.
                        int decodeText = Integer.parseInt(PlayerBridge.decodeText("Sg11KrhMb8Ue"));
                        System.out.println(decodeText);
                    case 239:
                        return;
                    default:
                        break;
                    case 14:
                        window = 1678;
                        break;
                }
            }

        }

        /**
         * Every attribute, including num and the is_ flags, is kept as a String, and no setter
         * converts or checks it.
         */
        private String id;
        private String stype;
        private String is_show_more;
        private String tab_id;
        private String type;
        private String target_type;
        private String is_showtitle;
        private String num;
        private String pic;
        private String name;

        /**
         * Returns id only when readSeed is positive. Zero or a negative value gives null without
         * touching the argument.
         */
        public static String idOf(Object instance) {
            int readSeed = PlayerBridge.readSeed();
            for (int path = 1616; ; ) {
                path ^= 1633;
                switch (path) {
                    case 204:
                        return ((Info) instance).id;
                    case 239:
                        return null;
                    case 49:
                        if (readSeed > 0) {
                            path = 1709;
                            break;
                        }
                        path = 1678;
                        break;
                    default:
                        break;
                    case 14:
                        path = 1678;
                        break;
                }
            }
        }

        /**
         * Opposite sign to idOf: a readIndex of zero or below returns stype, and a positive value
         * returns null.
         */
        public static String stypeOf(Object instance) {
            int readIndex = DownloaderHelper.readIndex();
            for (int token = 1616; ; ) {
                token ^= 1633;
                switch (token) {
                    case 49:
                        if (readIndex <= 0) {
                            token = 1709;
                            break;
                        }
                        token = 1678;
                        break;
                    case 204:
                        return ((Info) instance).stype;
                    case 239:
                        return null;
                    default:
                        break;
                    case 14:
                        token = 1678;
                        break;
                }
            }
        }

        /**
         * When readToken is positive, case 49 has no else path and falls into case 14, which sends
         * control to 239 and null. Zero or below returns is_show_more.
         */
        public static String isShowMoreOf(Object instance) {
            int readToken = ObjectCastHelper.readToken();
            for (int seed = 1616; ; ) {
                seed ^= 1633;
                switch (seed) {
                    case 239:
                        return null;
                    case 204:
                        return ((Info) instance).is_show_more;
                    default:
                        break;
                    case 49:
                        if (readToken <= 0) {
                            seed = 1709;
                            break;
                        }
                    case 14:
                        seed = 1678;
                        break;
                }
            }
        }

        /**
         * readMode must be strictly positive for tab_id. Zero returns null. numOf reads the same
         * helper but with >= 0.
         */
        public static String tabIdOf(Object instance) {
            int readMode = GuardedCallHelper.readMode();
            for (int payload = 1616; ; ) {
                payload ^= 1633;
                switch (payload) {
                    case 49:
                        if (readMode > 0) {
                            payload = 1709;
                            break;
                        }
                        payload = 1678;
                        break;
                    case 204:
                        return ((Info) instance).tab_id;
                    case 239:
                        return null;
                    default:
                        break;
                    case 14:
                        payload = 1678;
                        break;
                }
            }
        }

        /**
         * A positive readStep returns type. targetTypeOf reads the same helper but also accepts
         * zero, so readStep = 0 gives null here and a value there.
         */
        public static String typeOf(Object instance) {
            int readStep = StringDecoder.readStep();
            for (int table = 1616; ; ) {
                table ^= 1633;
                switch (table) {
                    case 49:
                        if (readStep > 0) {
                            table = 1709;
                            break;
                        }
                        table = 1678;
                        break;
                    case 204:
                        return ((Info) instance).type;
                    case 239:
                        return null;
                    default:
                        break;
                    case 14:
                        table = 1678;
                        break;
                }
            }
        }

        /**
         * Passes on readStep >= 0. A negative readStep gives null.
         */
        public static String targetTypeOf(Object instance) {
            int readStep = StringDecoder.readStep();
            for (int record = 1616; ; ) {
                record ^= 1633;
                switch (record) {
                    case 49:
                        if (readStep >= 0) {
                            record = 1709;
                            break;
                        }
                        record = 1678;
                        break;
                    case 204:
                        return ((Info) instance).target_type;
                    case 239:
                        return null;
                    default:
                        break;
                    case 14:
                        record = 1678;
                        break;
                }
            }
        }

        /**
         * A readSlot of zero or below returns is_showtitle. A positive value falls from case 49
         * into case 14 and returns null.
         */
        public static String isShowtitleOf(Object instance) {
            int readSlot = UtilsGate.readSlot();
            for (int index = 1616; ; ) {
                index ^= 1633;
                switch (index) {
                    case 239:
                        return null;
                    case 204:
                        return ((Info) instance).is_showtitle;
                    default:
                        break;
                    case 49:
                        if (readSlot <= 0) {
                            index = 1709;
                            break;
                        }
                    case 14:
                        index = 1678;
                        break;
                }
            }
        }

        /**
         * A readMode of zero or above returns num. A negative readMode falls through case 14 to
         * null. This accessor and tabIdOf both pass when readMode is positive, and only numOf
         * passes when it is zero.
         */
        public static String numOf(Object instance) {
            int readMode = GuardedCallHelper.readMode();
            for (int buffer = 1616; ; ) {
                buffer ^= 1633;
                switch (buffer) {
                    default:
                        break;
                    case 204:
                        return ((Info) instance).num;
                    case 239:
                        return null;
                    case 49:
                        if (readMode >= 0) {
                            buffer = 1709;
                            break;
                        }
                    case 14:
                        buffer = 1678;
                        break;
                }
            }
        }

        /**
         * A readOffset of zero or below returns pic. A positive value returns null.
         */
        public static String picOf(Object instance) {
            int readOffset = GuardedCallHelpers.readOffset();
            for (int token = 1616; ; ) {
                token ^= 1633;
                switch (token) {
                    case 14:
                        token = 1678;
                        break;
                    case 204:
                        return ((Info) instance).pic;
                    case 239:
                        return null;
                    case 49:
                        if (readOffset <= 0) {
                            token = 1709;
                            break;
                        }
                        token = 1678;
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Same test as isShowtitleOf: readSlot <= 0 returns name. Both accessors read
         * UtilsGate.readSlot() separately, so each call tests the value read at that moment.
         */
        public static String nameOf(Object instance) {
            int readSlot = UtilsGate.readSlot();
            for (int frame = 1616; ; ) {
                frame ^= 1633;
                switch (frame) {
                    case 204:
                        return ((Info) instance).name;
                    default:
                        break;
                    case 239:
                        return null;
                    case 14:
                        frame = 1678;
                        break;
                    case 49:
                        if (readSlot <= 0) {
                            frame = 1709;
                            break;
                        }
                        frame = 1678;
                        break;
                }
            }
        }

        /**
         * The getters on Info all follow this pattern and pass this to the static accessor. Their
         * results therefore follow the helper values, not only what was set.
         */
        public String getId() {
            return idOf(this);
        }

        /**
         * id is stored before the loop, so a parse failure below does not undo the write.
         */
        public void setId(String id) {
            this.id = id;
            {
                int readOffset = GuardedCallHelpers.readOffset();
                for (int cache = 1616; ; ) {
                    cache ^= 1633;
                    switch (cache) {
                        default:
                            break;
                        case 204:
                            // Double.valueOf boxes the parsed value and throws
                            // NumberFormatException on text that is not numeric.
                            Double decodeLabel = Double.valueOf(DownloadCallHelper.decodeLabel("dGoXC53TSWLxIMSyx"));
                            System.out.println(decodeLabel);
                        case 239:
                            return;
                        case 14:
                            cache = 1678;
                            break;
                        case 49:
                            // A readOffset of zero or above prints. A negative value returns
                            // without printing.
                            if (readOffset >= 0) {
                                cache = 1709;
                                break;
                            }
                            cache = 1678;
                            break;
                    }
                }
            }
        }

        public String getStype() {
            return stypeOf(this);
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public String getIs_show_more() {
            return isShowMoreOf(this);
        }

        /**
         * Stores first, then prints only when readSlot is zero or above.
         */
        public void setIs_show_more(String is_show_more) {
            this.is_show_more = is_show_more;
            {
                int readSlot = UtilsGate.readSlot();
                for (int context = 1616; ; ) {
                    context ^= 1633;
                    switch (context) {
                        case 49:
                            if (readSlot >= 0) {
                                context = 1709;
                                break;
                            }
                            context = 1678;
                            break;
                        case 204:
                            // Long.parseLong accepts decimal digits with an optional sign only.
                            // Other text throws out of the setter after the field is set.
                            long decodeSlot = Long.parseLong(DelegateHelper.decodeSlot("T1jJPR"));
                            System.out.println(decodeSlot);
                        case 239:
                            return;
                        default:
                            break;
                        case 14:
                            context = 1678;
                            break;
                    }
                }
            }
        }

        public String getTab_id() {
            return tabIdOf(this);
        }

        public void setTab_id(String tab_id) {
            this.tab_id = tab_id;
        }

        public String getType() {
            return typeOf(this);
        }

        /**
         * After storing type, the setter prints when CastHelper.readLimit() is zero or above. A
         * negative value falls into case 14 and returns.
         */
        public void setType(String type) {
            this.type = type;
            {
                int readLimit = CastHelper.readLimit();
                for (int checksum = 1616; ; ) {
                    checksum ^= 1633;
                    switch (checksum) {
                        default:
                            break;
                        case 204:
                            // Long.valueOf parses decimal and boxes the result. A
                            // NumberFormatException here leaves type already assigned.
                            Long decodeTag = Long.valueOf(UtilsGate.decodeTag("eNrtToXGngbmJS9E"));
                            System.out.println(decodeTag);
                        case 239:
                            return;
                        case 49:
                            if (readLimit >= 0) {
                                checksum = 1709;
                                break;
                            }
                        case 14:
                            checksum = 1678;
                            break;
                    }
                }
            }
        }

        public String getTarget_type() {
            return targetTypeOf(this);
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getIs_showtitle() {
            return isShowtitleOf(this);
        }

        /**
         * Prints only when readMode is zero or negative. A positive readMode falls from 49 into
         * case 14, then returns.
         */
        public void setIs_showtitle(String is_showtitle) {
            this.is_showtitle = is_showtitle;
            {
                int readMode = GuardedCallHelper.readMode();
                for (int index = 1616; ; ) {
                    index ^= 1633;
                    switch (index) {
                        default:
                            break;
                        case 49:
                            if (readMode <= 0) {
                                index = 1709;
                                break;
                            }
                        case 14:
                            index = 1678;
                            break;
                        case 204:
                            // Integer.decode also accepts 0x, # and leading-0 octal forms, so it
                            // reads a wider range of text than parseInt.
                            Integer decode = Integer.decode(GuardedCallHelpers.decodeNumber("YhnpiM2prWZokb"));
                            System.out.println(decode);
                        case 239:
                            return;
                    }
                }
            }
        }

        public String getNum() {
            return numOf(this);
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPic() {
            return picOf(this);
        }

        /**
         * Stores pic, then prints only when DelegateHelper.readTick() is zero or negative.
         */
        public void setPic(String pic) {
            this.pic = pic;
            {
                int readTick = DelegateHelper.readTick();
                for (int config = 1616; ; ) {
                    config ^= 1633;
                    switch (config) {
                        case 14:
                            config = 1678;
                            break;
                        default:
                            break;
                        case 49:
                            if (readTick <= 0) {
                                config = 1709;
                                break;
                            }
                            config = 1678;
                            break;
                        case 204:
                            // Long.decode takes the same prefixed forms as Integer.decode but
                            // gives a long. Text it cannot read throws NumberFormatException.
                            Long decode = Long.decode(GuardedCallHelpers.decodeNumber("e3EGzQ3JGs5rpt"));
                            System.out.println(decode);
                        case 239:
                            return;
                    }
                }
            }
        }

        /**
         * Returns name only while UtilsGate.readSlot() is zero or below, and null otherwise.
         */
        public String getName() {
            return nameOf(this);
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
