package com.example.yinleme.wannianli.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of every fragment. Subclasses inflate and bind their own views.
 */
public class BaseFragment extends Fragment {

    /**
     * Finds a view in this fragment's view; usable from onViewCreated on.
     */
    public <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }

    /**
     * Closes the host screen's loading dialog, if the host is a BaseActivity showing one.
     */
    public void dismissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }
}
