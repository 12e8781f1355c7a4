/*
 * Lets the user buy a subscription plan. Each of four plan buttons sets a price and a day count,
 * asks the view model for a payment order, and then starts checkout with that order's ID. The host
 * BatchesActivity is given a callback whose success path records the subscription for the chosen
 * days and pops this fragment. A non-cancelable progress dialog stays up while the order request
 * runs.
 */
package com.dralerio.grouptraining.buy_subscription;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.databinding.FragmentBuySubscriptionBinding;
import com.dralerio.grouptraining.workers.WorkCreator;

public class BuySubscriptionFragment extends Fragment {

    BuySubscriptionViewModel viewModel;
    FragmentBuySubscriptionBinding mBinding;
    ProgressDialog progressDialog;
    /**
     * Written by buyNow and read when the payment callback runs, so it holds the plan tapped most
     * recently.
     */
    int days = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(BuySubscriptionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_subscription, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.monthly, R.id.h_yearly, R.id.yearly, R.id.t_yearly})
    public void buyNow(View view) {
        RequestTransferFromOrders request = new RequestTransferFromOrders();
        if (view.getId() == R.id.monthly) {
            request.setAmount(800000);
            days = 30;
        } else if (view.getId() == R.id.h_yearly) {
            request.setAmount(4000000);
            days = 90;
        } else if (view.getId() == R.id.yearly) {
            request.setAmount(2400000);
            days = 180;
        } else if (view.getId() == R.id.t_yearly) {
            request.setAmount(9600000);
            days = 365;
        }
        // Only amounts above the monthly price are halved. Monthly stays 800000, h_yearly 4000000
        // becomes 2000000, yearly 2400000 becomes 1200000, and t_yearly 9600000 becomes 4800000.
        if (request.getAmount() > 800000) {
            request.setAmount(request.getAmount() / 2);
        }
        showProgressDialogWithTitle("Please wait");

        viewModel.getPayMentId(request, new BuySubscriptionViewModel.Action<ResponseTransferFromOrders>() {
            @Override
            public void onSucess(ResponseTransferFromOrders data) {
                hideProgressDialogWithTitle();
                // The cast requires this fragment to be hosted in BatchesActivity; any other host
                // throws ClassCastException here.
                BatchesActivity batchesActivity= (BatchesActivity) getActivity();

                // Registers the callback with the activity; only its success path records the
                // subscription and leaves this screen.
                batchesActivity.setActionPAyment(new BuySubscriptionViewModel.Action<String>() {
                    @Override
                    public void onSucess(String data) {
                        WorkCreator workCreator = new WorkCreator(getContext());
                        workCreator.addSubscription(days);
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void onFail() {

                    }
                });

                // Checkout gets the halved amount times 100, so 2000000 becomes 200000000, which
                // still fits in an int; the order ID comes from the response body.
                viewModel.startPayment(getActivity(), "-", data.getId(), (request.getAmount() * 100));
            }

            @Override
            public void onFail() {
                hideProgressDialogWithTitle();
            }
        });

    }


    private void showProgressDialogWithTitle(String substring) {

        // The dialog is created once and reused on later taps.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getContext());


        progressDialog.setCancelable(false);
        progressDialog.setMessage(substring);
        progressDialog.show();
    }

    private void hideProgressDialogWithTitle() {
        if (progressDialog != null) {
            // dismiss can throw when the dialog's window is no longer attached, so any failure is
            // only printed.
            try {
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
