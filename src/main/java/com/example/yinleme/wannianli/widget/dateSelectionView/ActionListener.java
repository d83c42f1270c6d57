/*
 * Each callback receives the dialog that was clicked; onDoneClick may throw ParseException to its
 * caller.
 */
package com.example.yinleme.wannianli.widget.dateSelectionView;

import java.text.ParseException;

/**
 * The buttons of a BaseDialogFragment.
 */
public interface ActionListener {

    void onCancelClick(BaseDialogFragment dialog);

    void onDoneClick(BaseDialogFragment dialog) throws ParseException;
}
