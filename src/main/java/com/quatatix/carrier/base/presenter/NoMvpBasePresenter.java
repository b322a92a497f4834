/*
 * Presenter type of the screens built on NoMvpBaseActivity; their createPresenter returns null
 * when the screen keeps its own contract presenter.
 */
package com.quatatix.carrier.base.presenter;

public interface NoMvpBasePresenter {
}
