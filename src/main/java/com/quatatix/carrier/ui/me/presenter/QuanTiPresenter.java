/*
 * Presenter for the QuanTi screen whose only working action is an account-type picker. subscribe
 * stores the activity and loads the view, and kaihuHangSelectDialog offers fuel and gas accounts
 * and writes the choice into the given TextView.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.widget.TextView;

import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.ui.me.contract.QuanTiContract;
import com.quatatix.carrier.widget.SelectSexDialog;

import java.util.ArrayList;

public class QuanTiPresenter implements QuanTiContract.Presenter {

    private BaseActivity mContext;

    private QuanTiContract.ViewPart viewPart;

    public QuanTiPresenter(QuanTiContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void subscribe() {
        mContext = viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void recharge(String type, String type2) {

    }

    @Override
    public void kaihuHangSelectDialog(TextView value) {
        final ArrayList<String> mStringList = new ArrayList<String>();
        mStringList.add("油费账户");
        mStringList.add("气费账户");
        final SelectSexDialog dia = new SelectSexDialog(mContext, mContext.getWindowManager(), mStringList, value,"转账账户类型");
        dia.ShowDialog();
        dia.getQx().setOnClickListener(view -> {
            dia.closeDialog();
        });

        dia.getlistview().setOnItemClickListener((adapterView, view, i, l) -> {
            value.setText(mStringList.get(i));
            dia.closeDialog();
        });
    }

    @Override
    public void unsubscribe() {

    }
}
