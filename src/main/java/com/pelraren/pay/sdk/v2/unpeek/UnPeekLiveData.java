/*
 * Makes setValue and postValue public by passing them to ProtectedUnPeekLiveData, and adds a
 * Builder that sets the inherited isAllowNullValue flag on a new instance before returning it.
 */
package com.pelraren.pay.sdk.v2.unpeek;

/**
 * {@link ProtectedUnPeekLiveData} with public setters.
 */
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public static class Builder<T> {
        /**
         * Defaults to false, so create() without setAllowNullValue leaves the inherited flag
         * false.
         */
        private boolean isAllowNullValue;

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            this.isAllowNullValue = allowNullValue;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> liveData = new UnPeekLiveData<>();
            // Written directly onto the field inherited from ProtectedUnPeekLiveData.
            liveData.isAllowNullValue = isAllowNullValue;
            return liveData;
        }
    }
}
