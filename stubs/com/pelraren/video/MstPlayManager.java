/*
 * Stand-in for the TV maker's signal-source client (com.pelraren.video, no public artifact), as a
 * box without external inputs answers: no source has a signal, the current source is "", no video
 * plays, game mode 0; a switch of source reaches nothing.
 */
package com.pelraren.video;

public class MstPlayManager {
    private static final MstPlayManager instance = new MstPlayManager();

    public static MstPlayManager getInstance() {
        return instance;
    }

    public boolean checkSignalSource(String source) {
        return false;
    }

    public String getCurrentInputSource() {
        return "";
    }

    public void switchToSignalSource(String input, String source) {
    }

    public boolean isVideoPlaying() {
        return false;
    }

    public int getGameModeOption() {
        return 0;
    }
}
