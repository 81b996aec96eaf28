package cn.cibntv.terminalsdk.player;

/**
 * Stand-in for the CIBN terminal SDK's playback reporter, which no registry serves. There is no
 * CIBN server here, so the player events it is given are reported nowhere.
 */
public class PlayerClient {
    private static PlayerClient instance;

    public static synchronized PlayerClient getInstance() {
        if (instance == null) {
            instance = new PlayerClient();
        }
        return instance;
    }

    public void setOnPrepared(long duration) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void seekTo(long offset, long position) {
    }

    public void setTimeTick(long position) {
    }

    public void setOnCompletion(long position) {
    }

    public void setErrorLogCatch(String code, String message, long position) {
    }

    public void onPlayerDestroy(long position) {
    }
}
