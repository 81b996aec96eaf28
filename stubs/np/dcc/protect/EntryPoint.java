package np.dcc.protect;

/**
 * Stand-in for the code protector's loader, which bound the native method bodies of a class when
 * the class was initialised. This build has no native part: the bodies are Java, so there is
 * nothing to load and stub does nothing.
 */
public final class EntryPoint {

    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
