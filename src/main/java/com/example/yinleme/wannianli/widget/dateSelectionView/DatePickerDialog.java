package com.example.yinleme.wannianli.widget.dateSelectionView;

import java.util.Calendar;

/**
 * Date selection dialog. Only the choosePicker methods of CalendarFragment and AlmanacFragment
 * create it, and nothing calls those, so it holds just its mode, its listener and the date.
 */
public class DatePickerDialog extends BaseDialogFragment {

    private int pickerMode;
    private ActionListener actionListener;
    private Calendar selectedDate = Calendar.getInstance();

    public static DatePickerDialog newInstance(int pickerMode, ActionListener actionListener) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.pickerMode = pickerMode;
        dialog.actionListener = actionListener;
        return dialog;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }
}
