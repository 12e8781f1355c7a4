/*
 * Edits one subscription's duration, price and class count and saves it through the
 * activity-scoped SubscriptionsViewModel. When the view model's screen state turns to VIEW, the
 * selected subscription's values are copied into the form. Checking a radio button records a
 * duration code from 1 to 4. save validates the form, writes the values back into the selected
 * entity and passes it to addUpdateSub.
 */
package com.dralerio.grouptraining.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.subscription.SubscriptionEntity;
import com.dralerio.grouptraining.subscription.util.SubscriptionScreenState;

public class CreateSubscriptionFragment extends Fragment {
    private SubscriptionsViewModel viewModel;
    /**
     * Duration code 0 means none chosen, and codes 1 to 4 map to the one-month, three-month,
     * six-month and one-year buttons. save refuses to proceed while it is 0.
     */
    int duration;

    @BindView(R.id.durationTitle_TextView)
    TextView durationTitle_TextView;
    @BindView(R.id.duration_RG)
    RadioGroup duration_RG;

    @BindView(R.id.sub1Month_RB)
    RadioButton sub1Month_RB;
    @BindView(R.id.sub3Month_RB)
    RadioButton sub3Month_RB;
    @BindView(R.id.sub6Month_RB)
    RadioButton sub6Month_RB;
    @BindView(R.id.sub1Year_RB)
    RadioButton sub1Year_RB;

    @BindView(R.id.amount_EditText)
    EditText amount_EditText;
    @BindView(R.id.classes_EditText)
    EditText classes_EditText;
    @BindView(R.id.save_Button)
    Button save_Button;

    public static CreateSubscriptionFragment newInstance() {
        Bundle args = new Bundle();
        CreateSubscriptionFragment fragment = new CreateSubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to the activity returns the same view model instance that
        // SubscriptionsActivity obtains with ViewModelProvider(this). That shared instance is how
        // screen state and the selected subscription reach this form.
        viewModel = new ViewModelProvider(requireActivity()).get(SubscriptionsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_subscription, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // bound views are not touched after that.
        viewModel.getLiveScreenState().observe(getViewLifecycleOwner(), state1 -> {
            if (state1 == SubscriptionScreenState.VIEW) {
                showExistingSubscription(viewModel.getSelectedSubscription());
            }
        });

        // The group is hidden, but its listener still runs when buttons are checked from code.
        // This keeps duration in step with showExistingSubscription.
        duration_RG.setVisibility(View.GONE);

        duration_RG.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            CharSequence label = "Duration";

            switch (checkedId) {
                case R.id.sub1Month_RB:
                    duration = 1;
                    label = sub1Month_RB.getText();
                    break;
                case R.id.sub3Month_RB:
                    duration = 2;
                    label = sub3Month_RB.getText();
                    break;
                case R.id.sub6Month_RB:
                    duration = 3;
                    label = sub6Month_RB.getText();
                    break;
                case R.id.sub1Year_RB:
                    duration = 4;
                    label = sub1Year_RB.getText();
                    break;
                // clearCheck reports -1, which lands here and resets duration to 0, so save again
                // demands a choice.
                default:
                    duration = 0;
                    label = "Duration";
            }
            durationTitle_TextView.setText(label);
        });

    }

    private void showExistingSubscription(SubscriptionEntity entity) {
        amount_EditText.setText(String.valueOf(entity.getPrice()));
        classes_EditText.setText(String.valueOf(entity.getClasses()));

        int localDuration = entity.getDuration();
        // setChecked(true) on the matching button fires the group's listener, which sets duration
        // and the title label.
        sub1Month_RB.setChecked(localDuration == 1);
        sub3Month_RB.setChecked(localDuration == 2);
        sub6Month_RB.setChecked(localDuration == 3);
        sub1Year_RB.setChecked(localDuration == 4);
    }

    private void clearAllFields() {
        amount_EditText.setText(null);
        classes_EditText.setText(null);
        duration_RG.clearCheck();
    }

    @OnClick(R.id.save_Button)
    void save() {
        // Checks run in order and stop at the first failure: duration, then price, then class
        // count. Only one error shows at a time.
        if (duration == 0) {
            showToast("Select Duration");
            return;
        }
        String amountString = amount_EditText.getText().toString().trim();
        if (amountString.isEmpty()) {
            amount_EditText.setError("Set Price");
            amount_EditText.requestFocus();
            return;
        }
        float amount;
        try {
            amount = Float.parseFloat(amountString);
        } catch (NumberFormatException e) {
            amount_EditText.setError("Set Price");
            amount_EditText.requestFocus();
            return;
        }
        // Prices below 11 are refused; for example, 10.5 fails and 11 passes.
        if (amount < 11) {
            amount_EditText.setError("Price should be greater than 10");
            amount_EditText.requestFocus();
            return;
        }
        String classesString = classes_EditText.getText().toString().trim();
        if (classesString.isEmpty()) {
            classes_EditText.setError("Set Count");
            classes_EditText.requestFocus();
            return;
        }
        int classesCount = Integer.parseInt(classesString);
        if (classesCount < 1) {
            classes_EditText.setError("Class count should be greater than 0");
            classes_EditText.requestFocus();
            return;
        }

        // The entity returned by getSelectedSubscription is changed with the form values, then
        // that same object is passed to addUpdateSub.
        SubscriptionEntity subscriptionEntity = viewModel.getSelectedSubscription();
        subscriptionEntity.setDuration(duration);
        subscriptionEntity.setPrice(amount);
        subscriptionEntity.setClasses(classesCount);

        viewModel.addUpdateSub(subscriptionEntity);
    }

    private void showToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
