/*
 * Shows the certificate update screen. onCreate sets the title, then iniView builds a
 * DataUpdateFragment, gives it a DataUpdatePresenter built around it, and puts it in
 * R.id.container in one committed transaction, in place of any fragment restored there.
 */
package com.quatatix.carrier.ui.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;

public class DataUpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniView();
    }

    private void iniView(){
        setTitleText("资料更新");
        DataUpdateFragment dataUpdateFragment = new DataUpdateFragment();
        // The presenter holds the fragment as its view, and the fragment receives the presenter
        // before it is added.
        dataUpdateFragment.setPresenter(new DataUpdatePresenter(dataUpdateFragment));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, dataUpdateFragment);
        transaction.commit();
    }
}
