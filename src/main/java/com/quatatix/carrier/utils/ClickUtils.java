/*
 * Drops repeated taps: singleClick replaces the view's click listener with one that emits each tap
 * into an RxJava Flowable, and throttleFirst passes only the first tap of each 1.5-second window
 * to the caller's listener.
 */
package com.quatatix.carrier.utils;

import android.util.Log;
import android.view.View;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClickUtils {

    public static void singleClick(View view, OnSingleClickListener singleClickListener) {

        // Taps at 0, 0.4 and 1.6 s reach the listener at 0 and 1.6 s; the LATEST strategy keeps
        // only the newest undelivered tap if the consumer lags.
        Flowable.create(new MySubscribeForSingleClick(view), BackpressureStrategy.LATEST).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {

                singleClickListener.click(view);
            }
        });


    }

    /**
     * 防止重复点击
     */
    private static class MySubscribeForSingleClick implements FlowableOnSubscribe<View> {
        private FlowableEmitter<View> flowableEmitter;

        private MySubscribeForSingleClick(View view) {
            // The click listener is attached when this object is built, before subscribe stores
            // the emitter it writes to.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("MySubscribe", "我被疯狂点击");
                    flowableEmitter.onNext(view);
                }
            });
        }

        @Override
        public void subscribe(FlowableEmitter<View> e) throws Exception {
            flowableEmitter = e;
        }

    }

    public interface OnSingleClickListener {
        void click(View v);
    }
}
