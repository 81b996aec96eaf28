/*
 * Stand-in for the set-top box BIMS library's UserConfig (no public artifact): the shared instance
 * the log reporter creates.
 */
package app.bims;

public class UserConfig {
    public static UserConfig instance;
}
