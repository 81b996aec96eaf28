package app.hadoop.config;

/**
 * Settings of the log uploader: the preferences file that keeps the device id and MAC it reports.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public String prefsName = "hadoop_log";

    public static AppConfig getInstance() {
        return instance;
    }
}
