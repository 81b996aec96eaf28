/*
 * Hashes strings, files and streams with MessageDigest and turns the digest bytes into text, two
 * characters per byte. The algorithm names and the static digit table are decoded at run time from
 * slices of keyShorts, taken through shortTable. The static getMD5 and asHex use the decoded digit
 * table. The instance methods read input in chunks and format with the object's own hexChar array
 * through hexCharsOf and hexStringOf. shortTable, defaultHexChars and those two accessors each
 * return null unless their gate value has the required sign.
 */
package com.ixdatia.datasdk.utils;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * Overwritten by every getInstance call that succeeds.
     */
    private static MD5Utils instance;

    private static final short[] keyShorts = {2030, 2031, 2028, 2029, 2026, 2027, 2024, 2025, 2022, 2023, 1983, 1980, 1981, 1978, 1979, 1976, 1134, 1127, 1046, 1841, 1848, 1865};

    /**
     * Built once at class load from the first 16 table entries; asHex indexes it with nibble
     * values 0 to 15.
     */
    private static final char[] HEX_CHARS = ObjectCastHelper.toCharArray(StringDecoder.decode(shortTable(), 0, 16, 2014));

    public static void main(String[] args) {
    }

    /**
     * 字母数字
     */
    private char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    public static short[] shortTable() {
        if (PlayerBridge.guardValue() > 0) {
            return keyShorts;
        }
        return null;
    }

    private MD5Utils() {
        if (StringDecoder.guardValue() <= 0) {
            Double parsed = Double.valueOf(GuardedCallHelpers.decodeText("D4oG9"));
            System.out.println(parsed);
        }
    }

    /**
     * 仅仅用于提供MD5Utils实例对象采用的工厂类,用于返回MD5Utils实例以及处理异常
     */
    public static MD5Utils getInstance() {
        // Every call builds a new object rather than reusing instance, and a constructor exception
        // makes the result null, so callers must check for null.
        MD5Utils md5;
        try {
            md5 = new MD5Utils();
            instance = md5;
        } catch (Exception ex) {
            md5 = null;
        }
        return md5;
    }

    /**
     * 字符串哈希编码
     */
    public static String getMD5(String s) {
        try {
            // The algorithm name comes from 3 table entries starting at index 16. Only
            // NoSuchAlgorithmException is caught; it is logged and fallbackHash supplies the
            // result, while other exceptions reach the caller.
            MessageDigest md = ObjectCastHelper.getDigest(DownloadCallHelper.decode(shortTable(), 16, 3, 1059));
            GuardedCallHelpers.updateDigest(md, ObjectCastHelper.toBytes(s));
            byte[] digest = CastHelper.digestBytes(md);
            return ObjectCastHelper.toHex(digest);
        } catch (NoSuchAlgorithmException ex) {
            UiBridge.logError(ex);
        }
        return GuardedCallHelpers.fallbackHash();
    }

    /**
     * Takes Object and casts, so anything other than an MD5Utils throws ClassCastException; when
     * seedFlag() is zero or more it returns null instead.
     */
    public static char[] hexCharsOf(Object md5) {
        if (UtilsGate.seedFlag() < 0) {
            return ((MD5Utils) md5).hexChar;
        }
        return null;
    }

    /**
     * Formats only when DelegateHelper's gate is zero or more, otherwise returns null, which
     * getStreamHash then passes on as its result.
     */
    public static String hexStringOf(Object md5, Object bytes) {
        if (DelegateHelper.guardValue() >= 0) {
            return ((MD5Utils) md5).toHexString((byte[]) bytes);
        }
        return null;
    }

    public static char[] defaultHexChars() {
        if (ViewCallHelper.guardValue() <= 0) {
            return HEX_CHARS;
        }
        return null;
    }

    /**
     * Each byte fills two slots of an array twice its length, high nibble first; an empty array
     * gives an empty string.
     */
    public static String asHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        // 一个byte为8位，可用两个十六进制位(半个字节)标识
        int pos = 0;
        while (pos < bytes.length) {
            char[] digits = defaultHexChars();
            // Masking before the shift matters because the byte is sign-extended to int: for 0xA7
            // (-89), & 0xF0 gives 0xA0, >>> 4 gives 10, and & 0x0F gives 7, so the pair is
            // digits[10] then digits[7].
            int v = bytes[pos] & 0xF0;
            v = v >>> 4;
            // 这步得到的是0~15之间的数字
            // >>>:无符号右移，忽略符号位，空位都以0补齐
            hexChars[pos * 2] = digits[v];
            hexChars[pos * 2 + 1] = digits[bytes[pos] & 0x0F];
            // &0000 1111 得到一个小于16的数
            pos++;
        }
        return new String(hexChars);
    }

    /**
     * Same nibble split as asHex, but the digits come from hexCharsOf(this) on each append, so the
     * output depends on that gate.
     */
    private String toHexString(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int i = (b & 0xF0) >>> 4;
            // 这步得到的是0~15之间的数字
            // >>>:无符号右移，忽略符号位，空位都以0补齐

            PlayerBridge.appendChar(result, hexCharsOf(this)[i]);
            PlayerBridge.appendChar(result, hexCharsOf(this)[b & 0x0F]);
            // &0000 1111 得到一个小于16的数
        }
        return LogRequestUtils.build(result);

    }

    /**
     * 取得文件的哈希校验码
     */
    public String getFileHash(String file) {
        String md5code = null; // 做返回值用的

        try {
            // Any exception while opening or hashing is logged, not rethrown, and the method
            // returns null.
            FileInputStream fis = new FileInputStream(file);

            md5code = ViewCallHelper.hashStream(this, fis);

            PlayerBridge.closeStream(fis);
        } catch (Exception ex) {
            GuardedCallHelper.logException(ex);
        }
        return md5code;
    }


    /**
     * 取得字符串的哈希校验码
     */
    public String getStringHash(String value) {
        String md5code = null;

        try {
            // 先把字符串存在字节数组里面,然后转个流
            ByteArrayInputStream is = new ByteArrayInputStream(ObjectCastHelper.toBytes(value));

            // As in getFileHash, a failure leaves md5code null.
            md5code = ViewCallHelper.hashStream(this, is);

            GuardedCallHelpers.closeStream(is);
        } catch (Exception ex) {
            GuardedCallHelper.logException(ex);
        }
        return md5code;
    }

    /**
     * 取得流的哈希校验码
     */
    public String getStreamHash(InputStream is) {
        String result = null;
        // 创建一个buff的字节数组用于存放循环读取的时候用的
        byte[] buff = new byte[1024];

        int len; // 做读取流操作的时候用

        MessageDigest md = null;
        BufferedInputStream bis = null;
        try {
            // Uses 3 table entries from index 19, a different slice from the one getMD5 uses.
            md = ObjectCastHelper.getDigest(DelegateHelper.decode(shortTable(), 19, 3, 1916));

            bis = new BufferedInputStream(is);
            // Stops when the read call returns zero or less. Only the first len bytes of each
            // chunk are fed in, so leftover bytes from an earlier, longer read are not hashed.
            while ((len = ObjectCastHelper.readStream(bis, buff)) > 0) {
                // 循环读取流并放置到buff字节数组中
                DownloadCallHelper.update(md, buff, 0, len);
            }

            // The stream is closed before formatting. On any failure the catch closes bis if it
            // was created, logs the error, and result stays null.
            GuardedCallHelper.closeStream(bis);
            result = hexStringOf(this, CastHelper.digestBytes(md));
        } catch (Exception e) {
            if (bis != null) {
                try {
                    GuardedCallHelper.closeStream(bis);
                } catch (Exception ex) {
                    GuardedCallHelper.logException(ex);
                }
            }
            GuardedCallHelper.logException(e);
        }
        return result;
    }
}
