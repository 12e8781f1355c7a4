/*
 * Shows users in a list and lets the user narrow them by member or lead type, gender, remaining
 * subscription, age range and a text search, each served by a query on the injected user DAO. The
 * filter stream and the search stream both replace the shared userEntityList and call
 * notifyDataSetChanged, and the adapter reads that list by position, so whichever stream emits
 * last decides what is shown. Filter state lives in the toggle buttons and the age limit fields,
 * and a deferred observable reads it each time applyFilter subscribes. Injection in onCreate must
 * come before onViewCreated, which binds the views and then starts both streams. Refresh enqueues
 * a background profile download, and bulk upload hands a chosen CSV to a worker.
 */
package com.dralerio.grouptraining.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.rx.RxSearchObservable;
import com.dralerio.grouptraining.views.rangebar.RangeBar;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllProfilesApiWorker;
import com.dralerio.grouptraining.utils.constants.Requests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class UserListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag added to the refresh work request, so WorkManager can find or cancel that request by
     * this tag.
     */
    public static final String TAG_RESTORE_PROFILE = "com.dralerio.grouptraining.restoreProfile";
    /**
     * This and the three fields below are set by the injection in onCreate and stay null until
     * then.
     */
    @Inject
    UserDAO userDAO;
    @Inject
    Context context;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    BatchesDAO batchesDAO;
    @BindView(R.id.groupMembers_RecyclerView)
    RecyclerView groupMembers_RecyclerView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.header_TextView)
    TextView header_TextView;
    @BindView(R.id.goBack_ImageView)
    ImageView goBack_ImageView;
    @BindView(R.id.addNewUser_Button)
    Button addNewUser_Button;
    @BindView(R.id.typeMembers_Button)
    ToggleButton typeMembers_Button;
    @BindView(R.id.typeLeads_Button)
    ToggleButton typeLeads_Button;
    @BindView(R.id.subscriptionLeft_ToggleButton)
    ToggleButton subscriptionLeft_ToggleButton;
    @BindView(R.id.typeMale_Button)
    ToggleButton typeMale_Button;
    @BindView(R.id.typeFemale_Button)
    ToggleButton typeFemale_Button;
    @BindView(R.id.bulkUpload_Button)
    Button bulkUpload_Button;
    @BindView(R.id.filter_ImageView)
    ImageView filter_ImageView;
    @BindView(R.id.userFilter_Inc)
    FrameLayout userFilter_Inc;
    @BindView(R.id.constraint)
    ConstraintLayout userListRoot_CL;
    @BindView(R.id.lowerLimit_TextView)
    TextView lowerLimit_TextView;
    @BindView(R.id.upperLimit_TextView)
    TextView upperLimit_TextView;
    @BindView(R.id.age_RangeBar)
    RangeBar age_RangeBar;
    @BindView(R.id.groupMembers_SwipeToRefresh)
    SwipeRefreshLayout groupMembers_SwipeToRefresh;
    @BindView(R.id.textView13)
    TextView textView13;
    WorkManager workManager;
    /**
     * Replaced as a whole, not changed in place, by both subscribers; every swap is followed by
     * notifyDataSetChanged, because the adapter reads this list directly.
     */
    private List<UserEntity> userEntityList;
    /**
     * Holds the unfiltered query for the first load and then the deferred filtered query;
     * applyFilter subscribes to whatever it holds at call time.
     */
    private Observable<List<UserEntity>> userListFlowable;
    private AlUserRecyclerAdapter adapter;
    private List<UserEntity> batchUserEntityList;
    private boolean firstTime;
    private boolean showFilter;
    private ConstraintSet userListConstraintSet = new ConstraintSet();
    /**
     * Age shown at range bar tick 0; pin index i stands for age startAge + i.
     */
    private int startAge;
    /**
     * Paired with ageUpperLimit, the values 200 and 0 mean the range has not yet been taken from
     * data; lower stays above upper until then.
     */
    private int ageLowerLimit;
    private int ageUpperLimit;
    /**
     * Each applyFilter subscription replaces the previous one through this handle.
     */
    private Disposable disposableUserList;
    private Disposable disposableSearchViewObservable;

    public static UserListFragment newInstance() {
        Bundle args = new Bundle();

        UserListFragment fragment = new UserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ApplicationClass) getActivity().getApplication()).getAppComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_user_list_scene_1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first: every @BindView field used below is null until this call, and
        // it also attaches the @OnClick handlers.
        ButterKnife.bind(this, view);
        firstTime = true;
        showFilter = true;

        header_TextView.setText(R.string.show_all_members);
        addNewUser_Button.setText(R.string.addMember3);
        filter_ImageView.setColorFilter(ContextCompat.getColor(requireActivity(),
                R.color.colorWhite));

        userEntityList = new ArrayList<>();
        batchUserEntityList = new ArrayList<>();
        groupMembers_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps no list of its own and reads userEntityList.
        adapter = new AlUserRecyclerAdapter();
        groupMembers_RecyclerView.setAdapter(adapter);

        // Start from the 200/0 marker so the first list that is large enough sets the real range.
        ageLowerLimit = 200;
        ageUpperLimit = 0;
        // The age controls stay hidden until applyFilter has a range to show.
        toggleAgeRange(View.GONE);

        // This first subscription runs the query without filters, so the list and the age range
        // fill in before the filtered observable exists.
        userListFlowable = userDAO.getFilteredList1().toObservable();
        applyFilter();

        // Defer builds a new query on every subscription and reads the toggles at that moment, so
        // each click that leads to applyFilter sees the new button states.
        userListFlowable = Observable.defer(() -> {
            if (typeMembers_Button.isChecked() || typeLeads_Button.isChecked()) {
                // Slot 0 carries member type 1 and slot 1 lead type 0; an unchecked slot holds -1
                // instead, so with only Members checked the array is {1, -1}.
                int[] member = new int[]{typeMembers_Button.isChecked() ? 1 : -1,
                        typeLeads_Button.isChecked() ? 0 : -1};

                // Each unchecked gender slot holds an empty string instead of its letter; with
                // only Female checked the array is {"", "F"}.
                String[] gender = new String[]{typeMale_Button.isChecked() ? "M" : "",
                        typeFemale_Button.isChecked() ? "F" : ""};

                // While the limits still hold the 200/0 marker, the query covers every age.
                boolean unset = ageLowerLimit == 200 && ageUpperLimit == 0;
                int lower = unset ? 0 : ageLowerLimit;
                int upper = unset ? 200 : ageUpperLimit;

                // The log shows the raw fields, so it prints the 200/0 marker, not the 0 to 200
                // the query gets.
                Timber.d("User: %d, %d ### Gender: %s, %s ### Age: %d to %d", member[0],
                        member[1], gender[0], gender[1], ageLowerLimit, ageUpperLimit);

                // With the subscription toggle on, the second query gets the column name as its
                // last argument; otherwise the first query runs with the same filters.
                if (subscriptionLeft_ToggleButton.isChecked()) {
                    return userDAO.getFilteredList2(member, gender,
                            lower, upper,
                            "subscription_end_date")
                            .toObservable();
                } else {
                    return userDAO.getFilteredList1(member, gender,
                            lower, upper)
                            .toObservable();
                }
            } else {
                // Both types are not checked, no point in checking things: nobody to show.
                return Observable.just(new ArrayList<UserEntity>());
            }
        });

        // Pins report indices from 0; with startAge 18, pins at 2 and 10 set the limits to 20 and
        // 28, and the query runs again.
        age_RangeBar.setOnRangeBarChangeListener((rangeBar, leftPinIndex,
                                                  rightPinIndex) -> {

            ageLowerLimit = startAge + leftPinIndex;
            ageUpperLimit = startAge + rightPinIndex;
            lowerLimit_TextView.setText(String.valueOf(ageLowerLimit));
            upperLimit_TextView.setText(String.valueOf(ageUpperLimit));
            applyFilter();
        });

        // Subscribing now lets typing filter the list before the search icon is ever tapped.
        setupSearchView();
        // Opening the search hides the header and back icon and toggles the filter panel; if the
        // search stream has been disposed, it subscribes again.
        searchView.setOnSearchClickListener(v -> {

            header_TextView.setVisibility(View.GONE);
            goBack_ImageView.setVisibility(View.GONE);
            showFilter = false;
            showFilter();
            if (disposableSearchViewObservable.isDisposed()) {
                setupSearchView();
            }
        });
        // The header comes back only when no text is left; returning false lets the SearchView do
        // its own close handling.
        searchView.setOnCloseListener(() -> {

            if (searchView.getQuery().toString().isEmpty()) {
                header_TextView.setVisibility(View.VISIBLE);
                goBack_ImageView.setVisibility(View.VISIBLE);
            }
            return false;
        });

        groupMembers_SwipeToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        // Disposing both streams stops results from reaching views that no longer exist; the null
        // checks cover a stream that never subscribed.
        if (disposableUserList != null) {
            disposableUserList.dispose();
        }
        if (disposableSearchViewObservable != null) {
            disposableSearchViewObservable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Shows the spinner itself, then runs the same refresh path as the swipe gesture.
     */
    @OnClick(2131362602)
    public void onRefreshButtonClick () {
        groupMembers_SwipeToRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each call enqueues a new one-time request that runs only once the device has a network
        // connection.
        workManager = WorkManager.getInstance(getContext());
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest getAllProfileApiWorker =
                new OneTimeWorkRequest.Builder(GetAllProfilesApiWorker.class)
                        .addTag(TAG_RESTORE_PROFILE)
                        .setConstraints(constraints)
                        .build();
        workManager.enqueue(getAllProfileApiWorker);
        // The spinner is hidden after a fixed 15000 ms, whether or not the work has finished;
        // nothing here waits for its result.
        new Handler().postDelayed(() -> groupMembers_SwipeToRefresh.setRefreshing(false), 15000);
    }

    @OnClick(R.id.goBack_ImageView)
    public void goBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.addNewUser_Button)
    public void addNewUserClicked() {

        // The host is cast to BaseActivity, so any other host throws ClassCastException; with no
        // connection the click does nothing.
        if (!((BaseActivity) requireActivity()).checkInternet()) {
            return;
        }

        // Inside BatchesActivity a new screen opens; inside AddUserActivity that activity switches
        // to its add-user view; any other host ignores the click.
        if (getActivity() instanceof BatchesActivity) {
            startActivity(new Intent(getActivity(), AddUserActivity.class));
        } else if (getActivity() instanceof AddUserActivity) {
            ((AddUserActivity) getActivity()).setAnimToNewUserAdd(null);
        }

    }

    @OnClick(R.id.bulkUpload_Button)
    public void bulkUpload() {

        // GET_CONTENT with the OPENABLE category asks only for content that can be opened as a
        // stream, limited to the CSV MIME type.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/csv");

        // REQUEST_CSV is matched in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select CSV"), Requests.REQUEST_CSV);
    }

    @OnClick(R.id.filter_ImageView)
    public void showFilter() {
        Transition transition = new ChangeBounds();
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        transition.setDuration(1000);
        // The transition must begin before the visibility change so that the change is animated
        // over 1000 ms.
        TransitionManager.beginDelayedTransition(userListRoot_CL, transition);
        // Only GONE opens the panel; VISIBLE or INVISIBLE both close it.
        if (userFilter_Inc.getVisibility() == View.GONE) {
            userFilter_Inc.setVisibility(View.VISIBLE);
        } else {
            userFilter_Inc.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.subscriptionLeft_ToggleButton)
    public void subClicked() {
        // Subscription view leaves out leads: Leads is unchecked and locked while it is on;
        // turning it off unlocks Leads but does not check it again.
        if (subscriptionLeft_ToggleButton.isChecked()) {
            if (typeLeads_Button.isChecked()) {
                typeLeads_Button.setChecked(false);
            }
            typeLeads_Button.setClickable(false);
        } else {
            typeLeads_Button.setClickable(true);
        }
        applyFilter();
    }

    /**
     * Bound to four filter buttons and also called directly whenever a filter changes.
     */
    @OnClick({R.id.typeMale_Button, R.id.typeFemale_Button, R.id.typeLeads_Button, R.id
            .typeMembers_Button})
    public void applyFilter() {

        // Debounce keeps only an item that no other follows within 300 ms; the query runs on the
        // io scheduler and results arrive on the main thread.
        userListFlowable.debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Disposing the last subscription means only the newest filter stream
                        // updates the list, so a slower older query can't overwrite newer results.
                        if (disposableUserList != null) {
                            disposableUserList.dispose();
                        }
                        disposableUserList = d;
                    }

                    @Override
                    public void onNext(@NonNull List<UserEntity> userEntities) {
                        Timber.d("onNext: List Size: %d", userEntities.size());
                        userEntityList = userEntities;
                        adapter.notifyDataSetChanged();

                        lowerLimit_TextView.setText(String.valueOf(ageLowerLimit));
                        upperLimit_TextView.setText(String.valueOf(ageUpperLimit));

                        // With fewer than 3 rows the range is not computed and the marker stays,
                        // so a later, larger result can still set it.
                        if (userEntities.size() < 3) {
                            return;
                        }

                        // Only the first list that is large enough sets the range; later results
                        // keep the limits the user chose on the bar.
                        if (ageLowerLimit == 200 && ageUpperLimit == 0) {
                            for (UserEntity u : userEntities) {
                                int age = u.getAge();

                                // A running min and max: ages 25, 18 and 40 end with lower 18 and
                                // upper 40.
                                ageLowerLimit = age < ageLowerLimit ? age : ageLowerLimit;
                                ageUpperLimit = age > ageUpperLimit ? age : ageUpperLimit;
                            }

                            // The range needs to have atleast 2 difference so that Rangebar can
                            // draw correctly
                            startAge = ageLowerLimit;
                            // Example: ages from 18 to 40 give startAge 18 and 40 + 1 - 18 = 23
                            // ticks. If every age is 30, startAge and both limits become 29,
                            // the upper limit then becomes 34, and the bar gets 34 + 1 - 29 = 6
                            // ticks.
                            if (ageUpperLimit - ageLowerLimit < 2) {
                                startAge = --ageUpperLimit;
                                ageLowerLimit = startAge;
                                ageUpperLimit += 5;
                            }

                            Timber.d("Age Range: %d - %d", ageLowerLimit, ageUpperLimit);

                            // Both ends count as ticks, so the range 18 to 40 needs 23.
                            age_RangeBar.setTickCount(ageUpperLimit + 1 - ageLowerLimit);
                            lowerLimit_TextView.setText(String.valueOf(ageLowerLimit));
                            upperLimit_TextView.setText(String.valueOf(ageUpperLimit));
                            // The age controls are shown only here, when the range is first set.
                            toggleAgeRange(View.VISIBLE);
                        } else {
                            Timber.d("GONE ==> Age Range: %d - %d", ageLowerLimit,
                                    ageUpperLimit);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends this stream; the list keeps its last rows until
                        // applyFilter subscribes again.
                        Timber.e("onError");
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }
                });
    }

    /**
     * The label, both limit texts and the bar always change visibility together.
     */
    private void toggleAgeRange(int visibility) {
        textView13.setVisibility(visibility);
        lowerLimit_TextView.setVisibility(visibility);
        age_RangeBar.setVisibility(visibility);
        upperLimit_TextView.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and an OK result must match; the URI of the chosen file goes to
        // WorkCreator, which does the upload.
        if (requestCode == Requests.REQUEST_CSV && resultCode == Activity.RESULT_OK) {
            new WorkCreator(requireActivity())
                    .createUserBulkUploadWork(data.getData());
        }
    }

    /**
     * Resets the header, clears the query without submitting it, and redraws the list.
     */
    private void toggleBatchView() {
        header_TextView.setText("Showing All Users");
        searchView.setQuery("", false);
        adapter.notifyDataSetChanged();
    }

    private void setupSearchView() {
        searchView.setVisibility(View.VISIBLE);

        RxSearchObservable.fromSearchView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(s -> {

                    // The text is wrapped in % for a LIKE match: "ann" becomes "%ann%", and an
                    // empty query becomes "%@%".
                    s = "%" + (s.isEmpty() ? "@" : s) + "%";
                    return userDAO.getUsersLike(s).toObservable();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so the search click listener can see a disposed stream and
                        // subscribe again, and so onDestroyView can dispose it.
                        disposableSearchViewObservable = d;
                        Timber.d("onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The observer is typed Object, so the value is checked before the cast.
                        if (o instanceof List) {
                            userEntityList = (List<UserEntity>) o;
                            Timber.d("Search User List Size: " + userEntityList.size());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError");
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }
                });

    }

    class AlUserRecyclerAdapter extends RecyclerView.Adapter<AllUserViewHolder> {

        /**
         * Shared by every row: a circular crop, a placeholder while the image loads, no disk cache
         * and high priority.
         */
        private RequestOptions requestOptions =
                new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.baseline_person_24)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.HIGH);

        public AlUserRecyclerAdapter() {
        }

        @NonNull
        @Override
        public AllUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_user_details,
                    parent, false);

            return new AllUserViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull AllUserViewHolder holder, int position) {

            // The adapter position indexes the fragment's list directly, so it is only valid
            // against the list that was last announced.
            UserEntity user = userEntityList.get(position);
            String userDetail = user.getUserName();

            if (!TextUtils.isEmpty(user.getDeviceMac())) {
                holder.primeImage_ImageView.setVisibility(View.GONE);
            } else {
                holder.primeImage_ImageView.setVisibility(View.GONE);
            }

            // Show Ring for Lead
            if (user.getMemberType() == 0) {
                holder.profile_ImageView.setBackgroundResource(R.drawable.ring_orange);
            } else {
                holder.profile_ImageView.setBackgroundResource(R.drawable.ring_white);
            }

            // If the Flag to show Subscription is On, show it!
            if (subscriptionLeft_ToggleButton.isChecked()) {
                // Subscription text is added only while the toggle is on and the end date is
                // positive; the end date is compared in the same units as currentTimeMillis.
                if (user.getEndDate() > 0) {
                    long daysLeft = user.getEndDate() - System.currentTimeMillis();
                    // Integer division truncates toward zero, so 2.5 days left shows 2; an end
                    // date already past gives a negative count.
                    daysLeft = daysLeft / 86400000;
                    String endDate = "Ends On: " + DateTimeUtil
                            .getDate(user.getEndDate()) + " (" + daysLeft + " days)";
                    userDetail = userDetail + "\n" + endDate;
                }
            }

            holder.userName_TextView.setText(userDetail);
            String profilePicPath = user.getProfilePicture();
            Timber.d("DP: %s", profilePicPath);
            // Glide is tied to the row view, so the load follows that view's lifecycle.
            Glide.with(holder.itemView).load(profilePicPath).apply(requestOptions).into(holder
                    .profile_ImageView);
        }

        @Override
        public int getItemCount() {
            return userEntityList.size();
        }
    }

    class AllUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_ImageView)
        ImageView profile_ImageView;
        @BindView(R.id.userName_TextView)
        TextView userName_TextView;
        @BindView(R.id.primeImage_ImageView)
        ImageView primeImage_ImageView;

        AllUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.userDetails_Layout)
        public void showUserDetails() {

            // A holder that has no valid position, for example one being removed, returns here so
            // no list lookup runs with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // Only AddUserActivity reacts to a tap; it gets the email of the tapped row.
            if(getActivity() instanceof AddUserActivity) {
                String receivedUserEmailID = userEntityList.get(getAdapterPosition()).getEmail();
                Log.e("User Email", "EmailID"+receivedUserEmailID);
                ((AddUserActivity) getActivity())
                         .showUserDetails(receivedUserEmailID);
            }
        }
    }

}
