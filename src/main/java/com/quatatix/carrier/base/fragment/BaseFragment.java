/*
 * Base of the app's fragments. mActivity is the hosting BaseActivity, set when the fragment is
 * attached, so it is available from onCreateView on.
 */
package com.quatatix.carrier.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quatatix.carrier.base.activity.BaseActivity;

public class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    public void startActivity(Class<?> to) {
        startActivity(new Intent(mActivity, to));
    }
}
