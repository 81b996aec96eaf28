/*
 * A container that observers add their RxJava Disposable to on subscribe and remove it from when
 * they finish.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import io.reactivex.disposables.Disposable;

public interface InterfaceBase {
	void addDisposable(Disposable d);
	void removeDisposable(Disposable d);
	void dispose();
}
