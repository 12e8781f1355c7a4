/*
 * Shows a spinner-style date picker in a dialog fragment and reports Save or Cancel to an optional
 * listener, which then reads the chosen date through getDatePicker. The selectable range and the
 * start date are applied in onCreateDialog from minimumDate and setPreviousDate, so both must be
 * set before the dialog is shown.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.dralerio.grouptraining.R;

public class SpinnerDatePickerDialog extends DialogFragment {

  private ISpinnerDatePickerDialogListener listener;
  private DatePicker datePicker;

  public SpinnerDatePickerDialog() {

  }

  public SpinnerDatePickerDialog(ISpinnerDatePickerDialogListener listener) {
    this.listener = listener;
  }

  /**
   * Epoch milliseconds of the earliest allowed date; 0 sets no lower bound and keeps the
   * ten-years-ago upper bound.
   */
  long minimumDate;

  public SpinnerDatePickerDialog(long minimumDate, ISpinnerDatePickerDialogListener listener) {
    this.minimumDate = minimumDate;
    this.listener = listener;
  }

  int day, month, year;

  /**
   * The month goes straight to DatePicker.updateDate, so it is zero-based, as that API expects.
   */
  public void setPreviousDate(int day, int month, int year) {
    this.day = day;
    this.month = month;
    this.year = year;
  }

  public interface ISpinnerDatePickerDialogListener {
    void onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog dialog);

    void onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog dialog);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.date_picker_layout, null);

    datePicker = view.findViewById(R.id.spinnerDatePicker);
    // Latest selectable date is about ten years before now
    datePicker.setMaxDate(System.currentTimeMillis() - 315569520000L);
    // A minimum date replaces the upper bound with the current time, so the range becomes
    // minimumDate up to now.
    if (minimumDate != 0) {
      datePicker.setMinDate(minimumDate);
      datePicker.setMaxDate(System.currentTimeMillis());
    }
    // Year 0 means no previous date was set, so the picker keeps the date it already shows.
    if (year == 0)
      datePicker.updateDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    else
      datePicker.updateDate(year, month, day);

    builder.setView(view);

    builder.setPositiveButton(R.string.save,
        (dialog, which) -> {
          if (listener != null) listener.onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog.this);
        });

    builder.setNegativeButton(R.string.cancel,
        (dialog, which) -> {
          if (listener != null) listener.onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog.this);
        });

    return builder.create();
  }

  /**
   * Null until onCreateDialog has run.
   */
  public DatePicker getDatePicker() {
    return datePicker;
  }
}
