/*
 * Backs the subscription-plan screen with locally stored plans, a screen mode and the currently
 * selected plan. Displayed plans come from the DAO as a live list. Saving a plan stores it locally
 * and then uploads every stored plan to the server in one request. The VIEW/EDIT mode is published
 * through LiveData, and selecting a plan switches it to VIEW. checkDefaultSubs fills an empty
 * table with four zero-priced plans. All dependencies are injected in the constructor from the
 * application's component, so the Application must be an ApplicationClass.
 */
package com.dralerio.grouptraining.subscription;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.subscription.SubscriptionDao;
import com.dralerio.grouptraining.db.subscription.SubscriptionEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.vo.MemberSubscriptions;
import com.dralerio.grouptraining.subscription.util.SubscriptionScreenState;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public class SubscriptionsViewModel extends AndroidViewModel {
    @Inject
    SharedPreferences spfApp;
    @Inject
    SubscriptionDao subscriptionDao;
    @Inject
    ApiInterface apiInterface;


    /**
     * Returns an empty string when no trainer email has been saved.
     */
    String getEmail() {
        return spfApp.getString("trainer_email", "");
    }

    /**
     * Used as the gym id in the upload request, and is an empty string when nothing has been
     * saved.
     */
    String getOwnerId() {
        return spfApp.getString("trainer_id", "");
    }


    /**
     * Holds the subscription created by addUpdateSub.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private MutableLiveData<SubscriptionScreenState> liveScreenState = new MutableLiveData<>();

    public LiveData<SubscriptionScreenState> getLiveScreenState() {
        return liveScreenState;
    }

    public void setScreenState(SubscriptionScreenState state) {

        // postValue lets callers use this from any thread, but delivery to observers happens later
        // on the main thread, and only the last of several quick posts is seen.
        liveScreenState.postValue(state);
    }

    public void addUpdateSub(SubscriptionEntity subscriptionEntity) {
        // Runs on an io thread. The new plan is inserted before the table is read again, so the
        // uploaded list already contains it.
        Completable addCompletable = Completable.fromAction(() -> {
            subscriptionDao.insert(subscriptionEntity);

            MemberSubscriptions memberSubscriptions = new MemberSubscriptions();
            memberSubscriptions.setGymId(getOwnerId());
            List<MemberSubscriptions.Plans> plansList = new ArrayList<>();
            List<SubscriptionEntity> localList = subscriptionDao.getAllSubs();
            for (SubscriptionEntity subscriptionEntity1 : localList) {
                MemberSubscriptions.Plans plans = new MemberSubscriptions.Plans();
                plans.setSubscriptionType(subscriptionEntity1.getDuration());
                plans.setAmount(subscriptionEntity1.getPrice());
                // The currency is fixed for every plan, and the adapter shows the same unit.
                plans.setCurrency("INR");
                plans.setMonthlySlots(subscriptionEntity1.getClasses());
                plansList.add(plans);
            }
            memberSubscriptions.setPlans(plansList);

            Call<Void> call = apiInterface.addUpdateSubscription(memberSubscriptions);
            // A blocking call, which is allowed here only because the action runs off the main
            // thread. A network exception fails the Completable and is logged by Timber::e, while
            // an HTTP error is only logged. In both cases the local insert stays.
            Response<Void> response = call.execute();
            if (response.isSuccessful()) {
                Timber.d("Subscriptions Add Update Success");

            } else {
                Timber.e("Subscriptions Add Update Failed");
            }

        });
        // The work runs on io and the result callbacks run on the main thread. "Inserted" is
        // logged even when the server rejected the request.
        Disposable disposable = addCompletable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("Inserted");
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    public LiveData<List<SubscriptionEntity>> getAllSubs() {
        // Observers receive the plan list as the DAO updates it, so a save through addUpdateSub
        // shows up without an explicit refresh.
        return subscriptionDao.getAllLive();
    }

    /**
     * Field injection must finish here, before any method reads spfApp, subscriptionDao or
     * apiInterface.
     */
    public SubscriptionsViewModel(@NonNull Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
    }

    private SubscriptionEntity selectedSubscription;

    public SubscriptionEntity getSelectedSubscription() {
        return selectedSubscription;
    }

    public void setSelectedSubscription(SubscriptionEntity selectedSubscription) {
        this.selectedSubscription = selectedSubscription;
        // Choosing a plan always forces the screen back to VIEW mode, even if it was in EDIT.
        setScreenState(SubscriptionScreenState.VIEW);
    }

    // Seeds the four default plans when none are stored yet
    public Single<SubscriptionEntity> checkDefaultSubs() {
        // The caller must subscribe to get the result. The database work runs on io and the result
        // is delivered on the main thread.
        return Single.fromCallable(
                () -> {
                    List<SubscriptionEntity> list = subscriptionDao.getAllSubs();
                    // Example: an empty table gets durations 1, 2, 3 and 4 with 0 classes and
                    // price 0.0, and the duration-1 plan is returned. A non-empty table is left
                    // untouched and its first row is returned.
                    if (list.size() == 0) {
                        SubscriptionEntity subscriptionEntity = getDefaultSubs(1);
                        subscriptionDao.insert(subscriptionEntity);
                        subscriptionDao.insert(getDefaultSubs(2));
                        subscriptionDao.insert(getDefaultSubs(3));
                        subscriptionDao.insert(getDefaultSubs(4));

                        return subscriptionEntity;
                    }

                    return list.get(0);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The duration is a 1-based code that the adapter uses as an index into its string array, so
     * only values within that array's range display.
     */
    private SubscriptionEntity getDefaultSubs(int duration) {
        SubscriptionEntity localSubs = new SubscriptionEntity();
        localSubs.setDuration(duration);
        localSubs.setClasses(0);
        localSubs.setPrice(0.0);
        return localSubs;
    }
}
