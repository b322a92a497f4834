/*
 * Bottom popup listing choices (the bank cards of a withdrawal) in a RecyclerView whose rows come
 * from the adapter handed in; its cancel text tells the listener.
 */
package com.quatatix.carrier.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quatatix.carrier.R;
import com.quatatix.carrier.adapter.BaseRecycleViewAdapter;

public class SwitchCardPopwindow extends PopupWindow {

    public enum Direction {
        VERTICAL, HORIZONTAL
    }

    public interface OnSelectListener {
        void cancel();
    }

    private final Activity activity;
    private final RecyclerView recyclerView;
    private OnSelectListener onSelectListener;

    public SwitchCardPopwindow(Context context) {
        super(View.inflate(context, R.layout.pop_switch_card, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = (Activity) context;
        setBackgroundDrawable(new ColorDrawable(0));
        recyclerView = getContentView().findViewById(R.id.pop_switch_card_recyclerView);
        getContentView().findViewById(R.id.pop_switch_card_cancelTv).setOnClickListener(v -> onSelectListener.cancel());
    }

    /**
     * Rows run in the given direction, column of them side by side across it.
     */
    public void setDirectionAndColumn(Direction direction, int column) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, column,
                direction == Direction.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setPopwindowAdapter(BaseRecycleViewAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void showPopwindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
