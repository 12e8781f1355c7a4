/*
 * Holds values that the batch-creation steps share: the batch ID and the chosen payment type,
 * amount per session and currency, plus a check on stored preferences. Its SharedPreferences field
 * is injected in the constructor, which requires the application to be an ApplicationClass.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dralerio.grouptraining.app.ApplicationClass;

import javax.inject.Inject;

public class CreateBatchViewModel extends AndroidViewModel {

    @Inject
    SharedPreferences spfApp;
    private long batchID;

    private int classPayment;
    public static final int CLASS_TYPE_FREE = 0;
    public static final int CLASS_TYPE_PAID = 1;
    private float amountPerSession;
    private String currency;

    public CreateBatchViewModel(@NonNull Application application) {
        super(application);
        ApplicationClass applicationClass = (ApplicationClass) application;
        applicationClass.getAppComponent().inject(this);
    }

    /**
     * True only when "account_id" holds a non-empty string; a missing key reads as empty and gives
     * false.
     */
    boolean doesPayPalEMailExist() {
        return !(spfApp.getString("account_id", "").equals(""));
    }

    public void setBatchID(long batchID) {
        this.batchID = batchID;
    }

    public long getBatchID() {
        return batchID;
    }

    /**
     * type is meant to be CLASS_TYPE_FREE or CLASS_TYPE_PAID, but nothing here checks it;
     * numericCode is stored unchanged as the currency.
     */
    void setBatchTypeValues(int type, float amount, String numericCode) {
        classPayment = type;
        amountPerSession = amount;
        currency = numericCode;
    }

    public int getClassPayment() {
        return classPayment;
    }

    public float getAmountPerSession() {
        return amountPerSession;
    }

    public String getCurrency() {
        return currency;
    }
}
