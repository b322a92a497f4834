/*
 * Common view side of a contract: the presenter is handed to the view after both are built.
 */
package com.quatatix.carrier.base.view;

public interface BaseView<P> {

    void setPresenter(P presenter);
}
