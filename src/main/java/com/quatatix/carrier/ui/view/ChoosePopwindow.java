/*
 * Bottom popup for a photo slot (layout pop_choose): take a photo, pick from the gallery, view the
 * current picture large (type 3 only) or cancel. Dismissing it tells the listener's popdismiss.
 */
package com.quatatix.carrier.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quatatix.carrier.R;

public class ChoosePopwindow extends PopupWindow {

    public interface OnSelectListener {
        void choiceOne(View v);

        void choiceTwo(View v);

        void choiceThree(View v);

        void cancel();

        void popdismiss();
    }

    private OnSelectListener onSelectListener;

    /**
     * @param type 2: camera and gallery; 3: also view large
     */
    public ChoosePopwindow(Activity activity, int type) {
        super(View.inflate(activity, R.layout.pop_choose, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.pop_choose_threeTv).setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.pop_choose_oneTv).setOnClickListener(v -> onSelectListener.choiceOne(v));
        view.findViewById(R.id.pop_choose_twoTv).setOnClickListener(v -> onSelectListener.choiceTwo(v));
        view.findViewById(R.id.pop_choose_threeTv).setOnClickListener(v -> onSelectListener.choiceThree(v));
        view.findViewById(R.id.pop_choose_cancelTv).setOnClickListener(v -> onSelectListener.cancel());
        setOnDismissListener(() -> onSelectListener.popdismiss());
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
