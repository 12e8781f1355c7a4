/*
 * Shows one batch as two lists, its members and the users not in it, and moves users between them.
 * onViewCreated builds both adapters, caches devices by MAC on the io thread and builds a reusable
 * Single that reloads the batch, its member rows and the other users; refreshList and the search
 * stream subscribe to it and notify both adapters. Tapping an unallocated user either uses that
 * user's own device or loads free devices for DeviceSelectorDialog, whose positive callback leads
 * to addUserToBatch; tapping a member leads to removeUser. Both paths change join rows, queue work
 * through WorkCreator and refresh the lists.
 */
package com.dralerio.grouptraining.batches;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.scan.ScanActivity;
import com.dralerio.grouptraining.user.AddUserActivity;
import com.dralerio.grouptraining.utils.CycleMachineUtil;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.rx.RxSearchObservable;
import com.dralerio.grouptraining.views.dialogs.DeviceSelectorDialog;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the DeviceSelectorDialog listener, so the dialog's three buttons call back into this
 * fragment with the user's device choice.
 */
public class MergedBatchFragment extends Fragment implements DeviceSelectorDialog.SelectorEventListener {
    /**
     * Used as the tag when the device selector dialog is shown.
     */
    private static final String TAG = "MergedBatchFrag";
    @Inject
    Context context;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    UserDAO userDAO;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    DeviceDao deviceDao;
    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    BatchDatesDao batchDatesDao;
    @Inject
    SessionResultDAO sessionResultDAO;
    @BindView(R.id.groupMembers_RecyclerView)
    RecyclerView groupMembers_RecyclerView;
    @BindView(R.id.allMembers_RecyclerView)
    RecyclerView allMembers_RecyclerView;
    @BindView(R.id.batchHeader_EditText)
    TextView batchHeader_EditText;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.editGroup_ImageView)
    ImageView editGroup_ImageView;
    @BindView(R.id.syncMembers_ImageView)
    ImageView syncMembers_ImageView;
    @BindView(R.id.batch_CV)
    ConstraintLayout batch_CV;
    @BindView(R.id.done_Button)
    Button done_Button;
    /**
     * Member join rows of the batch or batch date being shown; BatchMemberAdapter reads it by
     * index, with its row 0 used as a header.
     */
    private List<UBJoinEntity> batchUserEntityList;
    /** The members read on the io thread; batchUserEntityList takes them on the main thread. */
    private volatile List<UBJoinEntity> loadedBatchUserList;
    private List<UserEntity> allUserEntityList;
    /**
     * Device pool offered for assignment; getDevicesList replaces it, addUserToBatch removes
     * assigned devices and removeUser adds shared ones back.
     */
    private List<DeviceEntity> deviceEntityList;
    /**
     * MACs of prime devices, reloaded on each list query; both adapters show the prime marker for
     * rows whose MAC is in it.
     */
    private List<String> primeDevices;
    /**
     * Read from the arguments in onCreate, defaulting to 0; a sessionID of -1 turns on member
     * removal and group editing.
     */
    private long batchID, sessionID;
    private BatchMemberAdapter batchMemberAdapter;
    private AlUserAdapter allUserAdapter;
    /**
     * Set by each run of setUpListObservables; refreshList, the add and remove paths and the
     * device dialog all read it.
     */
    private BatchEntity currentBatchEntity;
    /**
     * Only set for a batch whose life is not 0; while null, new rows use the batch id as tsId and
     * no invites are queued.
     */
    private BatchDatesEntity batchDatesEntity;
    /**
     * The user picked in the unallocated list; set in addToBatch and used by the dialog callbacks
     * and addUserToBatch.
     */
    private UserEntity currentSelectedUser;
    /**
     * Email of the last selected user, set by the add paths and read by onNeutralClicked.
     */
    private String email;
    /**
     * Built once in onViewCreated with an empty query and subscribed again by every refreshList
     * call, so each refresh reruns the database reads.
     */
    private Single<List<UserEntity>> userListSingle;
    /**
     * allowRemove is fixed in onViewCreated; isSearchViewOpen follows the search view's open and
     * close events.
     */
    private boolean allowRemove, isSearchViewOpen;
    /**
     * Devices keyed by MAC, filled on the io thread in onViewCreated; member rows look up their
     * device names here.
     */
    private HashMap<String, DeviceEntity> deviceEntityHashMap;

    public MergedBatchFragment() {
    }

    /**
     * Stores both ids in the arguments bundle, which is kept when the fragment is recreated;
     * onCreate reads them back.
     */
    public static MergedBatchFragment newInstance(long batchID, long sessionID) {
        Bundle args = new Bundle();
        args.putLong("batch_id", batchID);
        args.putLong("session_id", sessionID);
        MergedBatchFragment fragment = new MergedBatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_batch_details, container, false);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationClass) requireActivity().getApplication()).getAppComponent().inject(this);
        batchID = getArguments().getLong("batch_id", 0);
        sessionID = getArguments().getLong("session_id", 0);

    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Only a session id of -1 allows removal and shows the edit button; any other id makes
        // userDetailsClicked refuse with an alert, shows Done and paints the batch card black.
        allowRemove = sessionID == -1;
        if (allowRemove) {
            done_Button.setVisibility(View.GONE);
            editGroup_ImageView.setVisibility(View.VISIBLE);
        } else {
            done_Button.setVisibility(View.VISIBLE);
            int colorID = ContextCompat.getColor(getContext(), R.color.colorBlack);
            batch_CV.setBackgroundColor(colorID);
            editGroup_ImageView.setVisibility(View.GONE);
        }

        // The lists must exist before the adapters are attached, because getItemCount reads them
        // as soon as the RecyclerViews lay out.
        deviceEntityHashMap = new HashMap<>();
        allUserEntityList = new ArrayList<>();
        batchUserEntityList = new ArrayList<>();
        deviceEntityList = new ArrayList<>();
        allUserAdapter = new AlUserAdapter();
        batchMemberAdapter = new BatchMemberAdapter();
        allMembers_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        groupMembers_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        allMembers_RecyclerView.setAdapter(allUserAdapter);
        groupMembers_RecyclerView.setAdapter(batchMemberAdapter);

        // Fills the MAC-to-device map on the io thread; until it finishes, member rows find no
        // device and show the unassigned label.
        Completable.fromAction(() -> {
            List<DeviceEntity> deviceEntityList = deviceDao.getAllEntries();

            for (DeviceEntity deviceEntity : deviceEntityList) {
                deviceEntityHashMap.put(deviceEntity.getDeviceMac(), deviceEntity);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // The observer keeps its own Disposable and releases it on completion or
                        // on error.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });

        // Each emission of the join table calls searchView, which subscribes the search box again
        // and resets its open and close listeners; the emitted list itself is not used.
        ubJoinDao.getAllDataLive().observe(getViewLifecycleOwner(), ubJoinEntityList -> {
            searchView();
        });

        // Created after the views are bound but not subscribed yet; onResume runs the first
        // refresh.
        userListSingle = setUpListObservables("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means users added through AddUserActivity appear when this
        // fragment comes back.
        refreshList();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dralerio.grouptraining_NEW_MEMBERS_ADDED");
        filter.addAction("com.dralerio.grouptraining_NO_NEW_MEMBERS");
        // Registered here and unregistered in onPause, so sync broadcasts are handled only while
        // resumed; the two calls must stay paired, or unregistering fails.
        requireContext().registerReceiver(receiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        requireContext().unregisterReceiver(receiver);
    }

    @OnClick(R.id.batch_CV)
    void batchCVClicked() {
        Timber.d("batch_CV clicked");
    }

    @OnClick(R.id.addNewUser_Button)
    public void callAddNewUser() {
        // The new-user screen receives this batch's id under the same key the arguments use.
        startActivity(new Intent(context, AddUserActivity.class).putExtra("batch_id", batchID));
    }

    @OnClick(R.id.editGroup_ImageView)
    public void showEditGroup() {
        ((BatchesActivity) requireActivity()).showCreateBatchFragment(batchID);
        // Pops this fragment off the back stack once the create-batch screen for the same batch is
        // shown; batchID is then reset to 0.
        getActivity().getSupportFragmentManager().popBackStack();
        batchID = 0;
    }

    @OnClick(R.id.done_Button)
    void doneClicked() {
        // Done behaves like the back button and leaves the fragment.
        requireActivity().onBackPressed();
    }

    @OnClick(R.id.syncMembers_ImageView)
    void syncNewMembers() {
        new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialog)
                .setTitle("Syncing New Members")
                .setMessage("This might take a few seconds to complete sync.")
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    // OK only queues a users-only fetch; the result dialogs come from the receiver
                    // when a new-members or no-new-members broadcast arrives.
                    new WorkCreator(requireActivity())
                            .getAllUsersOnly();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {

                })
                .setCancelable(false)
                .show();
    }

    /**
     * Each subscription runs on the io thread and delivers on the main thread. As a side effect it
     * sets primeDevices, currentBatchEntity, batchDatesEntity and BatchesActivity.currentTsID,
     * and on the main thread batchUserEntityList. The adapters and the add and remove paths all
     * read these fields.
     */
    private Single<List<UserEntity>> setUpListObservables(String params) {

        // The callable reruns on every subscription and does all of its reads on the io thread, in
        // this order: prime devices, the batch, its member rows, then the users not in those rows.
        return Single.fromCallable(() -> {
            try {
                primeDevices = deviceDao.getPrimeDevices();

                currentBatchEntity = batchesDAO.getBatchByID(batchID);
                // A batch life of 0 marks an event batch, whose members are read by batch id;
                // other batches read members by a date row's tsId, which also becomes
                // BatchesActivity.currentTsID.
                boolean isEventBatch = currentBatchEntity.getBatchLife() == 0;

                if (isEventBatch) {
                    loadedBatchUserList = ubJoinDao.getBatchList(batchID);
                } else {
                    // Takes the date row that the DAO returns for this batch at the current time;
                    // addUserToBatch and removeUser then queue invites for it.
                    batchDatesEntity = batchDatesDao.getFirstBatchForDate(batchID, System.currentTimeMillis());
                    loadedBatchUserList = ubJoinDao.getBatchDetailsByTsID(batchDatesEntity.getTsId());
                    BatchesActivity.currentTsID = batchDatesEntity.getTsId();
                }

                String[] emails;

                // Collects member emails so the user query can leave them out; for example, two
                // rows yield a two-element array, and no rows yield an empty array.
                if (loadedBatchUserList.size() > 0) {
                    emails = new String[loadedBatchUserList.size()];
                    int i = 0;
                    for (UBJoinEntity ubJoinEntity : loadedBatchUserList) {
                        emails[i] = ubJoinEntity.getEmail();
                        i++;
                    }
                } else {
                    emails = new String[0];
                }

                // Wraps the search text in % wildcards, e.g. 'ann' becomes '%ann%', so it matches
                // anywhere in the text.
                String pattern = "%" + params + "%";

                return userDAO.getAllEntriesNotIn(emails, pattern);
            } catch (Exception e) {
                // Any exception in these reads is printed, and the Single still succeeds with an
                // empty list.
                e.printStackTrace();
            }

            return new ArrayList<UserEntity>();
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(userEntities -> {
                    // Copies the io-thread result into batchUserEntityList on the main thread,
                    // where the adapters read it; a null result keeps the previous members.
                    if (loadedBatchUserList != null) batchUserEntityList = loadedBatchUserList;
                });
    }

    /**
     * An empty result empties allUserEntityList, a non-empty one replaces it; the adapter reads it
     * through the field, so both adapters are notified afterwards. A dated batch with no date left
     * tells the user so.
     */
    private void refreshList() {
        // Subscribing starts the reads of setUpListObservables; the observer disposes itself after
        // success or error.
        userListSingle.subscribe(new SingleObserver<List<UserEntity>>() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(List<UserEntity> userEntities) {
                // A dated batch (life not 0) with no date row triggers the dates-finished alert,
                // and the list update still goes ahead.
                if (currentBatchEntity.getBatchLife() != 0 && batchDatesEntity == null) {
                    showDatesFinishesAlert();
                }
                allUserEntityList.clear();
                if (!userEntities.isEmpty()) {
                    allUserEntityList = userEntities;
                }
                // The header shows the name, the type label in brackets, then ' (Paid)' when a
                // per-session amount is set; e.g. a type 4 batch named Morning with amount 10
                // shows 'Morning(Cycling) (Paid)'.
                batchHeader_EditText.setText(currentBatchEntity.getBatchName() + "(" + getBatchType(currentBatchEntity.getBatchType()) + ")");
                if (currentBatchEntity.getAmountPerSession() > 0) {
                    batchHeader_EditText.append(" (Paid)");
                }
                // Both adapters are notified because a refresh can change the members as well as
                // the unallocated users.
                allUserAdapter.notifyDataSetChanged();
                batchMemberAdapter.notifyDataSetChanged();
                Timber.d("All %d Batch %d", allUserEntityList.size(), batchUserEntityList.size());

                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                disposable.dispose();
            }
        });
    }

    /**
     * Wires the search box: typed queries rebuild the unallocated list, and opening or closing the
     * box hides or shows the batch header.
     */
    private void searchView() {
        // Repeated queries are dropped, typing is debounced by 300 ms, and switchMapSingle drops
        // an older query's result when a newer one starts, so only the latest text fills the list.
        RxSearchObservable.fromSearchView(searchView)
                .distinctUntilChanged()
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMapSingle(query -> setUpListObservables(query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // An empty result clears the unallocated list.
                    @Override
                    public void onNext(List<UserEntity> userEntities) {
                        allUserEntityList.clear();
                        if (userEntities.size() > 0) {
                            allUserEntityList = userEntities;
                        }
                        // Members are notified too, since setUpListObservables reloads them on
                        // every query.
                        batchMemberAdapter.notifyDataSetChanged();
                        allUserAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the search view run its own close handling after the header
                // is shown again.
                isSearchViewOpen = false;
                batchHeader_EditText.setVisibility(View.VISIBLE);
                return false;
            }
        });

        searchView.setOnSearchClickListener(v -> {
            isSearchViewOpen = true;
            batchHeader_EditText.setVisibility(View.GONE);
        });
    }

    private void showDatesFinishesAlert() {
        new AlertDialog.Builder(requireActivity())
                .setMessage(getResources().getString(R.string.batch_dates_finished_message))
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Handles the two sync broadcasts registered in onResume; an intent with no action is ignored,
     * and any other action is logged.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String broadcast;
            if (intent.getAction() == null) {
                return;
            } else {
                broadcast = intent.getAction();
            }
            switch (broadcast) {
                case "com.dralerio.grouptraining_NEW_MEMBERS_ADDED":
                    refreshList();
                    // The count defaults to 0 when absent; only a count of exactly 1 gets the
                    // singular text, so 0 or 3 read 'members have'.
                    int count = intent.getIntExtra("count", 0);
                    String msg = "";
                    if (count == 1) {
                        msg = count + " new member has been synced successfully";
                    } else {
                        msg = count + " new members have been synced successfully";
                    }
                    new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialog)
                            .setMessage(msg)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {

                            })
                            .show();
                    break;
                case "com.dralerio.grouptraining_NO_NEW_MEMBERS":
                    new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialog)
                            .setMessage("No new members could be found")
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {

                            })
                            .show();
                    break;
                default:
                    Timber.d(intent.getAction());
            }
        }
    };

    private void addCyclingDevice(String macAddress) {
        email = currentSelectedUser.getEmail();
        ubJoinDao.updateColumCycle(macAddress, batchID + "_" + email);
    }

    /**
     * Writes one join row for currentSelectedUser with the chosen devices, then updates the user,
     * the device pool and remote state, and schedules a refresh.
     */
    private void addUserToBatch(DeviceEntity sensorDeviceEntity, DeviceEntity deviceEntityCycling, boolean personal) {
        // With no sensor device the cycling device stands in as the main device, so if only
        // cycling device X is picked, both deviceMac and the cycling MAC are X's MAC.
        if (sensorDeviceEntity == null) {
            sensorDeviceEntity = deviceEntityCycling;
        }
        Timber.d(deviceEntityList.toString());

        String deviceMac = sensorDeviceEntity == null ? "" : sensorDeviceEntity.getDeviceMac();
        String scenserMac = deviceEntityCycling == null ? "" : deviceEntityCycling.getDeviceMac();

        email = currentSelectedUser.getEmail();

        UBJoinEntity ubJoinEntity = new UBJoinEntity();
        // One row per user per batch date, keyed as tsId_email like the invites' rows (a weekly
        // batch's tsId is its batchID).
        ubJoinEntity.setId((batchDatesEntity != null ? batchDatesEntity.getTsId() : batchID) + "_" + email);
        ubJoinEntity.setBatchID(batchID);
        // Without a date row the tsId is the batch id, matching the prefix of the key set above.
        if (batchDatesEntity != null) {
            ubJoinEntity.setTsId(batchDatesEntity.getTsId());
        } else {
            ubJoinEntity.setTsId(batchID);
        }
        ubJoinEntity.setEmail(email);
        ubJoinEntity.setDeviceMac(deviceMac);
        ubJoinEntity.setCyclingScencer(scenserMac);
        ubJoinEntity.setDateAdded(System.currentTimeMillis());
        ubJoinEntity.setDevicePersonal(sensorDeviceEntity == null ? false : sensorDeviceEntity.isDevicePersonal());

        Timber.d(ubJoinEntity.toString());
        try {
            // An id of -1 is taken to mean the row was not added; the user is then only dropped
            // from the unallocated list, with no user, device or remote updates.
            Long id = ubJoinDao.insert(ubJoinEntity);
            if (id == -1) {
                allUserEntityList.remove(currentSelectedUser);
                allUserAdapter.notifyDataSetChanged();
            } else {
                userDAO.update(currentSelectedUser);

                // Only a personal device is written back; the device leaves the local pool either
                // way, so it is not offered again.
                if (sensorDeviceEntity.isDevicePersonal()) {
                    deviceDao.update(sensorDeviceEntity);
                }
                deviceEntityList.remove(sensorDeviceEntity);
                // Queues the remote add with the main device's MAC; a dated batch also gets an
                // invite queued for its date row.
                new WorkCreator(requireActivity())
                        .toggleUserInBatch(true, currentBatchEntity.getBatchMongoID(), currentSelectedUser.getEmail(), sensorDeviceEntity.getDeviceMac());

                Timber.d("Add User: " + currentSelectedUser.toString() + "\n=> " + currentBatchEntity.toString());
                allUserEntityList.remove(currentSelectedUser);
                allUserAdapter.notifyDataSetChanged();
                if (batchDatesEntity != null) {
                    new WorkCreator(requireActivity()).toggleInvite(ubJoinEntity, batchDatesEntity, true);
                }
            }
        } catch (Exception e) {
            // Failures are printed, and the delayed refresh below still runs.
            e.printStackTrace();
        }

        // Refreshes 500 ms later through a Handler on the current thread's looper.
        new Handler().postDelayed(() -> {
            refreshList();
        }, 500);
    }

    /**
     * Row holder for the member list; row 0 of that list is the header, so clicks subtract one to
     * index batchUserEntityList.
     */
    class BatchMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_ImageView)
        ImageView profile_ImageView;
        @BindView(R.id.userName_TextView)
        TextView userName_TextView;
        @BindView(R.id.userDeviceName_TextView)
        TextView userDeviceName_TextView;
        @BindView(R.id.primeImage_ImageView)
        ImageView primeImage_ImageView;

        public BatchMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The prime marker starts hidden; onBindViewHolder shows it per row.
            primeImage_ImageView.setVisibility(View.GONE);
        }

        @OnClick(R.id.userDetails_Layout)
        public void userDetailsClicked() {
            // Subtracting one skips the header: position 0 gives -1 and returns, as does a holder
            // with no position (-1 becomes -2); position 3 removes the third member.
            int position = getAdapterPosition();
            position--;
            if (position < 0) {
                return;
            }
            // When allowRemove is false the user only gets the session-running alert and nothing
            // is removed.
            if (!allowRemove) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Cannot remove user when session is running")
                        .setPositiveButton("Okay", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .setCancelable(false)
                        .show();
                return;
            }
            UBJoinEntity ubJoinEntity = batchUserEntityList.get(position);
            removeUser(ubJoinEntity);
        }
    }

    /**
     * Loads devices from getAllTempDevices(false), drops any whose MAC a row of this batch already
     * uses as main or cycling device, and passes the rest to showAssignDeviceDialog. With no
     * scheduler set, this runs on the calling thread before subscribe returns.
     */
    private void getDevicesList() {
        Single.fromCallable(() -> {
            deviceEntityList.clear();
            deviceEntityList = deviceDao.getAllTempDevices(false);
            List<DeviceEntity> batchDevices = ubJoinDao.getDevicesForBatch(batchID);

            // Iterates over a copy because matches are removed from deviceEntityList itself; e.g.
            // a batch row with main A and cycling B turns [A, B, C] into [C].
            List<DeviceEntity> tempDeviceEntityList = new ArrayList<>();
            tempDeviceEntityList.addAll(deviceEntityList);
            for (DeviceEntity deviceEntity : batchDevices) {
                for (DeviceEntity tempDeviceEntity : tempDeviceEntityList) {
                    if (deviceEntity.getDeviceMac().equals(tempDeviceEntity.getDeviceMac()) || deviceEntity.getCyclingScencer().equals(tempDeviceEntity.getDeviceMac())) {
                        deviceEntityList.remove(tempDeviceEntity);
                    }
                }
            }

            return deviceEntityList;
        }).subscribe(new SingleObserver<List<DeviceEntity>>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(List<DeviceEntity> deviceEntities) {
                showAssignDeviceDialog(deviceEntities);
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });

    }

    /**
     * Deletes a member's join row, returns a shared device to the local pool, then queues the
     * remote removal and refreshes.
     */
    private void removeUser(UBJoinEntity ubJoinEntity) {
        // The last member cannot be removed while BatchesActivity reports a session in progress.
        if (batchUserEntityList.size() == 1 && BatchesActivity.isSessionInProgress) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Batch cannot be empty")
                    .setPositiveButton("Okay", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .setCancelable(false)
                    .show();
            return;
        }
        DeviceEntity deviceEntity = deviceDao.getDeviceByMac(ubJoinEntity.getDeviceMac());
        // A non-personal device goes back into the pool, and the contains check keeps it from
        // being added twice.
        if (!ubJoinEntity.isDevicePersonal() && !deviceEntityList.contains(deviceEntity)) {
            deviceEntityList.add(deviceEntity);
        }
        // For a dated batch the invite is withdrawn before the row is deleted.
        if (batchDatesEntity != null) {
            new WorkCreator(requireActivity()).toggleInvite(ubJoinEntity, batchDatesEntity, false);
        }
        ubJoinDao.delete(ubJoinEntity);
        // The remote removal passes an empty device MAC.
        new WorkCreator(requireActivity()).toggleUserInBatch(false, currentBatchEntity.getBatchMongoID(), ubJoinEntity.getEmail(), "");

        refreshList();
    }

    /**
     * Row holder for the unallocated list; MergedBatchFragment$AllUserViewHolder_ViewBinding fills
     * its fields and routes layout clicks to addToBatch.
     */
    class AllUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userDetails_Layout)
        ConstraintLayout userDetails_Layout;
        @BindView(R.id.profile_ImageView)
        ImageView profile_ImageView;
        @BindView(R.id.userName_TextView)
        TextView userName_TextView;
        @BindView(R.id.primeImage_ImageView)
        ImageView primeImage_ImageView;

        AllUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            primeImage_ImageView.setVisibility(View.GONE);
        }

        @OnClick(R.id.userDetails_Layout)
        public void addToBatch() {
            // Row 0 is the UNALLOCATED header, so position 2 selects allUserEntityList.get(1);
            // header clicks and holders without a position return early.
            int position = getAdapterPosition();
            position--;
            if (position < 0) {
                return;
            }
            currentSelectedUser = allUserEntityList.get(position);
            Timber.d(currentSelectedUser.toString());
            // A user whose stored device MAC matches a known device skips the dialog: that device
            // is marked personal, saved and used at once.
            if (!TextUtils.isEmpty(currentSelectedUser.getDeviceMac())) {
                DeviceEntity deviceEntity = deviceDao.getDeviceByMac(currentSelectedUser.getDeviceMac());
                if (deviceEntity != null) {
                    deviceEntity.setDevicePersonal(true);
                    deviceDao.update(deviceEntity);
                    addUserToBatch(deviceEntity, null, false);
                    return;
                }
            }

            // Otherwise the device pool is loaded, which leads to either the selection dialog or
            // the no-device dialog.
            getDevicesList();
        }
    }

    /**
     * currentSelectedUser must already be set; its email goes into the email field, which
     * onNeutralClicked later uses.
     */
    private void showAssignDeviceDialog(List<DeviceEntity> deviceEntities) {
        if (deviceEntities.size() > 0) {
            email = currentSelectedUser.getEmail();
            String name = userDAO.getUser(email).getUserName();
            // The dialog gets the user's name, the free devices, this fragment as listener and the
            // session id; its last argument is true only for batch type 4, which getBatchType
            // labels Cycling.
            DeviceSelectorDialog dialog = new DeviceSelectorDialog(name, deviceEntities, true, this, sessionID, currentBatchEntity.getBatchType() == 4);
            dialog.show(getChildFragmentManager(), TAG);
        } else {
            ((BaseActivity) getActivity()).showDeviceDialog();
        }

    }

    @Override
    public void onPositiveClicked(DeviceSelectorDialog dialog) {
        DeviceEntity deviceEntity = dialog.getSelectedDeviceEntity();
        DeviceEntity deviceEntityCyclin = dialog.getSelectedDeviceEntityCyclin();
        // Does nothing unless at least one device was picked, leaving the dialog open.
        if (deviceEntity != null || deviceEntityCyclin != null) {
            // A personal sensor device is first cleared through deleteDevice and clearDevice. It
            // is then stored as this user's device and queued to the device API worker, all before
            // addUserToBatch runs.
            if (deviceEntity != null && deviceEntity.isDevicePersonal()) {
                ubJoinDao.deleteDevice(deviceEntity.getDeviceMac(), currentSelectedUser.getEmail());
                userDAO.clearDevice(deviceEntity.getDeviceMac());
                currentSelectedUser.setDeviceMac(deviceEntity.getDeviceMac());
                userDAO.update(currentSelectedUser);
                new WorkCreator(requireActivity())
                        .toggleDeviceApiWorker(deviceEntity.getDeviceName(), deviceEntity.getDeviceMac(), true, true);
            }
            addUserToBatch(deviceEntity, deviceEntityCyclin, false);
            dialog.dismiss();
        }
    }

    private void showCyclingAlert() {
        CycleMachineUtil cycleMachineUtil = new CycleMachineUtil(getActivity(), null, null, null);
        email = currentSelectedUser.getEmail();
        String name = userDAO.getUser(email).getUserName();
        cycleMachineUtil.registerReciver(null);
    }

    @Override
    public void onNegativeClicked(DeviceSelectorDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralClicked(DeviceSelectorDialog dialog) {
        // The neutral button opens scanning while a session is in progress; otherwise it deletes
        // the user whose email was last stored in the email field.
        if (BatchesActivity.isSessionInProgress) {
            startActivity(new Intent(context, ScanActivity.class));
        } else {
            userDAO.delete(userDAO.getUser(email));
        }
        dialog.dismiss();
    }

    /**
     * Adapter for users not in the batch: one header row plus one row per entry of
     * allUserEntityList, read through the field so replacing the list only needs a notify.
     */
    class AlUserAdapter extends RecyclerView.Adapter<AllUserViewHolder> {
        /**
         * Read once, when the adapter is built in onViewCreated.
         */
        int transparentColor = getResources().getColor(android.R.color.transparent);

        @NonNull
        @Override
        public AllUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_user_details, parent, false);
            return new AllUserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllUserViewHolder holder, int position) {
            // A recycled holder may have shown the header, so background and profile visibility
            // are reset first.
            holder.userDetails_Layout.setBackgroundColor(transparentColor);
            holder.profile_ImageView.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.profile_ImageView.setVisibility(View.GONE);
                // The header count leaves out the header itself, so 5 rows show UNALLOCATED(4).
                holder.userName_TextView.setText("UNALLOCATED(" + (getItemCount() - 1) + ")");
                holder.userName_TextView.setGravity(Gravity.CENTER);
                holder.primeImage_ImageView.setVisibility(View.GONE);
            } else {
                holder.userName_TextView.setGravity(Gravity.START);
                UserEntity userEntity = allUserEntityList.get(position - 1);
                holder.userName_TextView.setText(Utils.getFirstNameAndInitials(userEntity.getUserName()));
                String profile = userEntity.getProfilePicture();
                // A stored picture path is loaded from file, and otherwise the default person
                // icon; both are cropped to a circle.
                if (profile != null) {
                    Glide.with(getContext())
                            .load(new File(profile))
                            .apply(new RequestOptions().circleCrop())
                            .into(holder.profile_ImageView);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.baseline_person_24)
                            .apply(new RequestOptions().circleCrop())
                            .into(holder.profile_ImageView);
                }

                // The prime marker shows when the user's device MAC is in primeDevices.
                if (primeDevices.contains(userEntity.getDeviceMac())) {
                    holder.primeImage_ImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.primeImage_ImageView.setVisibility(View.GONE);
                }

                // Member type 0 gets the orange ring, and any other type the white one.
                if (userEntity.getMemberType() == 0)
                    holder.profile_ImageView.setBackgroundResource(R.drawable.ring_orange);
                else
                    holder.profile_ImageView.setBackgroundResource(R.drawable.ring_white);
            }
        }

        @Override
        public int getItemCount() {
            return allUserEntityList.size() + 1;
        }
    }

    /**
     * Adapter for batch members, with a header row and one row per join row; each bind reads the
     * user and profile picture from the DAO on the main thread.
     */
    class BatchMemberAdapter extends RecyclerView.Adapter<BatchMemberViewHolder> {
        @NonNull
        @Override
        public BatchMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_batch_user_details, parent, false);

            return new BatchMemberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BatchMemberViewHolder holder, int position) {
            if (position == 0) {
                holder.profile_ImageView.setVisibility(View.GONE);
                holder.userName_TextView.setText("BATCH MEMBERS(" + (getItemCount() - 1) + ")");
                holder.userName_TextView.setGravity(Gravity.CENTER);
                holder.primeImage_ImageView.setVisibility(View.GONE);
                holder.userDeviceName_TextView.setVisibility(View.GONE);
            } else {
                // Rows beyond the current member list are left unchanged.
                if (position <= batchUserEntityList.size()) {
                    holder.userName_TextView.setGravity(Gravity.START);
                    UBJoinEntity ubJoinEntity = batchUserEntityList.get(position - 1);
                    UserEntity userEntity = userDAO.getUser(ubJoinEntity.getEmail());
                    holder.userName_TextView.setText(Utils.getFirstNameAndInitials(userEntity.getUserName()));
                    // The device name comes from the MAC cache; a MAC missing from it, including
                    // before the cache is filled, shows the unassigned label.
                    DeviceEntity deviceEntity = deviceEntityHashMap.get(ubJoinEntity.getDeviceMac());
                    if (deviceEntity != null) {
                        holder.userDeviceName_TextView.setVisibility(View.VISIBLE);
                        holder.userDeviceName_TextView.setText(deviceEntity.getDeviceName());
                    } else {
                        holder.userDeviceName_TextView.setVisibility(View.VISIBLE);
                        holder.userDeviceName_TextView.setText(R.string.unassigned);
                    }
                    holder.profile_ImageView.setVisibility(View.VISIBLE);
                    String profile = userDAO.getUserProfilePic(userEntity.getEmail());
                    if (profile != null) {
                        Glide.with(getContext())
                                .load(new File(profile))
                                .apply(new RequestOptions().circleCrop())
                                .into(holder.profile_ImageView);
                    } else {
                        Glide.with(getContext())
                                .load(R.drawable.baseline_person_24)
                                .apply(new RequestOptions().circleCrop())
                                .into(holder.profile_ImageView);
                    }
                    // Unlike the unallocated rows, the prime marker here follows the MAC stored on
                    // the join row.
                    if (primeDevices.contains(ubJoinEntity.getDeviceMac())) {
                        holder.primeImage_ImageView.setVisibility(View.VISIBLE);
                    } else {
                        holder.primeImage_ImageView.setVisibility(View.GONE);
                    }

                    if (userEntity.getMemberType() == 0)
                        holder.profile_ImageView.setBackgroundResource(R.drawable.ring_orange);
                    else
                        holder.profile_ImageView.setBackgroundResource(R.drawable.ring_white);
                }
            }
        }

        @Override
        public int getItemCount() {
            return batchUserEntityList.size() + 1;
        }
    }

    //HARD CODED BATCH TYPES
    private String getBatchType(int type) {
        // Maps batch type codes to header labels; any other code gives an empty label.
        switch (type) {
            case 1:
                return "Group Class";
            case 2:
                return "Individual Gym Slots";
            case 3:
                return "All Day Session";
            case 4:
                return "Cycling";
            case 5:
                return "PT Class";
            case 6:
                return "Stress Test";
        }
        return "";
    }
}
