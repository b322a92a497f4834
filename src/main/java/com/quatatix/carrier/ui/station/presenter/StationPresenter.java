package com.quatatix.carrier.ui.station.presenter;

public class StationPresenter {
    public StationPresenter(Object view) {
    }
}
