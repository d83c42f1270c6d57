package com.example.yinleme.wannianli.widget.dateSelectionView;

import android.support.v4.app.DialogFragment;

/**
 * Base of the selection dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}
