/*
 * Turns app actions into Android WorkManager requests: each public method builds input Data,
 * usually a CONNECTED network constraint and a tag, then enqueues one request, a chain of requests
 * or a periodic request for a worker class defined elsewhere. Most methods first cancel pending
 * work with the same tag, and many tags append an id, email or flag so that only the earlier
 * request for the same item is dropped. Chains run each worker only after the previous one
 * succeeds. The only shared state is the WorkManager instance taken in the constructor, so methods
 * can be called in any order, though some share tags or unique names and cancel each other's work.
 */
package com.dralerio.grouptraining.workers;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.utils.ConnectionUtility;
import com.dralerio.grouptraining.utils.CreateSubscriptionWork;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.workers.api.AddOwnerApiWorker;
import com.dralerio.grouptraining.workers.api.backup.CreateBackupApiWorker;
import com.dralerio.grouptraining.workers.api.batch.CreateBatchApiWorker;
import com.dralerio.grouptraining.workers.api.batch.DeleteBatchApiWorker;
import com.dralerio.grouptraining.workers.api.batch.GetInvitesForDateWorker;
import com.dralerio.grouptraining.workers.api.batch.ToggleInviteWorker;
import com.dralerio.grouptraining.workers.api.batch.ToggleUserInBatchWorker;
import com.dralerio.grouptraining.workers.api.batch.UploadBatchUsersWorker;
import com.dralerio.grouptraining.workers.api.notification.NotifyAllBatchesWorker;
import com.dralerio.grouptraining.workers.api.notification.NotifySessionStartedWorker;
import com.dralerio.grouptraining.workers.api.notification.NotifyWorker;
import com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker;
import com.dralerio.grouptraining.workers.api.profile.AddUserApiWorker;
import com.dralerio.grouptraining.workers.api.profile.DownloadImageWorker;
import com.dralerio.grouptraining.workers.api.profile.ToggleDeviceApiWorker;
import com.dralerio.grouptraining.workers.api.profile.ToggleEmailApiWorker;
import com.dralerio.grouptraining.workers.api.profile.UpdateUserAge;
import com.dralerio.grouptraining.workers.api.profile.UploadImageWorker;
import com.dralerio.grouptraining.workers.api.programs.CRUDProgramWorker;
import com.dralerio.grouptraining.workers.api.programs.DownloadProgramWorker;
import com.dralerio.grouptraining.workers.api.restoredata.DownloadHRListWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllBatchesApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllProfilesApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllSessionsApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllUsersOnlyApiWorker;
import com.dralerio.grouptraining.workers.api.session.DeleteSessionApiWorker;
import com.dralerio.grouptraining.workers.api.session.UploadSessionWorker;
import com.dralerio.grouptraining.workers.s3.DownloadDBWorker;
import com.dralerio.grouptraining.workers.s3.UploadDBToS3Worker;
import com.dralerio.grouptraining.workers.utils.AddBulkUsersWorker;
import com.dralerio.grouptraining.workers.utils.CalculateHrScoreWorker;
import com.dralerio.grouptraining.workers.utils.ChangeMacAddressWorker;
import com.dralerio.grouptraining.workers.utils.GetSubscriptionDetails;
import com.dralerio.grouptraining.workers.utils.UpdateAllBatchesWorker;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class WorkCreator {

    /**
     * Tag constants serve two uses: a fixed tag marks one kind of request so it can be cancelled
     * as a group, while most methods append an id, email or flag after an underscore or dot to
     * build a per-item tag.
     */
    public static final String TAG_ADD_NEW_BATCH_API = "com.dralerio.grouptraining.createPostNewBatch";
    public static final String TAG_ADD_USER_API = "com.dralerio.grouptraining.addUserApi";
    public static final String TAG_ADD_OWNER_DETAILS = "com.dralerio.grouptraining.addOwnerDetails";

    public static final String TAG_UPLOAD_SESSION_API = "com.dralerio.grouptraining.uploadSession";
    public static final String TAG_DELETE_SESSION_API = "com.dralerio.grouptraining.deleteSession";
    public static final String TAG_ADD_UPDATE_PROGRAM = "com.dralerio.grouptraining.addUpdateProgram";
    public static final String TAG_GET_PROGRAM = "com.dralerio.grouptraining.getProgram";
    public static final String TAG_ADD_DEVICE_API = "com.dralerio.grouptraining.addDeviceApi";

    public static final String TAG_GET_ALL_USERS_ONLY = "com.dralerio.grouptraining.getAllUsersOnly";


    /**
     * No method here cancels by this tag, so each addSubscription call adds another request rather
     * than replacing one.
     */
    public static final String TAG_ADD_SUBSCRIPTION_DETAILS = "com.dralerio.grouptraining.addsubscriptionDetails";
    public static final String TAG_GET_SUBSCRIPTION_DETAILS = "com.dralerio.grouptraining.subscriptionDetails";


    public static final String TAG_ADD_TRAINER_API = "com.dralerio.grouptraining.addTrainerApi";
    public static final String TAG_DELETE_BATCH_API = "com.dralerio.grouptraining.deleteBatch";
    public static final String TAG_TOGGLE_USER_IN_BATCH_API = "com.dralerio.grouptraining.toggleUserInBatch";
    public static final String TAG_ACCEPT_INVITE = "com.dralerio.grouptraining.toggleInvite";

    /**
     * Shared by every request in the restoreBackup chain and by getAllTrainers, so cancelling this
     * tag affects both.
     */
    public static final String TAG_RESTORE_BACKUP = "com.dralerio.grouptraining.restoreBackupNew";
    /**
     * Carried by both the manual backup chain and the periodic backup, so uploadPeriodicBackup's
     * cancel by this tag removes a pending manual chain too.
     */
    public static final String TAG_CREATE_BACKUP = "com.dralerio.grouptraining.createBackup";

    public static final String TAG_UPLOAD_IMAGE = "com.dralerio.grouptraining.uploadImage";
    public static final String TAG_DOWNLOAD_IMAGE = "com.dralerio.grouptraining.downloadImage";

    /**
     * A bare string, used by refreshAllBatches and getAllBatchList for the same batch-fetch
     * worker.
     */
    public static final String TAG_REFRESH_ALL_BATCHES = "refreshAllBatches";

    public static final String TAG_UPLOAD_DB = "com.dralerio.grouptraining.uploadDBTag";
    public static final String TAG_DOWNLOAD_DB = "com.dralerio.grouptraining.downloadDBTag";
    public static final String TAG_USER_BULK_UPLOAD = "com.dralerio.grouptraining.addBulkUsersTag";

    public static final String TAG_DOWNLOAD_HR_LIST = "com.dralerio.grouptraining.downloadHRList";
    public static final String TAG_CALCULATE_HR_SCORE = "com.dralerio.grouptraining.calculateHrScoreAndUpload";

    public static final String TAG_UPDATE_AGE = "com.dralerio.grouptraining.updateAge";
    public static final String TAG_CHANGE_MAC = "com.dralerio.grouptraining.changeMac";


    /**
     * Every method schedules through this one instance, set once in the constructor from the given
     * context.
     */
    private WorkManager workManager;

    /**
     * Gets the WorkManager instance for the context. The connectivity check only posts a message
     * for the UI; it does not stop scheduling, because each request still waits on its own network
     * constraint.
     */
    public WorkCreator(Context context){
        workManager = WorkManager.getInstance(context);
        if (!ConnectionUtility.isInternetAvailable(context)) {
            BaseActivity.showMessage.postValue("No internet available.So not able to sync data.");
        }
    }

    /**
     * Cancels any pending owner-details request and queues a single one that runs once the device
     * is online.
     */
    public void addOwnerApiWorker() {
        workManager.cancelAllWorkByTag(TAG_ADD_OWNER_DETAILS);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AddOwnerApiWorker.class)
                .addTag(WorkCreator.TAG_ADD_OWNER_DETAILS)
                .setConstraints(constraints)
                .build();

        workManager.enqueue(request);
    }


    /**
     * Cancels the earlier periodic check by tag and enqueues a new one repeating every 6 hours, so
     * repeated calls restart the schedule rather than stacking checks.
     */
    public void createSubscriptionCheckWork() {
        workManager.cancelAllWorkByTag(TAG_GET_SUBSCRIPTION_DETAILS);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest request =  new PeriodicWorkRequest.Builder(GetSubscriptionDetails.class
                , 6 , TimeUnit.HOURS)
                .addTag(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS)
                .setConstraints(constraints)
                .build();


        workManager.enqueue(request);
    }


    /**
     * Queues a subscription request carrying the day count under "add_day". Nothing is cancelled
     * first, so two calls with 30 each give two separate requests.
     */
    public void addSubscription(int days) {

        Data inputData = new Data.Builder()
                .putInt("add_day",days)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(CreateSubscriptionWork.class)
                        .setInputData(inputData)
                        .addTag(TAG_ADD_SUBSCRIPTION_DETAILS)
                        .setConstraints(constraints)
                        .build();
        workManager.enqueue(request);

    }


    /**
     * The tag is per mongo id, so a second start for the same batch replaces a pending notice
     * while notices for other batches stay queued.
     */
    public void liveSessionStarted(long batchID , String mongoId) {
        String tag = "live_session_started_" + mongoId;
        workManager.cancelAllWorkByTag(tag);

        Data inputData = new Data.Builder()
                    .putLong("batch_id", batchID)
                    .putString("batch_id_mongo", mongoId)
                    .build();


        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotifySessionStartedWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag(tag)
                .build();


        workManager.enqueue(request);
    }

    /**
     * The tag includes the flag, so immediate and scheduled notifications live under different
     * tags and cancelling one leaves the other in place.
     */
    public void notifyBatches(boolean now,long batchId) {
        String tag = "NotifyAllBatchesWorker_" + now;
        workManager.cancelAllWorkByTag(tag);
        Data inputData2 = new Data.Builder()
                .putBoolean("now", now)
                .putLong("batch_id", batchId)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // True sends one notification request as soon as the network allows; false sets up a daily
        // repeating one.
        if(now) {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotifyAllBatchesWorker.class)
                    .addTag(tag)
                    .setInputData(inputData2)
                    .setConstraints(constraints)
                    .build();
            workManager.enqueue(request);
        } else {


            // The first run's delay in minutes comes from Utils.getInitialDelayMinutes; after that
            // the request repeats once a day.
            long delayMinutes = Utils.getInitialDelayMinutes(6 , 0);
            Timber.d("NotifyAllBatchesWorker delay minutes: %s" , delayMinutes);

            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotifyAllBatchesWorker.class , 1 , TimeUnit.DAYS)
                    .setInitialDelay(delayMinutes , TimeUnit.MINUTES)
                    .setInputData(inputData2)
                    .setConstraints(constraints)
                    .addTag(tag)
                    .build();


            workManager.enqueue(request);
        }

    }


    /**
     * Builds the tag from the action, adding "_" and the email only when it is non-empty. For
     * action "a" and email "b" the tag is "a_b"; with an empty or null email it is just "a", so
     * all email-less requests for one action replace each other.
     */
    public void notifyViaFCM(String title, String notificationBody, String action, String emailID) {

        String tag = action;
        if (!TextUtils.isEmpty(emailID)) {
            tag += "_" + emailID;
        }
        workManager.cancelAllWorkByTag(tag);
        //create work data
        Data inputData = new Data.Builder()
                .putString("title", title)
                .putString("body", notificationBody)
                .putString("fcm_dralerio_action", action)
                .putString("email_id", emailID)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotifyWorker.class)
                .addTag(tag)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build();


        workManager.enqueue(request);
    }

    /**
     * Cancels a pending database upload and queues one whose remote path is the signed-in user's
     * uid followed by "/dralerio_club". It reads the current Firebase user at call time, so a user
     * has to be signed in when this runs.
     */
    public void createUploadDBWork() {
        workManager.cancelAllWorkByTag(TAG_UPLOAD_DB);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        //upload path in s3
        String uploadPath = FirebaseAuth.getInstance().getCurrentUser().getUid() + "/dralerio_club";

        Data inputData = new Data.Builder()
                .putString("S3_UPLOAD_PATH", uploadPath)
                .build();


        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadDBToS3Worker.class)
                .addTag(TAG_UPLOAD_DB)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(request);
    }


    /**
     * Gives the worker two paths: the remote key under the user's uid and a local file under
     * external storage where the downloaded copy is written.
     */
    public void createDownloadDBWork() {

        workManager.cancelAllWorkByTag(TAG_DOWNLOAD_DB);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        String downloadPath = FirebaseAuth.getInstance().getCurrentUser().getUid() + "/dralerio_club/group_training.db";
        File downloadFile = new File(Environment.getExternalStorageDirectory(), "dralerio_club/down_group_training.db");


        Data inputData = new Data.Builder()
                .putString("S3_DOWNLOAD_PATH", downloadPath)
                .putString("key_downloaded_file_path", downloadFile.getAbsolutePath())
                .build();



        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadDBWorker.class)
                .addTag(TAG_DOWNLOAD_DB)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(request);

    }

    /**
     * Hands the worker the URI as a string; there is no network constraint, so it runs about 1
     * second after enqueue even when offline.
     */
    public void createUserBulkUploadWork(Uri uri) {

        workManager.cancelAllWorkByTag(TAG_USER_BULK_UPLOAD);

        Data inputData = new Data.Builder()
                .putString("FILE_PATH", uri.toString())
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AddBulkUsersWorker.class)
                .addTag(TAG_USER_BULK_UPLOAD)
                .setInputData(inputData)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build();

        workManager.enqueue(request);

    }

    /**
     * Chains three requests with the same input and per-email tag: add the user, toggle the email,
     * upload the image. A failure stops the rest of the chain, and cancelling the tag removes
     * every stage still pending.
     */
    public void createAddUserAPIWork(String emailId) {

        // removeEmail uses this same per-email tag, so adding and removing the same email cancel
        // each other's pending work.
        String tag = TAG_ADD_USER_API + "_" + emailId;

        Timber.d("nnn_ ==================== " + tag + " ====================");
        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("email_id", emailId)
                .putBoolean("add_user", true)
                .putBoolean("is_member", false)
                .build();

        OneTimeWorkRequest addUserWork = new OneTimeWorkRequest.Builder(AddUserApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build();

        OneTimeWorkRequest toggleEmailWork = new OneTimeWorkRequest.Builder(ToggleEmailApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        OneTimeWorkRequest uploadImageWork = new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        // Order matters here: toggleEmailWork and uploadImageWork only start after addUserWork
        // finishes successfully.
        workManager
                .beginWith(addUserWork)
                .then(toggleEmailWork)
                .then(uploadImageWork)
                .enqueue();
    }

    /**
     * Sends only the email toggle with "add_user" false and the flag stored as "is_member".
     * Because the tag matches createAddUserAPIWork, a pending add chain for this email is
     * cancelled first.
     */
    public void removeEmail(String emailId , boolean isTrainer) {

        String tag = TAG_ADD_USER_API + "_" + emailId;

        Timber.d("nnn_ ==================== " + tag + " ====================");
        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("email_id", emailId)
                .putBoolean("add_user", false)
                .putBoolean("is_member" , isTrainer)
                .build();

        OneTimeWorkRequest toggleEmailWork = new OneTimeWorkRequest.Builder(ToggleEmailApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(toggleEmailWork);
    }

    /**
     * Per-email tag, so a repeat request for the same email replaces a pending one; the worker is
     * held for 500 ms before it may run.
     */
    public void downloadImageWorker(String emailId) {
        String tag = TAG_DOWNLOAD_IMAGE + "_" + emailId;
        Timber.d(tag);
        workManager.cancelAllWorkByTag(tag);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("email_id", emailId)
                .build();

        OneTimeWorkRequest downloadImageWork = new OneTimeWorkRequest.Builder(DownloadImageWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(500 , TimeUnit.MILLISECONDS)
                .build();

        workManager.enqueue(downloadImageWork);
    }

    /**
     * Per-email tag with the same replace-on-repeat rule as downloadImageWorker, but no initial
     * delay.
     */
    public void uploadImageWorker(String emailId) {
        String tag = TAG_UPLOAD_IMAGE + "_" + emailId;
        Timber.d(tag);
        workManager.cancelAllWorkByTag(tag);

        Data inputData = new Data.Builder()
                .putString("email_id", emailId)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest uploadImageWork = new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(uploadImageWork);
    }

    /**
     * Queues the add-user worker with no input data, so it gets no "email_id" as the per-email
     * chain does; a pending run under this tag is cancelled first.
     */
    public void uploadAllUsers() {
        String tag = "uploadAllUsers";

        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest addUserWork = new OneTimeWorkRequest.Builder(AddUserApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .build();

        workManager.enqueue(addUserWork);

    }

    /**
     * Tag is per local session id; each call drops a pending upload for that session and queues a
     * new one held for 3 seconds.
     */
    public void createSessionDetailsApiWorker(long sessionLocalID, boolean isSendEmail) {

        String tag = TAG_UPLOAD_SESSION_API + "_" + sessionLocalID;

        Timber.d("nnn_" + tag);
        workManager.cancelAllWorkByTag(tag);


        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putLong("session_id", sessionLocalID)
                .putBoolean("send_email", isSendEmail)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadSessionWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(3, TimeUnit.SECONDS)
                .build();
        workManager.enqueue(request);
    }

    /**
     * Its tag differs from the upload tag, so deleting a session leaves any pending upload for
     * that session in the queue.
     */
    public void deleteSession(long sessionLocalID) {
        String tag = TAG_DELETE_SESSION_API + "_" + sessionLocalID;

        Timber.d("nnn_" + tag);
        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putLong("session_id", sessionLocalID)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeleteSessionApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(request);
    }


    /**
     * Tag combines session id and email, so downloads for different participants of one session
     * run side by side.
     */
    public void downloadHRListWorker(long sessionLocalId , String emailId) {

        String tag = TAG_DOWNLOAD_HR_LIST + "_" + sessionLocalId + "_" + emailId;

        Timber.d("nnn_ %s" , tag);


        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putLong("session_id", sessionLocalId)
                .putString("email", emailId)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadHRListWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build();

        workManager.enqueue(request);
    }

    /**
     * Chains score calculation then upload with the same input. The score step has no network
     * constraint and can run offline; the upload waits for network and a 3-second delay, and runs
     * only if the score step succeeds.
     */
    public void calculateHrScoreAndUpload(long sessionLocalId , boolean isSendSessionMail) {

        // This tag differs from createSessionDetailsApiWorker's, so this chain and a direct upload
        // of the same session do not cancel each other.
        String tag = TAG_CALCULATE_HR_SCORE +  "_" + sessionLocalId;

        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        Data inputData = new Data.Builder()
                .putLong("session_id", sessionLocalId)
                .putBoolean("send_email", isSendSessionMail)
                .build();



        OneTimeWorkRequest calculateHrScoreWorker = new OneTimeWorkRequest.Builder(CalculateHrScoreWorker.class)
                .addTag(tag)
                .setInputData(inputData)
                .build();

        OneTimeWorkRequest uploadSessionWork = new OneTimeWorkRequest.Builder(UploadSessionWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(3, TimeUnit.SECONDS)
                .build();

        WorkContinuation createDownloadChainOfWork = workManager
                .beginWith(calculateHrScoreWorker)
                .then(uploadSessionWork);

        createDownloadChainOfWork.enqueue();
    }

    /**
     * Delegates with isDevicePersonal set to false.
     */
    public void toggleDeviceApiWorker(String deviceName, String deviceAdd, boolean isAddDevice){
        toggleDeviceApiWorker( deviceName,  deviceAdd,  isAddDevice,  false);
    }

    /**
     * Tag is per device address, but nothing is cancelled, so repeated calls each queue a request.
     * The add or remove choice travels under the key "id_add_device".
     */
    public void toggleDeviceApiWorker(String deviceName, String deviceAdd, boolean isAddDevice, boolean isDevicePersonal){
        String tag = TAG_ADD_DEVICE_API +"_" + deviceAdd;
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Data inputData = new Data.Builder()
                .putString("device_name", deviceName)
                .putString("device_mac_add", deviceAdd)
                .putBoolean("id_add_device", isAddDevice)
                .putBoolean("isDevicePersonal", isDevicePersonal)
                .build();
        OneTimeWorkRequest toggleDeviceWorker = new OneTimeWorkRequest.Builder(ToggleDeviceApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();
        workManager.enqueue(toggleDeviceWorker);
    }


    /**
     * Per-trainer-email tag; a new add or remove request replaces a pending one for that email.
     */
    public void toggleTrainerApiWorker(String trainerEmail, boolean isAddTrainer) {

        String tag = TAG_ADD_TRAINER_API + "_" + trainerEmail;

        Timber.d("nnn_ ==================== " + tag + " ====================");
        workManager.cancelAllWorkByTag(tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("trainer_email", trainerEmail)
                .putBoolean("add_user", isAddTrainer)
                .build();

        OneTimeWorkRequest addTrainerWork = new OneTimeWorkRequest.Builder(AddTrainerApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(addTrainerWork);
    }

    //only add batch and invite users
    public void createBatchApiWorker(long batchLocalID) {
        // Nothing is cancelled under this tag, so calling twice for one batch queues two chains.
        String tag = TAG_ADD_NEW_BATCH_API + "_" + batchLocalID;

        Timber.d("nnn_" + tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putLong("batch_id", batchLocalID)
                .build();

        OneTimeWorkRequest batchWorker = new OneTimeWorkRequest.Builder(CreateBatchApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        OneTimeWorkRequest uploadInvitesWorker = new OneTimeWorkRequest.Builder(UploadBatchUsersWorker.class)
                .addTag(tag)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build();

        // The invite upload runs only after the batch request succeeds, and both read "batch_id"
        // from the same input.
        WorkContinuation createDownloadChainOfWork = workManager
                .beginWith(batchWorker)
                .then(uploadInvitesWorker);

        createDownloadChainOfWork.enqueue();
    }

    /**
     * The tag ends with the add flag, so an add and a remove for the same batch and email carry
     * different tags; nothing is cancelled here either way.
     */
    public void toggleUserInBatch(boolean isAddUser , String batchMongoId, String emailId, String deviceAdd) {
        String tag = TAG_TOGGLE_USER_IN_BATCH_API + "_" + batchMongoId +"_" + emailId + "_" + isAddUser;

        Timber.d("nnn_" + tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("batch_id", batchMongoId)
                .putString("email_id" , emailId)
                .putBoolean("add_user", isAddUser)
                .putString("device_address", deviceAdd)
                .build();

        OneTimeWorkRequest inviteRequest = new OneTimeWorkRequest.Builder(ToggleUserInBatchWorker.class)
                .setConstraints(constraints)
                .addTag(tag)
                .setInputData(inputData)
                .build();

        workManager.enqueue(inviteRequest);

    }

    /**
     * Queues one delete per call with no cancel, keyed by the batch's mongo id.
     */
    public void deleteBatchApiWorker(String batchMongoId) {
        String tag = TAG_DELETE_BATCH_API + "_" + batchMongoId;

        Timber.d("nnn_" + tag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("batch_id_mongo", batchMongoId)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeleteBatchApiWorker.class)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();

        workManager.enqueue(request);
    }

    //get updated users and all batches
    public void refreshAllBatches() {
        // Fetches all users, then all batches; the batch fetch starts only after the users fetch
        // succeeds. Neither is cancelled first, and each keeps its own tag.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest getAllUsersWorker = new OneTimeWorkRequest.Builder(GetAllUsersOnlyApiWorker.class)
                .addTag(TAG_GET_ALL_USERS_ONLY)
                .setConstraints(constraints)
                .build();

        OneTimeWorkRequest getAllBatchesWorker = new OneTimeWorkRequest.Builder(GetAllBatchesApiWorker.class)
                .addTag(TAG_REFRESH_ALL_BATCHES)
                .setConstraints(constraints)
                .build();

        workManager.beginWith(getAllUsersWorker)
                    .then(getAllBatchesWorker)
                    .enqueue();
    }

    /**
     * Same batch fetch as the second stage of refreshAllBatches, queued alone under the same tag.
     */
    public void getAllBatchList() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest getAllBatchesWorker = new OneTimeWorkRequest.Builder(GetAllBatchesApiWorker.class)
                .addTag(TAG_REFRESH_ALL_BATCHES)
                .setConstraints(constraints)
                .build();

        workManager.enqueue(getAllBatchesWorker);
    }

    /**
     * Tag joins email, session id and accept flag with dots, so accepting and declining one
     * session are kept under separate tags.
     */
    public void toggleInvite(UBJoinEntity user, BatchDatesEntity session, boolean acceptInvite) {

        String toggleInviteTag = TAG_ACCEPT_INVITE + "." + user.getEmail() + "."
                + session.getTsId() + "." + acceptInvite;

        workManager.cancelAllWorkByTag(toggleInviteTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Both workers in the chain get this same input; the device address comes from the user
        // entry.
        Data inputData = new Data.Builder()
                .putString("email_id", user.getEmail())
                .putLong("batch_id", session.getBatchID())
                .putLong("ts_id", session.getTsId())
                .putString("ub_id", user.getId())
                .putBoolean("accept_invite", acceptInvite)
                .putString("device_address", user.getDeviceMac())
                .build();

        OneTimeWorkRequest toggleInviteWorker = new OneTimeWorkRequest.Builder(ToggleInviteWorker.class)
                .addTag(toggleInviteTag)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build();

        OneTimeWorkRequest getAllInvitesWorker = new OneTimeWorkRequest.Builder(GetInvitesForDateWorker.class)
                .addTag(toggleInviteTag)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build();

        // The invite list for the date is fetched only after the toggle succeeds.
        workManager
                .beginWith(toggleInviteWorker)
                .then(getAllInvitesWorker)
                .enqueue();

    }

    /**
     * Cancels a pending run and queues one with no constraints, so it can run offline.
     */
    public void updateAllBatches() {
        String tag = "updateAllBatches";
        workManager.cancelAllWorkByTag(tag);

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdateAllBatchesWorker.class)
                .addTag(tag)
                .build();

        workManager.enqueue(request);

    }


    public void uploadBackup(){
        // This tag is also on the periodic backup from uploadPeriodicBackup. A manual backup
        // replaces only an earlier manual chain, through its own unique work name, and leaves that
        // schedule in place.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest changeMACWork = new OneTimeWorkRequest.Builder(ChangeMacAddressWorker.class)
                .addTag(TAG_CREATE_BACKUP)
                .build();

        OneTimeWorkRequest createBackupWork = new OneTimeWorkRequest.Builder(CreateBackupApiWorker.class)
                .addTag(TAG_CREATE_BACKUP)
                .setConstraints(constraints)
                .build();

        // ChangeMacAddressWorker has no network constraint, while the backup request waits for
        // network and runs only after it succeeds.
        workManager.beginUniqueWork(TAG_CREATE_BACKUP + ".manual", ExistingWorkPolicy.REPLACE, changeMACWork)
                .then(createBackupWork)
                .enqueue();
    }


    /**
     * Maps the type to an interval: 0 gives every 8 hours, 1 daily, 2 every 7 days, and any other
     * value daily. For example, type 5 falls to the default and backs up once a day.
     */
    public void uploadPeriodicBackup(int type) {
        // Cancelling by tag removes the old schedule and any pending manual backup chain, since
        // both carry this tag.
        workManager.cancelAllWorkByTag(TAG_CREATE_BACKUP);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest createBackupWork ;
        switch (type){
            case 0:
                 createBackupWork = new PeriodicWorkRequest.Builder(CreateBackupApiWorker.class , 8 , TimeUnit.HOURS)
                        .addTag(TAG_CREATE_BACKUP)
                        .setConstraints(constraints)
                        .build();
                break;
            case 1:

                 createBackupWork = new PeriodicWorkRequest.Builder(CreateBackupApiWorker.class , 1 , TimeUnit.DAYS)
                        .addTag(TAG_CREATE_BACKUP)
                        .setConstraints(constraints)
                        .build();
                break;
            case 2:

                 createBackupWork = new PeriodicWorkRequest.Builder(CreateBackupApiWorker.class , 7 , TimeUnit.DAYS)
                        .addTag(TAG_CREATE_BACKUP)
                        .setConstraints(constraints)
                        .build();
                break;
            default:
                 createBackupWork = new PeriodicWorkRequest.Builder(CreateBackupApiWorker.class , 1 , TimeUnit.DAYS)
                        .addTag(TAG_CREATE_BACKUP)
                        .setConstraints(constraints)
                        .build();
        }

        // Enqueued as unique periodic work named by the tag with REPLACE, so only the newest
        // schedule is kept.
        workManager.enqueueUniquePeriodicWork(TAG_CREATE_BACKUP
                , ExistingPeriodicWorkPolicy.REPLACE, createBackupWork);
    }


    public void getAllUsersOnly(){
        // A pending restore chain is left alone. Earlier requests from this method are replaced
        // through a unique work name.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The worker reads "KEY_SHOW_DIALOG" as true from this request only; refreshAllBatches
        // sends the same worker without it.
        Data data = new Data.Builder()
                .putBoolean("KEY_SHOW_DIALOG", true)
                .build();

        OneTimeWorkRequest getAllUsersWork = new OneTimeWorkRequest.Builder(GetAllUsersOnlyApiWorker.class)
                .addTag(WorkCreator.TAG_GET_ALL_USERS_ONLY)
                .setInputData(data)
                .setConstraints(constraints)
                .build();
        workManager.enqueueUniqueWork(TAG_GET_ALL_USERS_ONLY, ExistingWorkPolicy.REPLACE, getAllUsersWork);
    }

    public void restoreBackup(){
        Timber.d("nnn_" + TAG_RESTORE_BACKUP);
        // This cancels the whole previous restore chain, plus any request from getAllTrainers,
        // which carries the same tag.
        workManager.cancelAllWorkByTag(TAG_RESTORE_BACKUP);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Built first but placed last in the chain below.
        OneTimeWorkRequest getAllTrainerWork = new OneTimeWorkRequest.Builder(GetAllProfilesApiWorker.class)
                .addTag(TAG_RESTORE_BACKUP)
                .setConstraints(constraints)
                .build();

        // Each request after this one is held for 1 second before it may run.
        OneTimeWorkRequest getAllBatchWork = new OneTimeWorkRequest.Builder(GetAllBatchesApiWorker.class)
                .addTag(TAG_RESTORE_BACKUP)
                .setConstraints(constraints)
                .setInitialDelay(1 , TimeUnit.SECONDS)
                .build();

        OneTimeWorkRequest getAllSessionsWork = new OneTimeWorkRequest.Builder(GetAllSessionsApiWorker.class)
                .addTag(TAG_RESTORE_BACKUP)
                .setConstraints(constraints)
                .setInitialDelay(1 , TimeUnit.SECONDS)
                .build();

        OneTimeWorkRequest downloadImageWork = new OneTimeWorkRequest.Builder(DownloadImageWorker.class)
                .addTag(TAG_RESTORE_BACKUP)
                .setConstraints(constraints)
                .setInitialDelay(1 , TimeUnit.SECONDS)
                .build();

        // downloadProgramWorker stand alone worker
        downloadProgramWorker("");

        // Runs batches, then images, then sessions, then profiles; each step starts only after the
        // previous one succeeds, so one failure stops the rest.
        workManager
                  .beginWith(getAllBatchWork)
                  .then(downloadImageWork)
                  .then(getAllSessionsWork)
                  .then(getAllTrainerWork)
                  .enqueue();

    }

    public void getAllTrainers() {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // This shares TAG_RESTORE_BACKUP, so restoreBackup cancels it while it is pending.
        OneTimeWorkRequest getAllTrainerWork = new OneTimeWorkRequest.Builder(GetAllProfilesApiWorker.class)
                .addTag(TAG_RESTORE_BACKUP)
                .setConstraints(constraints)
                .build();

        workManager.enqueue(getAllTrainerWork);

    }


    /**
     * Tag is per local program id; a new add, update or delete replaces a pending one for the same
     * program. Both the local and mongo ids are passed.
     */
    public void addUpdateProgram(long programIntID, String programId, boolean isDelete) {

        String tag = TAG_ADD_UPDATE_PROGRAM + "_" + programIntID;
        workManager.cancelAllWorkByTag(tag);


        Data inputData = new Data.Builder()
                .putLong("program_id", programIntID)
                .putString("program_mongo_id", programId)
                .putBoolean("isDelete", isDelete)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(CRUDProgramWorker.class)
                .addTag(tag)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build();

        workManager.enqueue(workRequest);

    }

    /**
     * Tag is per program mongo id; restoreBackup calls this with an empty id.
     */
    public void downloadProgramWorker(String programId) {
        String tag = TAG_GET_PROGRAM + "_" + programId;
        workManager.cancelAllWorkByTag(tag);


        Data inputData = new Data.Builder()
                .putString("program_mongo_id", programId)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadProgramWorker.class)
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag(tag)
                .build();

        workManager.enqueue(workRequest);

    }

    /**
     * Cancels the earlier daily schedule by tag and enqueues a new one every day with no
     * constraints, so it runs even offline.
     */
    public void calculateAge(){

        Timber.d("com.dralerio.grouptraining.updateAge");
        workManager.cancelAllWorkByTag(TAG_UPDATE_AGE);


        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(UpdateUserAge.class , 1, TimeUnit.DAYS)
                .addTag(TAG_UPDATE_AGE)
                .build();



        workManager.enqueue(request);
    }

}
