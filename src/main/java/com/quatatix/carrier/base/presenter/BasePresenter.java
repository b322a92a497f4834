/*
 * Common presenter lifecycle: the view calls subscribe when it is ready for data and unsubscribe
 * when it goes away.
 */
package com.quatatix.carrier.base.presenter;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
