/*
 * Runs as background work that uploads one finished session to the server and, if wanted, mails
 * each participant their results. doWork first loads the session, its batch and a formatted date
 * into fields. It then calls makeApiCall and sendMail for each stored result row; both of these,
 * and the mail body builders, read those fields, so the loading must happen first. A shared
 * isUploading flag is raised at the start and lowered after the loop, on the missing-session exit
 * and in onStopped. The job succeeds unless some per-user upload reports failure, in which case it
 * asks to be retried.
 */
package com.dralerio.grouptraining.workers.api.session;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiClient;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.SessionUploadResult;
import com.dralerio.grouptraining.retrofit.vo.EmailBody;
import com.dralerio.grouptraining.retrofit.vo.SessionUploadBody;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.smtp.GMailSender;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class UploadSessionWorker extends Worker {

    @Inject
    SessionDAO sessionDAO;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    SessionResultDAO sessionResultDAO;
    @Inject
    SessionDetailsDAO sessionDetailsDAO;
    @Inject
    UserDAO userDAO;
    @Inject
    UBJoinDao ubJoinDao;
    @Inject
    ApiInterface apiInterface;
    /**
     * App preferences: read for the trainer id sent with every call and for the batch-removal
     * setting.
     */
    @Inject
    SharedPreferences spfApp;

    /**
     * Set in doWork before any per-user step; makeApiCall reads its id and batch fields.
     */
    private SessionEntity sessionEntity;
    /**
     * May be null if no batch matches the id; its readers use it inside try blocks, which log the
     * exception.
     */
    private BatchEntity batchEntity;
    /**
     * Formatted session date, used in the mail subject and in both mail bodies.
     */
    private String dateNTime;

    /**
     * Store links appended to both the HTML and the plain-text mail bodies.
     */
    public static final String ANDROID_ENGINE_LINK  = "https://play.google.com/store/apps/details?id=com.dralerio.androidwearV2";
    public static final String IOS_ENGINE_LINK      = "https://itunes.apple.com/us/app/dralerio-gym-workout-tracker/id1273959715?mt=8";

    public UploadSessionWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        ((ApplicationClass)appContext.getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Raised before any work, so observers can show upload progress while the loop runs.
        BaseActivity.isUploading.postValue(true);

        Data data       = getInputData();
        // A missing session_id becomes 0; the session lookup below then decides whether the job
        // can go on.
        long session_id = data.getLong("session_id", 0);
        // Mail is sent unless the input explicitly sets "send_email" to false, and only on the
        // first run, so a retried upload sends no mail twice.
        boolean sendMail= data.getBoolean("send_email", true) && getRunAttemptCount() == 0;

        sessionEntity = sessionDAO.getSessionDetails(session_id);
        // With no session row there is nothing to upload, so the job returns failure rather than
        // retry and is not repeated.
        if(sessionEntity ==null){
            Timber.e("sessionEntity == null");
            BaseActivity.isUploading.postValue(false);
            return Result.failure();
        }

        // The session id is handed to the date formatter as its time argument; the result appears
        // in every mail.
        dateNTime = DateTimeUtil.getDateNTime(session_id, false);
        long batch_id=sessionEntity.getSessionBatchID();
        batchEntity = batchesDAO.getBatchByID(batch_id);


        // One row per participant result; an empty list skips the loop, and the job then ends in
        // success.
        List<SessionResultEntity> sessionResultEntities = sessionResultDAO.getResultDetailsASC(session_id, "calories");

        // makeApiCall and sendMail log and swallow their own errors. A bad result therefore does
        // not stop the others; a failed upload makes the job retry.
        boolean uploaded = true;
        for (SessionResultEntity entity : sessionResultEntities) {

            // The call stands before && so it is never short-circuited. Example: with three
            // results where the first upload fails, the second and third are still sent, and
            // uploaded ends false.
            uploaded = makeApiCall(entity) && uploaded;
            if(sendMail) {
                sendMail(entity);
            }

        }

        // Lowered before the batch cleanup, so progress stops showing while removals are still
        // being queued.
        BaseActivity.isUploading.postValue(false);


        List<UBJoinEntity> list=ubJoinDao.getBatchDetailsByID(batch_id);

        // Take the batch members out of the batch when the setting asks for it
        for(UBJoinEntity ubJoinEntity:list){
            // The setting is read again for every member; when it is false, the loop does nothing.
            if(spfApp.getBoolean("key_need_to_remove_user", false)){
                // Each removal is handed to WorkCreator to schedule, not performed inline; the
                // last argument is an empty string.
                new WorkCreator(getApplicationContext()).toggleUserInBatch(false, batchEntity.getBatchMongoID(),ubJoinEntity.getEmail(),"");
            }
        }

        // Retry reruns the whole job. getRunAttemptCount is then above 0, so no mail goes out
        // again, but every upload call is repeated.
        return uploaded ? Result.success() : Result.retry();
    }

    /**
     * Sends one user's result in three calls: the session itself, the user-to-session link, and
     * the full per-user upload. It returns quietly when the stored result row or its heart-rate
     * samples are missing. Returns false when the link or upload call fails.
     */
    private boolean makeApiCall(SessionResultEntity sessionResultEntity){
        long session_id=sessionEntity.getSessionID();
        String resultID     = sessionResultEntity.getId();
        String userEmail    = sessionResultEntity.getEmail();

        // Reloads the result row by its id, and all uploaded metric values come from this reloaded
        // row.
        SessionResultEntity sessionResultEntity1 = sessionResultDAO.getSessionDetailsForUser(resultID);
        if(sessionResultEntity1 ==null){
            Timber.e("sessionResultEntity == null");
            // Returning true means a missing row or missing heart-rate data never triggers a retry
            // of the job.
            return true;
        }
        List<SessionDetailsEntity> sessionDetailsList=sessionDetailsDAO.getHRListForUser(session_id, userEmail);
        if(sessionDetailsList ==null){
            Timber.e("sessionDetailsList == null");
            return true;
        }
        if(sessionDetailsList.size() == 0){
            Timber.e("sessionDetailsList.size() == 0");
            return true;
        }

        // Empty when no trainer id was ever stored; it is still sent with both requests below.
        String trainer_fcm_id   = spfApp.getString("trainer_id","");

        // The outcome of the session call is never checked: its response is discarded and
        // exceptions are only logged. It runs again with the same fields for each participant.
        try {
            Map<String, Object> addSessionMap = new HashMap<>();
            addSessionMap.put("fcm_id", trainer_fcm_id);
            addSessionMap.put("session_id", session_id);
            addSessionMap.put("batch_id", sessionEntity.getSessionBatchID());
            addSessionMap.put("session_time", sessionEntity.getSessionTime());
            addSessionMap.put("recovery_time", sessionEntity.getRecoveryTime());
            addSessionMap.put("session_end_time", sessionEntity.getSessionEndTime());
            addSessionMap.put("target_time", sessionEntity.getTargetTime());

            apiInterface.addSession(addSessionMap).execute();
        } catch (Exception e) {
            Timber.e(e);
        }



        Map<String, Object> addSessionForUserMap = null;
        Map<String, Object> finalMap = null;
        try {
            // The heart rates are copied into an int array for getMaxValue; the size check above
            // ensures the array has at least one entry.
            int totalHRPoints = sessionDetailsList.size();
            int hrArray[]=new int[totalHRPoints];
            for(int i=0; i<totalHRPoints; i++){
                int tempHR = sessionDetailsList.get(i).getHrValue();
                hrArray[i] = tempHR;
            }
            int sessionMaxHR=CalcParams.getMaxValue(hrArray);

            // getCurrentUser returns null when nobody is signed in; getUid then throws, and the
            // catch below skips this user as if the upload had succeeded.
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser mUser = auth.getCurrentUser();
            String uid = mUser.getUid();
            // Most numeric values are converted with String.valueOf, so the body carries them as
            // text.
            SessionUploadBody sessionUploadBody = new SessionUploadBody(uid, "dralerio_chest_strap", userEmail,
                    String.valueOf(session_id), String.valueOf(sessionResultEntity1.getActiveTimeSeconds()), String.valueOf(batchEntity.getBatchActivityType()),
                    batchEntity.getBatchName(), String.valueOf(sessionResultEntity1.getAvgHR()), String.valueOf(sessionResultEntity1.getCalories()),
                    String.valueOf(sessionMaxHR), String.valueOf(sessionResultEntity1.getEffortScore()), String.valueOf(sessionResultEntity1.getAvgHRZone()),
                    String.valueOf(sessionResultEntity1.getUserStartTime()), String.valueOf(sessionResultEntity1.getUserEndTime()),
                    sessionResultEntity1.getDeviceName(), sessionResultEntity1.getDeviceMac(), sessionResultEntity1.getRuffierIndex(),
                    sessionResultEntity1.getDicksonIndex(), sessionResultEntity1.getTimeInTarget());

            Timber.d("nnn_ doWork: %s", sessionUploadBody.toString());
            Gson gson = new Gson();
            // Heart rates are keyed by timestamp, so a repeated timestamp keeps only the later
            // sample. Example: samples (1000, 80) and (1000, 82) produce {"1000":"82"}.
            Map<String, String> hrJsonMap = new HashMap<>();
            for(SessionDetailsEntity sessionDetailsEntity : sessionDetailsList){
                hrJsonMap.put(String.valueOf(sessionDetailsEntity.getTimeStamp()), String.valueOf(sessionDetailsEntity.getHrValue()));
            }
            sessionUploadBody.setRaw_hr_json(gson.toJson(hrJsonMap));

            // Serialising the body and parsing it back yields a plain Map for the upload call;
            // Gson turns any JSON number in it into a Double.
            String jsonUploadBody = new GsonBuilder().create().toJson(sessionUploadBody);
            addSessionForUserMap = new Gson().fromJson(jsonUploadBody, Map.class);
            Timber.d("nnn_ OkHttp: =================== " + session_id + " == " + userEmail + " =====================");

            // Request body for linking the user to the session: trainer id, session id and the
            // user's email.
            finalMap = new HashMap<>();
            finalMap.put("fcm_id", trainer_fcm_id);
            finalMap.put("session_id",session_id);
            finalMap.put("user_email",userEmail);
        } catch (Exception e) {
            Timber.e(e);
            return true;
        }

        try {
            // The link call goes first. The upload is attempted even when linking fails; either
            // failing counts.
            boolean linked = apiInterface.addUserToSession(finalMap).execute().isSuccessful();
            // Any exception from either call, such as no network, returns false, which makes the
            // job retry.
            return apiInterface.uploadSessionForUser(addSessionForUserMap).execute().isSuccessful() && linked;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }





    /**
     * Builds an RxJava observer for a list of upload results. On success it logs the list size and
     * each entry; on error it logs the throwable; on subscribe it does nothing.
     */
    private SingleObserver<List<SessionUploadResult>> getSessionUploadObserver(){
        return new SingleObserver<List<SessionUploadResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<SessionUploadResult> sessionUploadResults) {
                Timber.d("nnn_ Response Size: %s",sessionUploadResults.size());
                for(SessionUploadResult result:sessionUploadResults){
                    Timber.d("nnn_ %s",result.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        };
    }










////////////////////////////////////////// SEND MAIL ///////////////////////////////////////////////

    private void sendMail(SessionResultEntity sessionResultEntity) {

        // Up to two messages go out per participant: first an HTML mail through ApiClient's mail
        // endpoint, then a plain-text mail over SMTP. An exception anywhere is logged and ends the
        // method, so the later mail is skipped, and the upload result is not affected.
        try {
            // The greeting name comes from the local user table by email; if no user is stored,
            // this throws and no mail is sent.
            String name     = Utils.getFirstNameAndInitials(userDAO.getUser(sessionResultEntity.getEmail()).getUserName());
            String email    = sessionResultEntity.getEmail();
            // Mail Params
            String subject  = "Detailed Performance on " + dateNTime + " in batch " + batchEntity.getBatchName();
            String htmlBody = "Hello " + name + ", " + "\n\n" + getHtmlBody(sessionResultEntity);
            String htmlFuncBody = "<html>" +
                    "<head>" +
                    "</head>" +
                    "<title>" +
                    "</title>" +
                    "<body>" +
                    htmlBody +
                    "</body>" +
                    "</html>";





            EmailBody eMailBody = new EmailBody();
            eMailBody.setSenderEmail("verify@mailer.example");
            eMailBody.setSenderName("Dralerio Stats");
            eMailBody.setRecipientEmail(email);
            eMailBody.setSubject(subject);
            eMailBody.setBodyHTMLTemplate(htmlFuncBody);
            eMailBody.setCharset("UTF-8");
            Timber.d(eMailBody.toString());

            // A fresh client from ApiClient.create is used here instead of the injected
            // apiInterface. A non-2xx response is not logged, and the SMTP copy still follows.
            Response<com.dralerio.grouptraining.retrofit.response.Response> response =  ApiClient.create().sendEMail(eMailBody).execute();
            if(response.isSuccessful()){
                Timber.d(response.body().toString());
            }








            // Plain-text body for the SMTP copy, built from the same result row as the HTML
            // version.
            String body = "Hello " + name + ", " + "\n\n" + getBody(sessionResultEntity);



            // Mail sending
            String senderEmail = "verify@mailer.example";
            String senderPassword = "YOUR_SMTP_PASSWORD";
            GMailSender mailSender = new GMailSender(senderEmail, senderPassword);
            mailSender.sendMail(subject, body, senderEmail, email);

            // Logged after sendMail returns without throwing.
            Timber.d("nnn_Mail Sent to: "+"\n"+ subject +"\n"+ body);
        } catch (Exception e) {
            Timber.e(e);
        }
    }



    /**
     * Builds the HTML summary: a table with one row per metric, then the store links and a
     * registration note. Each cell is left-padded with String.format, for example "%-20s%s" pads
     * "Average HR" (10 characters) with 10 spaces before "72 BPM". The effort score is cast to
     * int, which truncates it, so 7.9 shows as 7.
     */
    private StringBuilder getHtmlBody(SessionResultEntity sessionResultEntity){
        StringBuilder bodyBuilder = new StringBuilder();

        // Add heading line
        bodyBuilder.append("<h2>Your performance on " + dateNTime + " in batch " + batchEntity.getBatchName() + " was as follows: </h2>");
        bodyBuilder.append("<br>");

        // add static strings
        bodyBuilder
                .append("<table>")
                .append("<tr><td>")
                .append(String.format("\n%-20s%s", "Average HR", String.valueOf(sessionResultEntity.getAvgHR() + " BPM")))
                .append("</td></tr>")       // End row
                .append("<tr><td>")
                .append(String.format("\n%-24s%s", "Calories", String.valueOf(CalcParams.convToDecimals(2,sessionResultEntity.getCalories()) + " Cal")))
                .append("</td></tr>")       // End row
                .append("<tr><td>")
                .append(String.format("\n%-22s%s", "HR Zone", String.valueOf(sessionResultEntity.getAvgHRZone() + "%")))
                .append("</td></tr>")       // End row
                .append("<tr><td>")
                .append(String.format("\n%-21s%s", "Active Time ", DateTimeUtil.secondsToTime(sessionResultEntity.getActiveTimeSeconds())))
                .append("</td></tr>")       // End row
                .append("<tr><td>")
                .append(String.format("\n%-22s%s", "Effort Score ", (int) sessionResultEntity.getEffortScore()))
                .append("</td></tr>")       // End row
                .append("</table>");
        // Line Break
        bodyBuilder.append("<br>");

        // message and playstore link
        bodyBuilder
                .append("<h4>You can get a more detailed overview of your sessions in Dralerio app. Click on the following links to download the app.</h4>");
        // add android link
        bodyBuilder
                .append("<br>")
                .append("<h5>")
                .append("Android: ")
                .append(ANDROID_ENGINE_LINK)
                .append("<br>")
                .append("iOS: ")
                .append(IOS_ENGINE_LINK)
                .append("</h5>");

        // Line Break
        bodyBuilder.append("<br>");

        // add email registration line
        bodyBuilder.append("<h6>Make sure you register with this same Email id in the Dralerio Workout Tracker app.</h6>");

        // Return built body
        return bodyBuilder;
    }



    /**
     * Plain-text counterpart of getHtmlBody, with the same five metrics, each on its own line. For
     * example "%-24s%s" pads "Calories" (8 characters) with 16 spaces before the value. The links
     * and the registration note follow, separated by blank lines.
     */
    private StringBuilder getBody(SessionResultEntity sessionResultEntity){
        StringBuilder bodyBuilder = new StringBuilder();

        // Add heading line

        bodyBuilder.append("Your performance on " + dateNTime + " in batch " + batchEntity.getBatchName() + " was as follows: ");

        // add static strings
        bodyBuilder
                // Start new line
                .append("\n")
                .append(String.format("\n%-20s%s", "Average HR ", String.valueOf(sessionResultEntity.getAvgHR() + " BPM")))
                // Start new line
                .append(String.format("\n%-24s%s", "Calories", String.valueOf(CalcParams.convToDecimals(2,sessionResultEntity.getCalories()) + " Cal")))
                // Start new line
                .append(String.format("\n%-22s%s", "HR Zone", String.valueOf(sessionResultEntity.getAvgHRZone() + "%")))
                // Start new line
                .append(String.format("\n%-21s%s", "Active Time ", DateTimeUtil.secondsToTime(sessionResultEntity.getActiveTimeSeconds())))
                // Start new line
                .append(String.format("\n%-22s%s", "Effort Score ", (int) sessionResultEntity.getEffortScore()))
                // Start new line
                .append("\n")
                .append("\n")
        ;

        // message and playstore link
        bodyBuilder
                .append("You can get a more detailed overview of your sessions in Dralerio app. Click on the following links to download the app.");
        // add android link
        bodyBuilder
                 .append("\n")
                 .append("\nAndroid: ")
                .append(ANDROID_ENGINE_LINK)
                .append("\niOS: ")
                .append(IOS_ENGINE_LINK)
                // Start new line
                .append("\n")
                .append("\n")
        ;

        // add email registration line
        bodyBuilder.append("Make sure you register with this same Email id in the Dralerio Workout Tracker app.");

        // Return built body
        return bodyBuilder;
    }

    /**
     * WorkManager calls this when the job is cancelled or stopped early; it lowers the flag, since
     * doWork may not reach its own reset.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        BaseActivity.isUploading.postValue(false);
    }
}
