/*
 * Drives a withdrawal screen, and subscribe must run first because it takes the Context that every
 * other method uses and then asks the view to load. The info method fetches the user's bank cards,
 * shows the first one and stores its id in bankId. The selectBankCard method opens a list popup
 * whose clicks replace that card and bankId. The btnOk method checks the pay-password state,
 * validates the typed amount against the balance passed to the activity, and shows a password
 * popup. Entering the password sends the withdraw request for bankId. The field flag blocks a
 * second submit while the password-state query is still pending.
 */
package com.quatatix.carrier.ui.me.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.NoMvpBaseActivity;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.entity.BankListEntity;
import com.quatatix.carrier.model.AppModel;
import com.quatatix.carrier.ui.me.activity.ChangePasswordYSDActivity;
import com.quatatix.carrier.ui.me.contract.WithdrawalContract;
import com.quatatix.carrier.ui.me.entity.XianJinShouZhiListResponse;
import com.quatatix.carrier.ui.view.SwitchCardPopwindow;
import com.quatatix.carrier.utils.KeyBoardUtils;
import com.quatatix.carrier.utils.NumberUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.StringUtils;
import com.quatatix.carrier.utils.ToastUtils;
import com.quatatix.carrier.widget.pay.PopEnterPassword;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalPresenter implements WithdrawalContract.Presenter {

    /**
     * Null until subscribe() assigns it from the view; info, btnOk and the popup code all
     * dereference it.
     */
    NoMvpBaseActivity mContext;
    private WithdrawalContract.ViewPart viewPart;
    /**
     * Cards from the last successful info() call, shared with the popup adapter; unsubscribe()
     * clears the list and drops it.
     */
    private List<BankListEntity.ItemListBean> itemList;
    private SwitchCardPopwindow switchCardPopwindow;

    interface OnCardChosenListener {
        void onChosen(BankListEntity.ItemListBean item);
    }

    /**
     * Id of the card the money goes to: first card after info(), replaced by a popup click, read
     * by the adapter's checkmark and by the withdraw request.
     */
    private String bankId;
    private BankListEntity.ItemListBean item;

    public WithdrawalPresenter(WithdrawalContract.ViewPart viewPart) {
        this.viewPart = viewPart;
    }

    @Override
    public void info(AutoLinearLayout al, TextView bankTv, TextView nameTv, TextView numTv) {
        // The user id comes from preferences, or is empty when none is stored. The bank row al
        // becomes clickable only after a successful load, so the card popup cannot be opened
        // before itemList is filled.
        AppModel.getInstance().getBankCardList((String) SPUtils.get(mContext, SPKey.id, ""), 1, new BaseApi.CallBackForList<BankListEntity>(mContext) {
            @Override
            public void onPreStep() {


            }

            @Override
            public void onNextStep(BankListEntity response, String message) {
                // The first card becomes the default. Every read here uses index 0, so this step
                // relies on the response holding at least one card.
                itemList = response.getItemList();
                bankTv.setText(itemList.get(0).getBankType());
                numTv.setText(StringUtils.hideBankCard(itemList.get(0).getBankCard()));
                bankId = itemList.get(0).getId();
                nameTv.setText(itemList.get(0).getRealName());
                al.setClickable(true);
            }

            @Override
            public void onErrorStep(Throwable e) {
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onCompleteStep() {


            }

        });
    }

    /**
     * True when a submit may start; btnOk clears it before the status query and sets it again as
     * soon as the query answers or fails.
     */
    boolean flag = true;

    @SuppressLint("CheckResult")
    @Override
    public void btnOk(EditText moneyEt, EditText remarkEt, Button ok, AutoLinearLayout al, TextView titleChange) {
        if (flag) {
            flag = false;

            // Queries the pay-password state with type "2". Status 204 opens the password screen
            // with changeType 0 instead of continuing to the withdrawal.
            AppModel.getInstance().getAccountPayPassWord((String) SPUtils.get(mContext, SPKey.id, ""), "2").
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(passwordState -> {
                        // Re-enabled at once, so every validation exit below leaves the button
                        // usable again.
                        flag = true;
                        Log.d(EventBus.TAG, "btnOk: " + passwordState);
                        if (passwordState.getStatus() == 204) {
                            Intent intent = new Intent(mContext, ChangePasswordYSDActivity.class);
                            intent.putExtra("changeType", 0);
                            mContext.startActivity(intent);
                        } else {
                            KeyBoardUtils.closeKeybord(mContext, al);//隐藏输入法
                            String money = moneyEt.getText().toString().trim();
                            if (TextUtils.isEmpty(money)) {
                                ToastUtils.showShort(mContext, "请输入金额");
                                flag = true;
                                return;
                            }

                            // Any spelling of zero is refused.
                            if (NumberUtils.parseDoubleNumber(money) == 0) {
                                ToastUtils.showShort(mContext, "提现金额不能为0");
                                return;
                            }
                            // The balance comes from the launching intent's "money" extra. For
                            // example, a balance of "100.5" with an input of "120" gives 100.5 <
                            // 120, so the shortage toast is shown. An input equal to the balance
                            // passes.
                            double bankMoney = Double.valueOf(mContext.getIntent().getStringExtra("money"));
                            double money2 = Double.valueOf(money);
                            if (bankMoney < money2) {
                                ToastUtils.showShort(mContext, "账户余额不足");
                                flag = true;
                                return;
                            }
                            flag = true;
                            PopEnterPassword popEnterPassword = new PopEnterPassword(mContext, "¥ " + NumberUtils.getStringNumber(NumberUtils.parseDoubleNumber(money), 2), "提现到银行卡","");
                            popEnterPassword.setOnFinishInput((password_gesture, pop) -> {
                                // The trimmed amount string goes as typed. The account id is read
                                // from preferences under accType_id_1, with the entered password
                                // as the fallback value. The remark and the password follow
                                // bankId.
                                AppModel.getInstance().withdraw((String) SPUtils.get(mContext, SPKey.platformId, ""), (String) SPUtils.get(mContext, SPKey.id, ""), (String) SPUtils.get(mContext, SPKey.accType_id_1, password_gesture), bankId, money, remarkEt.getText().toString().trim(), password_gesture, new BaseApi.CallBack<XianJinShouZhiListResponse>(mContext) {
                                    @Override
                                    public void onPreStep() {
                                        // The waiting dialog opens before the request and is
                                        // hidden again in the success, error and complete
                                        // callbacks.
                                        Log.d(EventBus.TAG, "onErrorStep: ");
                                        flag = true;
                                        mContext.showNewProgressDialog("提现中");

                                    }

                                    @Override
                                    public void onNextStep(XianJinShouZhiListResponse response, String message) {
                                        flag = true;

                                        // On success the server message is shown and the activity
                                        // finishes, which ends the flow.
                                        mContext.hideNewProgressDialog();
                                        ToastUtils.showShort(mContext, message);
                                        mContext.finish();
                                    }

                                    @Override
                                    public void onErrorStep(Throwable e) {
                                        Log.d(EventBus.TAG, "onErrorStep: " + e);
                                        flag = true;

                                        mContext.hideNewProgressDialog();
                                    }

                                    @Override
                                    public void onCompleteStep() {
                                        Log.d(EventBus.TAG, "onErrorStep: ");
                                        flag = true;
                                        mContext.hideNewProgressDialog();
                                    }
                                });

                            });
                            // Anchors the password popup at the bottom centre of the view with id
                            // al.
                            popEnterPassword.showAtLocation(mContext.findViewById(R.id.al), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示dialog
                        }
                    }, throwable -> loadError(throwable));


        }
    }

    private void loadError(Throwable e) {
        // The query failed: the button may be used again.
        flag = true;
    }

    @Override
    public void selectBankCard(ImageView line2, TextView bankTv, TextView nameTv, TextView numTv) {
        showSwitchPop(line2, bankTv, nameTv, numTv);
    }

    @Override
    public void subscribe() {
        // Taking the context here is what makes the later calls usable, so the view must call
        // subscribe before info or btnOk.
        mContext=viewPart.getMyContext();
        viewPart.loadData();
    }

    @Override
    public void unsubscribe() {
        // Releases the card list and any open popup. The next showSwitchPop builds a new popup
        // because the field is reset to null.
        if (itemList != null) {
            itemList.clear();
        }
        itemList=null;
        if (switchCardPopwindow != null && switchCardPopwindow.isShowing()) {
            switchCardPopwindow.dismiss();
        }
        this.switchCardPopwindow = null;

    }


    private void showSwitchPop(ImageView line2, TextView bankTv, TextView nameTv, TextView numTv) {
        // The popup is built only once, from itemList as it is at that moment, and reused on later
        // opens.
        if (this.switchCardPopwindow == null) {
            initSwitchCardPop(itemList, new OnCardChosenListener() {
                @Override
                public void onChosen(BankListEntity.ItemListBean item) {
                    bankTv.setText(item.getBankType());
                    nameTv.setText(item.getRealName());
                    numTv.setText(StringUtils.hideBankCard(item.getBankCard()));
                }
            });
        }
        // Skips showing again when the popup is already visible.
        if (!switchCardPopwindow.isShowing()) {

            switchCardPopwindow.showPopwindow();

        }
    }

    private void initSwitchCardPop(List<BankListEntity.ItemListBean> list, final OnCardChosenListener listener) {
        switchCardPopwindow = new SwitchCardPopwindow(mContext);
        switchCardPopwindow.setDirectionAndColumn(SwitchCardPopwindow.Direction.VERTICAL, 1);
        switchCardPopwindow.setOnSelectListener(new SwitchCardPopwindow.OnSelectListener() {
            @Override
            public void cancel() {
                switchCardPopwindow.dismiss();
            }
        });
        switchCardPopwindow.setPopwindowAdapter(new BaseRecycleViewAdapter<BankListEntity.ItemListBean>(mContext, list, R.layout.item_switch_card) {
            @Override
            public void bindView(MyViewHolder holder, int i) {
                final BankListEntity.ItemListBean itemData = getItemData(i);

                holder.setText(R.id.item_switch_card_bankNameTv, itemData.getBankType());
                holder.setText(R.id.item_switch_card_nameTv, itemData.getRealName());
                holder.setText(R.id.item_switch_card_bankCardNumTv, StringUtils.hideBankCard(itemData.getBankCard()));
                // Marks the row whose id equals the current bankId, so exactly the selected card
                // shows the "on" image.
                if (TextUtils.equals(bankId, itemData.getId())) {
                    holder.setImg(R.id.item_switch_card_checkedIv, R.drawable.trans_card_selection);
                } else {
                    holder.setImg(R.id.item_switch_card_checkedIv, R.drawable.trans_card_selectoff);
                }
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener rewrites the three card text views first. Then bankId moves
                        // to this card and notifyDataSetChanged re-binds every row so the
                        // checkmark follows it, and the popup closes.
                        item = itemData;
                        listener.onChosen(itemData);
                        bankId = itemData.getId();
                        notifyDataSetChanged();
                        switchCardPopwindow.dismiss();
                    }
                });
            }
        });
    }
}
