/*
 * Stand-in for the TV maker's platform API (com.pelraren.aidl, no public artifact): the callback of
 * a bundle install. The stand-in installs nothing, so it is never called.
 */
package com.pelraren.aidl;

public interface IPelrarenCheckCallback {
    void onProgressChanged(float progress);

    void onFinished(int result);

    abstract class Stub implements IPelrarenCheckCallback {
    }
}
