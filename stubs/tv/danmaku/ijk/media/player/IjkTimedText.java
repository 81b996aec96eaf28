/*
 * Stand-in for ijkplayer's IjkTimedText (not served here): one subtitle text. The stand-in player
 * draws no subtitles, so nothing creates one yet; the listeners read its text.
 */
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
