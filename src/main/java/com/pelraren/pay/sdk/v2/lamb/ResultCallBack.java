/*
 * A single-method generic callback that receives one value of type T through apply.
 */
package com.pelraren.pay.sdk.v2.lamb;

public interface ResultCallBack<T> {
    void apply(T apply);
}
