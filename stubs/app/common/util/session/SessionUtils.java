/*
 * Stand-in for the log SDK's session helper (no public artifact): a new random session id.
 */
package app.common.util.session;

import java.util.UUID;

public class SessionUtils {
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
