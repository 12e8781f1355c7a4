/*
 * Static helpers that build and at once show an AlertDialog styled with R.style.MyAlertDialog,
 * either with a single "ok" button that only dismisses it or with "ok" and "No" buttons whose
 * clicks go to listeners the caller passes in.
 */
package com.dralerio.grouptraining.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dralerio.grouptraining.R;

public class AlertUtil {

    public static void showDialog(Context context,String msg, String title) {
        new AlertDialog.Builder(context, R.style.MyAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Because the dialog is cancelable, a back press can close it without calling yesAction or
     * noAction.
     */
    public static void showDialogWithClickAction(Context context,String msg, String title, DialogInterface.OnClickListener yesAction,DialogInterface.OnClickListener noAction) {
        new AlertDialog.Builder(context, R.style.MyAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("ok", yesAction)
                .setNegativeButton("No",noAction)
                .show();
    }

}
