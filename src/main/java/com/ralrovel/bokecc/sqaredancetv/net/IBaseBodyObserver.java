/*
 * Fixes a body observer to an RxJava Observer of the raw payload type T.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import io.reactivex.Observer;

public interface IBaseBodyObserver<T> extends Observer<T> {

}
