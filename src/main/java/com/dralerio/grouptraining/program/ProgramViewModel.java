/*
 * Holds the state of one training program screen (its ID, entity and an edited flag) and passes
 * data between the screen and two DAOs. Reads come back as LiveData straight from the DAOs. Writes
 * run as Completables on the IO scheduler, with results observed on the main thread and failures
 * logged through Timber. The DAO fields are filled in by the app component inside the constructor,
 * so every method can use them once the object exists. doneClicked reads programID and
 * programEntity, so both setters must be called before it.
 */
package com.dralerio.grouptraining.program;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProgramViewModel extends AndroidViewModel {

    @Inject
    ProgramDao programDao;

    @Inject
    ProgramDetailDao programDetailDao;

    /**
     * Set by setProgramID and read only by doneClicked; the query and write methods take their own
     * programID argument instead of using this field.
     */
    long programID;
    ProgramEntity programEntity;
    /**
     * Marks that the program has unsaved edits; doneClicked resets it to false, and otherwise it
     * changes only through setEdited.
     */
    private boolean isEdited;

    public ProgramViewModel(Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
    }

    public void setProgramID(long programID) {
        this.programID = programID;
    }

    public void setProgramEntity(ProgramEntity programEntity) {
        this.programEntity = programEntity;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public LiveData<List<ProgramEntity>> getAllPrograms() {
        return programDao.getAllPrograms();
    }

    public LiveData<List<ProgramDetailEntity>> getProgramByID(long programID) {
        return programDetailDao.getProgramByID(programID);
    }

    public LiveData<Long> getDurationForProgram(long programID) {
        return programDetailDao.getDurationForProgram(programID);
    }

    public void deleteProgramDetailItem(long programID, long id) {
        // The delete runs on Schedulers.io() so the database call stays off the main thread; the
        // Disposable is not stored, so nothing here cancels the work once it has started.
        Completable.fromAction(() -> {
            programDetailDao.deleteItem(programID, id);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    public void updateDuration(long programID, Long duration) {
        // Writes the new total duration to the program row; the boxed duration is handed to the
        // DAO as is, including null.
        Completable.fromAction(() -> {
            programDao.updateDuration(programID, duration);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Duration Updated: " + String.valueOf(duration));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    public void doneClicked(Context context) {
        setEdited(false);
        // programEntity must already be set through setProgramEntity, or getProgramMongoID()
        // throws a NullPointerException; the edited flag is reset before the work is queued.
        new WorkCreator(context).addUpdateProgram(programID, programEntity.getProgramMongoID(), false);
    }
}
