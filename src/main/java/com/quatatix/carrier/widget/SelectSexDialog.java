/*
 * A choice dialog at the bottom of the screen: a title, a list of texts and a cancel button
 * (getQx). Picking an item writes it into the given TextView and closes the dialog; callers may
 * set their own item listener on getlistview instead.
 */
package com.quatatix.carrier.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatatix.carrier.R;

import java.util.ArrayList;

public class SelectSexDialog {

    private final CustomDialog dialog;
    private final WindowManager windowManager;
    private final ListView listView;
    private final View qx;

    public SelectSexDialog(Context context, WindowManager windowManager, ArrayList<String> list, TextView textView, String title) {
        this.windowManager = windowManager;
        View view = View.inflate(context, R.layout.dialog_select_sex, null);
        ((TextView) view.findViewById(R.id.dialog_select_titleTv)).setText(title);
        qx = view.findViewById(R.id.dialog_select_cancelTv);
        listView = view.findViewById(R.id.dialog_select_listView);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener((parent, item, position, id) -> {
            textView.setText(list.get(position));
            closeDialog();
        });
        dialog = new CustomDialog(context, view, R.style.MyDialog);
    }

    public void ShowDialog() {
        dialog.show();
        // As wide as the screen, at its bottom.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = windowManager.getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }

    public View getQx() {
        return qx;
    }

    public ListView getlistview() {
        return listView;
    }

    public void closeDialog() {
        dialog.dismiss();
    }
}
