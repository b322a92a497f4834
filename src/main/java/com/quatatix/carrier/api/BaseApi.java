/*
 * Three Reactive Streams subscriber adapters turn network results into simple step hooks for
 * callers. On subscribe, each one registers its Subscription with RxApiManager under the given
 * Context, asks for unbounded demand, and then calls onPreStep. Because of that registration,
 * RxApiManager.cancel on the same context, which BaseActivity.onDestroy calls, stops the request.
 * CallBack and CallBackForList unwrap BaseResponse by status code and toast server messages.
 * CallBackString forwards raw items. Errors are mapped through NetErrorUtils.handleException, and
 * an expired session clears the stored login and finishes the tracked activities through
 * AppManager, keeping LoginActivity.
 */
package com.quatatix.carrier.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.quatatix.carrier.app.AppManager;
import com.quatatix.carrier.base.entity.BaseResponse;
import com.quatatix.carrier.ui.login.activity.LoginActivity;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.utils.NetErrorUtils;
import com.quatatix.carrier.utils.NetUtils;
import com.quatatix.carrier.utils.SPUtils;
import com.quatatix.carrier.utils.ToastUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 接口回调封装
 */
public class BaseApi{

    private static final String TAG = "BaseApi";


    /**
     * Listener with separate callbacks for data, failure and a successful call that returned
     * nothing.
     */
    public interface OnDataListener<T> {

        void onDataArrived(T data); //成功取到数据

        void onError(Throwable e);

        void onNoData();    //接口返回的状态码为204，表示操作成功但无结果
    }

    /**
     * Subscriber for BaseResponse-wrapped results. Statuses 200 and 204 both reach onNextStep, so
     * on 204 subclasses get whatever getData returns, possibly null, together with the message.
     */
    public static abstract class CallBack<T> implements Subscriber<BaseResponse<T>> {

        /**
         * Used for toasts, as the RxApiManager key for this request and to start LoginActivity. If
         * it is a Service, the started activity needs FLAG_ACTIVITY_NEW_TASK.
         */
        private Context context;


        protected CallBack(Context context) {
            this.context = context;

        }

        public abstract void onNextStep(T t,String msg);

        public abstract void onErrorStep(Throwable e);

        public abstract void onCompleteStep();

        /**
         * Called last in onSubscribe. Demand is requested first, so a source that emits
         * synchronously inside request may deliver onNext before onPreStep runs.
         */
        public abstract void onPreStep();

        @Override
        public void onSubscribe(Subscription s) {
            // Keying by context lets the owning screen cancel every request it started with one
            // RxApiManager.cancel call.
            RxApiManager.getInstance().add(context, s);
            // Long.MAX_VALUE is unbounded demand under Reactive Streams, so the source is never
            // held back.
            s.request(Long.MAX_VALUE);
            onPreStep();
        }

        @Override
        public void onNext(BaseResponse<T> t) {
            if (t.getStatus() == 200||t.getStatus() ==204){
                onNextStep(t.getData(),t.getMessage());
                Log.d(TAG, "onNext: "+t.toString());
            }else if (t.getMessageDetails()!=null){
                try {
                    // If messageDetails serializes to something other than a JSON object, such as
                    // an array, this throws JSONException, which is only printed, so no toast
                    // appears.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(t.getMessageDetails()));
                    Iterator it = jsonObject.keys();//迭代器
                    while(it.hasNext()){
                        String key =(String) it.next();
                        ToastUtils.showShort(context, jsonObject.getString(key));
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (t.getMessage()!=null){
                ToastUtils.showShort(context,t.getMessage());
            } else if (t.getData()!=null){
                // Fallback when there is neither detail nor message: the data's toString is
                // toasted.
                ToastUtils.showShort(context,t.getData().toString());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.d(TAG, "onError: "+e);

            // A NullPointerException gets no toast, but the subclass still gets onErrorStep, its
            // final callback, since onComplete does not follow onError.
            if (e instanceof NullPointerException){
                onErrorStep(e);
                return;
            }

            // handleException turns the throwable into a displayable message. The listener runs
            // when NetErrorUtils decides the login token has expired.
            NetErrorUtils.ResponeThrowable responeThrowable = NetErrorUtils.handleException(e, new NetErrorUtils.OnTokenExpireListener() {
                @Override
                public void onExpire() {
                    Intent intent = new Intent();

                    intent.setClass(context, LoginActivity.class);
                    if (context instanceof Service) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The login screen is started first, then the stored login is cleared, then
                    // every tracked activity except LoginActivity is finished, so the new login
                    // screen survives.
                    context.startActivity(intent);
                    SPUtils.clearLogin(context);//清除用户信息


                    AppManager.getInstance().clearActivitiesExceptLogin();

                }
            });


            // An offline device always gets the fixed network toast instead of the mapped message.
            if (! NetUtils.isNetworkAvailable()) {
                ToastUtils.showShort(context, "网络异常");
            } else {
                ToastUtils.showShort(context, responeThrowable.message);
            }
            // Runs after the toast in every non-NPE case, including token expiry.
            onErrorStep(e);
        }

        @Override
        public void onComplete() {
            onCompleteStep();
        }

    }

    /**
     * List-oriented variant. Only 200 reaches onNextStep, 204 goes to onNoData instead, and 500
     * gets a fixed toast. Other statuses show the first detail or the message; with neither,
     * nothing is shown.
     */
    public static abstract class CallBackForList<T> implements Subscriber<BaseResponse<T>> {

        private Context context;

        protected CallBackForList(Context context) {
            this.context = context;
        }

        public abstract void onNextStep(T t,String msg);

        public abstract void onErrorStep(Throwable e);

        public abstract void onCompleteStep();

        public abstract void onPreStep();

        public abstract void onNoData();

        @Override
        public void onSubscribe(Subscription s) {
            RxApiManager.getInstance().add(context, s);
            s.request(Long.MAX_VALUE);
            onPreStep();

        }

        @Override
        public void onNext(BaseResponse<T> t) {
            // Logs the whole response as JSON on every item, before the status is inspected.
            Log.d(TAG, "json: "+new Gson().toJson(t));
            switch (t.getStatus()) {
                case 200:
                    onNextStep(t.getData(),t.getMessage());
                    Log.d("CallBackForList", "onNext: ");
                    break;
                case 500:
                    ToastUtils.showShort(context, "处理错误");
                    break;
                case 204:
                    onNoData();
                    break;
                default:
                    if (t.getMessageDetails()!=null){
                        try {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(t.getMessageDetails()));
                            Iterator it = jsonObject.keys();//迭代器
                            while(it.hasNext()){
                                String key =(String) it.next();
                                ToastUtils.showShort(context, jsonObject.getString(key));
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if (t.getMessage()!=null){
                        ToastUtils.showShort(context,t.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.d(TAG, "onError: "+e.getMessage());
            if (e instanceof NullPointerException){
                onErrorStep(e);
                return;
            }

            // Same expiry handling as CallBack: LoginActivity is started, the login is cleared and
            // the other tracked activities are finished.
            NetErrorUtils.ResponeThrowable responeThrowable = NetErrorUtils.handleException(e, new NetErrorUtils.OnTokenExpireListener() {
                @Override
                public void onExpire() {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    if (context instanceof Service) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    SPUtils.clearLogin(context);//清除用户信息

                    AppManager.getInstance().clearActivitiesExceptLogin();
                    
                }
            });

            if (! NetUtils.isNetworkAvailable()) {
                ToastUtils.showShort(context, "网络异常");
            } else {
                ToastUtils.showShort(context, responeThrowable.message);
            }
            onErrorStep(e);
        }

        @Override
        public void onComplete() {
            onCompleteStep();
        }

    }


    /**
     * Passes each raw item straight to onNextStep with no status checks. A 401 is handled here
     * directly instead of through an expiry listener.
     */
    public static abstract class CallBackString<T> implements Subscriber<T> {

        private Context context;


        protected CallBackString(Context context) {
            this.context = context;

        }

        public abstract void onNextStep(T t);

        public abstract void onErrorStep(Throwable e);

        public abstract void onCompleteStep();

        public abstract void onPreStep();

        @Override
        public void onSubscribe(Subscription s) {
            RxApiManager.getInstance().add(context, s);
            s.request(Long.MAX_VALUE);
            onPreStep();
        }

        @Override
        public void onNext(T t) {
            onNextStep(t);
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, "onError: " + e);

            if (e instanceof NullPointerException) {
                onErrorStep(e);
                return;
            }
            NetErrorUtils.ResponeThrowable responeThrowable = NetErrorUtils.handleException(e);

            if (responeThrowable.code == NetErrorUtils.UNAUTHORIZED) {
                ToastUtils.showShort(context, "登录信息已过期，请重新登录");
                SPUtils.clearLogin(context);//清除用户信息

                Intent intent = new Intent(context, MainActivity.class);
                if (context instanceof Service) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra(MainActivity.KEY_TODO, MainActivity.VALUE_OPENLOGIN);
                context.startActivity(intent);

                AppManager.getInstance().clearActivitiesExceptLogin();

                onErrorStep(e);
                return;
            }


            if (! NetUtils.isNetworkAvailable()) {
                ToastUtils.showShort(context, "网络异常");
            } else {
                // When online, the mapped message is only logged, unlike the other two callbacks,
                // which toast it.
                Log.e(TAG, "onError: " + responeThrowable.message);
            }
            onErrorStep(e);
        }

        @Override
        public void onComplete() {
            onCompleteStep();
        }
    }
}
