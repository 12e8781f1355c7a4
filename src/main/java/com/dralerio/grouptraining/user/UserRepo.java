/*
 * Gives the user screen access to user data from two places: local lookups through the user and
 * trainer DAOs, and remote calls through the API interface. Its three fields are filled by the
 * application's component during construction. An email counts as existing if either DAO finds a
 * record for it.
 */
package com.dralerio.grouptraining.user;

import android.app.Application;
import android.text.TextUtils;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.retrofit.response.TrainerProfileResponse;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

public class UserRepo {
    @Inject
    UserDAO userDAO;
    @Inject
    TrainerDao trainerDao;
    @Inject
    ApiInterface apiInterface;

    /**
     * The Application passed in must be an ApplicationClass, or the cast throws; the injected
     * fields stay null until this line has run.
     */
    public UserRepo(Application application) {
        ((ApplicationClass)application).getAppComponent().inject(this);
    }

    /**
     * Returns false without querying anything when email is null or blank; for example, "  " trims
     * to "" and gives false.
     */
    boolean doesEmailExist( String email ) {
        if( ( email != null ) && ( !TextUtils.isEmpty( email.trim() ) ) ) {
            return ( ( userDAO.getUser(email ) != null ) || ( trainerDao.getTrainer(email) != null ) );
        }
        return false;
    }

    /**
     * Sends the email as a single-entry map under the key "email"; a null email is put into the
     * map unchanged.
     */
    Single<List<GetUserProfile>> getUserDetails(String email) {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return apiInterface.getUserDetails(map);
    }

    Call<TrainerProfileResponse> getTrainer(String mail) {
        return apiInterface.getTrainer(mail);
    }
}
