/*
 * Stand-in for the TV maker's platform client (com.pelraren.clients, no public artifact), as a box
 * without the platform answers: no chip name, no fast boot; the suspend-to-RAM time keeps what was
 * set; a common command is not supported (-1).
 */
package com.pelraren.clients;

public class GimiCommonManager {
    private static final GimiCommonManager instance = new GimiCommonManager();
    private int str;

    public static GimiCommonManager getInstance() {
        return instance;
    }

    public String getCurrentChip() {
        return "";
    }

    public int getSTR() {
        return str;
    }

    public void setSTR(int time) {
        str = time;
    }

    public boolean getFastBootFlags() {
        return false;
    }

    public int pelrarenCommonCmd(String cmd, String param) {
        return -1;
    }
}
