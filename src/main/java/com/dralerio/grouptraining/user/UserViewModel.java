/*
 * Backs the user screen by passing data requests through to a UserRepo that it creates. It also
 * keeps the profile picture path, which saveProfilePic stores only after checking the file
 * extension.
 */
package com.dralerio.grouptraining.user;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.retrofit.response.TrainerProfileResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;

public class UserViewModel extends AndroidViewModel {
    UserRepo userRepo;
    String profilePicPath;

    public UserViewModel(Application application) {
        super(application);
        // Each view model creates its own repo, and the repo injects its dependencies in its
        // constructor.
        userRepo = new UserRepo(application);
    }

    boolean doesEmailExist( String email ) {
        return userRepo.doesEmailExist(email);
    }

    Single<List<GetUserProfile>> getUserDetails(String email) {
        return userRepo.getUserDetails(email);
    }

    Call<TrainerProfileResponse> getTrainer(String mail) {
        return userRepo.getTrainer(mail);
    }

    /**
     * The extension is whatever follows the last dot and is compared case-sensitively, so
     * "pic.JPG" is rejected. With no dot, lastIndexOf gives -1 and the whole string is compared,
     * so "png" passes. When false is returned, the earlier stored path is left in place.
     */
    boolean saveProfilePic(String profilePicPath) {
        String extension = profilePicPath.substring(profilePicPath.lastIndexOf(".") + 1);
        if( extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg")) {
            this.profilePicPath = profilePicPath;
        } else {
            return false;
        }
        return true;
    }
}
