package np;

import android.content.Context;

/**
 * Stand-in for the code protector's tamper check. The real check compares the running build with
 * the signature it was made for; this build was not made by it and carries no key, so every form
 * of the check refuses, as the real one does for a build it did not sign.
 */
public final class AppIntegrityChecker {

    private AppIntegrityChecker() {
    }

    public static boolean check(Context context) {
        return verify(context);
    }

    public static boolean checkIntegrity(Context context) {
        return verify(context);
    }

    public static boolean isIntact(Context context) {
        return verify(context);
    }

    public static boolean isIntegrityValid(Context context) {
        return verify(context);
    }

    public static boolean verifyIntegrity(Context context) {
        return verify(context);
    }

    /**
     * No expected signature is known to this build, so no build can match it.
     */
    public static boolean verify(Context context) {
        return false;
    }
}
