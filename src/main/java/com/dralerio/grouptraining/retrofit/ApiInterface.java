/*
 * Declares the backend's REST endpoints. Retrofit implements them in
 * RetrofitModule.getAPIInterface on the unnamed Retrofit. Most methods return Call, which runs
 * through enqueue (callbacks on the main thread) or execute. getUserDetails and getResult return
 * Single, which works only because that Retrofit has the RxJava2 adapter. Gson maps bodies and
 * replies to the response classes. Methods typed ResponseBody hand back the raw reply for the
 * caller to read and close, and Void discards it.
 */
package com.dralerio.grouptraining.retrofit;

import com.dralerio.grouptraining.retrofit.response.AddBatchResult;
import com.dralerio.grouptraining.retrofit.response.AllSessionResponse;
import com.dralerio.grouptraining.retrofit.response.BulkProfileList;
import com.dralerio.grouptraining.retrofit.response.ClubDetailsResponse;
import com.dralerio.grouptraining.retrofit.response.GetAllBatchesResult;
import com.dralerio.grouptraining.retrofit.response.GetProgramResponse;
import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.retrofit.response.InvitesResponse;
import com.dralerio.grouptraining.retrofit.response.MasterList;
import com.dralerio.grouptraining.retrofit.response.ProgramResponse;
import com.dralerio.grouptraining.retrofit.response.Response;
import com.dralerio.grouptraining.retrofit.response.ResponseAgoraToken;
import com.dralerio.grouptraining.retrofit.response.ResponseDeviceAssigned;
import com.dralerio.grouptraining.retrofit.response.SessionResultResponse;
import com.dralerio.grouptraining.retrofit.response.TrainerProfileResponse;
import com.dralerio.grouptraining.retrofit.vo.MemberSubscriptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's REST backend. Paths are relative to RetrofitModule.BASE_URL. Maps go out as JSON
 * bodies; the trainer's id travels as "fcm_id" in the body or as a query parameter.
 */
public interface ApiInterface {

    // Owner

    @GET("owner/master_list")
    Call<MasterList> getMasterList(@Query("fcm_id") String fcmId);

    /**
     * Retrofit omits a null query value instead of sending the text "null", so a missing fcmId
     * reaches the server as no parameter at all.
     */
    @GET("owner/details")
    Call<ClubDetailsResponse> getOwnerDetails(@Query("fcm_id") String fcmId);

    /**
     * Map<String, String> bodies become a flat JSON object of strings, so the caller must turn
     * numbers into text first.
     */
    @POST("owner/add_update")
    Call<Response> addUpdateOwnerDetails(@Body Map<String, String> body);

    // Trainers

    @GET("trainer/get")
    Call<TrainerProfileResponse> getTrainer(@Query("trainer_email") String email);

    /**
     * Each element of trainerType becomes its own query parameter, so [1, 3] sends
     * trainer_type=1&trainer_type=3, and an empty list sends none. Object map values are written
     * by Gson according to their runtime type.
     */
    @POST("trainer/add")
    Call<Response> addTrainer(@Body Map<String, Object> body, @Query("trainer_type") ArrayList<Integer> trainerType);

    @POST("trainer/add_email")
    Call<Response> addTrainerEmail(@Body Map<String, String> body);

    /**
     * Unlike addTrainerEmail, the values are Objects, so numbers and lists here go out as JSON
     * numbers and arrays.
     */
    @POST("trainer/remove_email")
    Call<Response> removeTrainerEmail(@Body Map<String, Object> body);

    // Members

    @POST("user/details")
    Single<List<GetUserProfile>> getUserDetails(@Body Map<String, String> body);

    @POST("user/get")
    Call<List<GetUserProfile>> getUser(@Body Map<String, String> body);

    @POST("user/restore")
    Call<List<GetUserProfile>> restoreUserDetails(@Body Map<String, String> body);

    @GET("user/bulk")
    Call<BulkProfileList> getUserBulk(@Query("fcm_id") String fcmId);

    @POST("user/add")
    Call<Response> addUser(@Body Map<String, Object> body);

    @POST("user/add_email")
    Call<Response> addUserEmail(@Body Map<String, String> body);

    @POST("user/cascade")
    Call<Response> cascadeUser(@Body Map<String, String> body);

    @Multipart
    @POST("user/profile_photo")
    Call<ResponseBody> updateProfile(@Part("email") RequestBody email, @Part MultipartBody.Part profilePhoto);

    // Devices

    @POST("device/add")
    Call<Response> addDevice(@Body Map<String, Object> body);

    @POST("device/remove")
    Call<Response> removeDevice(@Body Map<String, Object> body);

    // Batches

    @GET("batch/list")
    Call<GetAllBatchesResult> getAllBatches(@Query("fcm_id") String fcmId);

    /**
     * localBatchId travels in the query, not the body. weekDays and batchDates each repeat their
     * parameter once per element, e.g. weekDays [1, 3] gives repeat_status=1&repeat_status=3. The
     * new server id comes back as AddBatchResult's batch_id.
     */
    @POST("batch/create")
    Call<AddBatchResult> createNewBatch(@Body Map<String, Object> body, @Query("local_batch_id") long localBatchId,
                                        @Query("repeat_status") ArrayList<Integer> weekDays,
                                        @Query("batch_date") List<Long> batchDates);

    /**
     * Same list rules as createNewBatch, but there is no local id parameter.
     */
    @POST("batch/edit")
    Call<Response> editBatch(@Body Map<String, Object> body, @Query("repeat_status") ArrayList<Integer> weekDays,
                             @Query("batch_date") List<Long> batchDates);

    @POST("batch/delete")
    Call<Response> deleteBatch(@Body Map<String, String> body);

    @POST("batch/add_member")
    Call<Response> addUserInBatch(@Body Map<String, String> body);

    @POST("batch/remove_member")
    Call<Response> removeUserFromBatch(@Body Map<String, String> body);

    // Invites of one batch date

    @POST("invite/list")
    Call<InvitesResponse> getCloneById(@Body Map<String, Object> body);

    /**
     * Its reply is read as ResponseDeviceAssigned, unlike the other invite calls.
     */
    @POST("invite/accept")
    Call<ResponseDeviceAssigned> acceptInvite(@Body Map<String, Object> body);

    @POST("invite/clear")
    Call<Response> clearInvite(@Body Map<String, Object> body);

    // Sessions

    @GET("session/list")
    Call<AllSessionResponse> getAllSessions(@Query("fcm_id") String fcmId);

    /**
     * Nothing is sent until the Single is subscribed. It then emits the parsed reply once, and a
     * non-2xx status arrives as an error instead of a value.
     */
    @GET("session/result")
    Single<SessionResultResponse> getResult(@Query("session_id") long sessionId);

    @POST("session/add")
    Call<Response> addSession(@Body Map<String, Object> body);

    @POST("session/add_user")
    Call<Response> addUserToSession(@Body Map<String, Object> body);

    @POST("session/upload")
    Call<Response> uploadSessionForUser(@Body Map<String, Object> body);

    @POST("session/remove")
    Call<Response> removeSession(@Body Map<String, Object> body);

    /**
     * The reply is returned unparsed, so the caller decodes the HR list itself and must close the
     * body.
     */
    @GET("session/hr_list")
    Call<ResponseBody> getHrList(@Query("email") String email, @Query("session_id") long sessionId);

    // Notifications

    @POST("notification/send")
    Call<ResponseBody> sendNotification(@Body Map<String, Object> body, @Query("email") String email);

    // Programs

    @POST("program/get")
    Call<GetProgramResponse> getProgram(@Body Map<String, String> body);

    @POST("program/add_update")
    Call<ProgramResponse> addUpdateProgram(@Body Map<String, Object> body);

    /**
     * The reply is returned unparsed and must be closed by whoever receives it.
     */
    @POST("program/delete")
    Call<ResponseBody> deleteProgram(@Body Map<String, Object> body);

    // Other

    @POST("agora/token")
    Call<ResponseAgoraToken> getAgoraToken(@Body Map<String, String> body);

    /**
     * The body is a typed object serialized by Gson. With Void the reply body is dropped, so
     * success can only be read from the HTTP status.
     */
    @POST("subscription/add_update")
    Call<Void> addUpdateSubscription(@Body MemberSubscriptions memberSubscriptions);
}
