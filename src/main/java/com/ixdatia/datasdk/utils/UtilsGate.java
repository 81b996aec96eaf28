/*
 * Supplies the gate value that many branches in these files test, plus a decoder that XORs
 * short-table entries with one key. seedFlag derives the gate from GuardedCallHelpers.gateSeed,
 * and the aliases at the end expose that value and pass-through decoders under other names.
 */
package com.ixdatia.datasdk.utils;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;

import java.io.ByteArrayOutputStream;

public class UtilsGate {
    public static int baseValue = 616;

    public static String unscramble(String MyKey) {
        // HexKey collects the hex digits of 0 to 14. For each m, e appends the decimal text of m
        // XOR a random digit 0 to 9; for example m=12, a=3 gives 15, adding two characters.
        int xorkey = 0;
        String HexKey = "";
        String e = "";
        for (int m = 0; m < 15; m++) {
            HexKey += Integer.toHexString(m);
            int a = (int) (10 * Math.random());
            xorkey = m ^ a;
            e += xorkey;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(
                MyKey.length() / 2);
        while (MyKey.length() > 0) {
            out.write((HexKey.indexOf(MyKey.charAt(-2)) << 4 | HexKey
                    .indexOf(MyKey.charAt(-1))));
        }
        byte[] xorpart = out.toByteArray();
        int xorpartLen = xorpart.length;
        int keyLen = e.length();
        // Each byte is XORed with the char of e at ii % keyLen, cycling through e; with a 20-char
        // e, byte 20 reuses its first char.
        for (int ii = 0; ii < xorpartLen; ii++) {
            int c = ii % keyLen;
            xorpart[ii] = (byte) (xorpart[ii] ^ e.charAt(c));
        }
        return new String(xorpart);
    }

    public static int seedFlag() {
        // Its sign selects branches elsewhere; for example, hexCharsOf returns digits only when it
        // is negative.
        return GuardedCallHelpers.gateSeed ^ 0xFFFFFF61;
    }

    public static int hashOf(Object value) {
        // A null argument throws NullPointerException because hashCode is called directly.
        return value.hashCode();
    }

    /**
     * Each char is shorts[offset + index] ^ key, so offset + length must not exceed the table
     * length. For example, entries {100, 101} with key 1 give chars 101 and 100, which is "ed".
     */
    public static String decode(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (shorts[offset + index] ^ key);
        }
        return new String(chars);
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateRange() { return seedFlag(); }
    public static int probe() { return seedFlag(); }
    public static int guardValue() { return seedFlag(); }
    public static String convert(String text) { return text; }
    public static int readSlot() { return seedFlag(); }
    public static String decodeTag(String text) { return text; }
    public static String decode(String text) { return text; }
    public static int seedG() { return seedFlag(); }
    public static int gateValue() { return seedFlag(); }
    public static int getLevel() { return seedFlag(); }
    public static int getSeed() { return seedFlag(); }
    public static int stateCode() { return seedFlag(); }
    public static int utilsFlag() { return seedFlag(); }
    public static int gate() { return seedFlag(); }
    public static String decodeString(String text) { return text; }
    public static int getGateCode() { return seedFlag(); }
    public static int getGuardFlag() { return seedFlag(); }
    public static int flag() { return seedFlag(); }
    public static int orientationFlag() { return seedFlag(); }
    public static String decodeText(String text) { return text; }
    public static int getGateFlag() { return seedFlag(); }
    public static int utilsGuard() { return seedFlag(); }
    public static int readValue() { return seedFlag(); }
    public static int guard() { return seedFlag(); }
    public static int nextSeed() { return seedFlag(); }
    public static int seedF() { return seedFlag(); }
    public static int gateFlag() { return seedFlag(); }
    public static int readBits() { return seedFlag(); }
}
