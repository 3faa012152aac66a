/*
 * Result callbacks that ProgressObserver forwards each emitted item and each error to.
 */
package com.welnerix.appraisal_assistant.base;

public interface ObserverResponseListener<T> {

    void onNext(T t);
    void onError(Throwable e);

}
