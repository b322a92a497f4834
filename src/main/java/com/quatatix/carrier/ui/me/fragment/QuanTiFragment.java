/*
 * Form fragment that inflates fragment_quan_ti, binds its views, and creates a QuanTiPresenter
 * unless one was injected through setPresenter, then starts it with subscribe. The amount field
 * gets EditTextJudgeNumberWatcher with 7 as its length argument, where the recharge screen passes
 * 10. Of the three bound clicks, only tvAccountType reaches the presenter, which opens
 * kaihuHangSelectDialog for that TextView.
 */
package com.quatatix.carrier.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatatix.carrier.R;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.base.fragment.BaseFragment;
import com.quatatix.carrier.ui.me.contract.QuanTiContract;
import com.quatatix.carrier.ui.me.presenter.QuanTiPresenter;
import com.quatatix.carrier.utils.EditTextJudgeNumberWatcher;

// 全提
public class QuanTiFragment extends BaseFragment implements QuanTiContract.ViewPart{
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvAccountType)// 账户类别   开户行
    TextView tvAccountType;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etYZM)
    EditText etYZM;
    @BindView(R.id.tvYZM)
    TextView tvYZM;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.btnOk)
    Button btnOk;


    /**
     * Null until onViewCreated or setPresenter sets it; onViewClicked dereferences it for
     * tvAccountType.
     */
    private QuanTiContract.Presenter presenter;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter supplied by setPresenter before the view exists takes precedence over this
        // default.
        if (presenter == null) {
            presenter=new QuanTiPresenter(this);
        }
        presenter.subscribe();
        // 输入数字的字数长度和小数点后面最多两位
        etMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoney, 7, 2));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quan_ti, container, false);
        // Binding has to happen here so etMoney is set before onViewCreated attaches the watcher.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void loadData() {
    }

    @Override
    public BaseActivity getMyContext() {
        return mActivity;
    }

    @Override
    public void setPresenter(QuanTiContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tvAccountType,R.id.tvYZM,R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAccountType:
                // Passes the TextView itself, so the presenter's dialog works directly on that
                // view.
                presenter.kaihuHangSelectDialog(tvAccountType);
                break;
            case R.id.tvYZM:

                break;
            case R.id.btnOk:

                break;
            default:
        }
    }
}
