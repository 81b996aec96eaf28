/*
 * An RxJava Observer whose items are BaseModel envelopes wrapping a payload of type T.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import com.ixdatia.datasdk.model.BaseModel;

import io.reactivex.Observer;

public interface IBaseModelObserver<T> extends Observer<BaseModel<T>> {
}
