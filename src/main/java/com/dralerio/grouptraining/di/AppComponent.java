/*
 * Declares the Dagger component that fills the @Inject fields of every class listed below. At
 * build time Dagger generates an implementation that takes each field's value from the bindings in
 * AppModule, RoomModule and RetrofitModule, or from a type's @Inject constructor. A field type
 * with no such binding stops the build instead of failing at run time. Each overload is a
 * members-injection method: the object already exists and passes itself in, and its injected
 * fields stay unset until that call. The @Singleton scope ties singleton-scoped bindings to one
 * component instance, so every class injected through that instance shares those objects.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.analytics.AnalyticsViewModel;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.BatchListFragment;
import com.dralerio.grouptraining.batches.BatchViewModel;
import com.dralerio.grouptraining.batches.MergedBatchFragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep0Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep1Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep2Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep3Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchViewModel;
import com.dralerio.grouptraining.buy_subscription.BuySubscriptionViewModel;
import com.dralerio.grouptraining.grid.ResultBarChartFragment;
import com.dralerio.grouptraining.grid.grid.GridViewModel;
import com.dralerio.grouptraining.grid.grid.services.GridScanService;
import com.dralerio.grouptraining.grid.grid.ui.GridFragment;
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartViewModel;
import com.dralerio.grouptraining.intro.FCMSignInFragment;
import com.dralerio.grouptraining.intro.SignInFragment;
import com.dralerio.grouptraining.intro.SignUpFragment;
import com.dralerio.grouptraining.live_workouts.LiveRankingViewModel;
import com.dralerio.grouptraining.program.ProgramDetailFragment;
import com.dralerio.grouptraining.program.ProgramFragment;
import com.dralerio.grouptraining.program.ProgramListFragment;
import com.dralerio.grouptraining.program.ProgramViewModel;
import com.dralerio.grouptraining.scan.ScanFragment;
import com.dralerio.grouptraining.scan.ScanMqttFragment;
import com.dralerio.grouptraining.sessions.GridListResultFragment;
import com.dralerio.grouptraining.sessions.SessionFilterFragment;
import com.dralerio.grouptraining.sessions.SessionLogFragment;
import com.dralerio.grouptraining.sessions.SessionResultFragment;
import com.dralerio.grouptraining.sessions.SessionViewModel;
import com.dralerio.grouptraining.settings.ClubDetailsFragment;
import com.dralerio.grouptraining.settings.SettingsFragment;
import com.dralerio.grouptraining.settings.SettingsViewModel;
import com.dralerio.grouptraining.subscription.SubscriptionsViewModel;
import com.dralerio.grouptraining.user.AddTrainerFragment;
import com.dralerio.grouptraining.user.AddUserFragment;
import com.dralerio.grouptraining.user.TrainerListFragment;
import com.dralerio.grouptraining.user.UserListFragment;
import com.dralerio.grouptraining.user.UserRepo;
import com.dralerio.grouptraining.views.dialogs.AddTrainerDialog;
import com.dralerio.grouptraining.views.dialogs.BackupOptionsDialog;
import com.dralerio.grouptraining.views.dialogs.BatchTypeDialog;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;
import com.dralerio.grouptraining.views.dialogs.MqttSetUpDialog;
import com.dralerio.grouptraining.views.dialogs.RestoreBackupDialog;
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
import com.dralerio.grouptraining.workers.utils.AddBulkUsersWorker;
import com.dralerio.grouptraining.workers.utils.CalculateHrScoreWorker;
import com.dralerio.grouptraining.workers.utils.ChangeMacAddressWorker;
import com.dralerio.grouptraining.workers.utils.UpdateAllBatchesWorker;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide injector. One inject method per class that receives fields; ApplicationClass
 * builds it once and the injected classes reach it through getAppComponent().
 */
@Singleton
@Component(modules = {AppModule.class, RoomModule.class, RetrofitModule.class})
public interface AppComponent {

    // Overloads are chosen by the argument's static type at compile time. A class with no overload
    // of its own that calls inject(this) as a subtype of BaseActivity gets only the fields Dagger
    // finds on BaseActivity and its supertypes. Any @Inject fields declared in the subclass are
    // left null, and nothing reports it.
    void inject(BaseActivity baseActivity);

    // Calling inject a second time on the same object sets its fields again. Singleton-scoped
    // bindings return the same instances as before, while unscoped bindings return new ones, so
    // earlier references held elsewhere may then differ from the object's fields.
    void inject(CreateBatchActivity createBatchActivity);

    void inject(SignInFragment signInFragment);

    void inject(SignUpFragment signUpFragment);

    void inject(BatchListFragment batchListFragment);

    void inject(UserListFragment userListFragment);

    void inject(SessionLogFragment sessionLogFragment);

    // The component declares no provision methods, so it hands out no objects directly. Every
    // dependency reaches a class only through one of these void overloads, which change the
    // argument and return nothing.
    void inject(AddUserFragment addUserFragment);

    void inject(SessionResultFragment sessionResultFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ScanFragment scanFragment);

    void inject(GridFragment gridFragment);

    void inject(ScanMqttFragment scanMqttFragment);

    void inject(ClubDetailsFragment clubDetailsFragment);

    void inject(ProgramFragment programFragment);

    void inject(ProgramDetailFragment programDetailFragment);

    // The create-batch step fragments each have their own overload. Sharing one supertype overload
    // would leave any fields declared on the individual steps unset.
    void inject(CreateBatchStep1Fragment createBatchStep1Fragment);

    void inject(CreateBatchStep2Fragment createBatchStep2Fragment);

    void inject(CreateBatchStep3Fragment createBatchStep3Fragment);

    void inject(AddTrainerFragment addTrainerFragment);

    void inject(TrainerListFragment trainerListFragment);

    void inject(FCMSignInFragment fcmSignInFragment);

    // Dialog classes follow the same rule as the screens. Their injected fields can be read only
    // after the call that passes them here has returned.
    void inject(MqttSetUpDialog mqttSetUpDialog);

    void inject(BackupOptionsDialog backupOptionsDialog);

    void inject(RestoreBackupDialog restoreBackupDialog);

    void inject(ClubDetailsDialog clubDetailsDialog);

    // The objects passed to these overloads are built elsewhere before they are injected. Any code
    // that runs between their construction and the inject call, such as a constructor reading an
    // injected field, sees null.
    void inject(CreateBatchViewModel createBatchViewModel);

    void inject(GridViewModel gridViewModel);

    void inject(ProgramViewModel programViewModel);

    void inject(SessionViewModel sessionViewModel);

    void inject(BatchViewModel batchViewModel);

    void inject(AnalyticsViewModel analyticsViewModel);

    void inject(ResultBarChartViewModel resultBarChartViewModel);

    void inject(LiveRankingViewModel liveRankingViewModel);

    void inject(SubscriptionsViewModel subscriptionsViewModel);

    // Passing UserRepo here fills its fields but does not offer it to other classes. Nothing on
    // this interface returns a UserRepo, so other classes cannot ask this component for it.
    void inject(UserRepo userRepo);

    void inject(GridScanService gridScanService);

    // To give a new class injected fields, add an overload for its exact type here. Without one,
    // its inject(this) call either falls back to a supertype overload, with the gap described
    // above, or fails to compile if no overload accepts it.
    void inject(AddBulkUsersWorker addBulkUsersWorker);

    void inject(AddUserApiWorker addUserApiWorker);

    void inject(UploadSessionWorker uploadSessionWorker);

    void inject(DownloadDBWorker downloadDBWorker);

    void inject(CreateBatchApiWorker createBatchApiWorker);

    void inject(DeleteBatchApiWorker deleteBatchApiWorker);

    void inject(GetAllBatchesApiWorker getAllBatchesApiWorker);

    // Each overload creates a separate generated members injector. Adding or removing one changes
    // only how that class is filled, not the bindings the other classes receive.
    void inject(ToggleUserInBatchWorker toggleUserInBatchWorker);

    void inject(GetAllProfilesApiWorker getAllProfilesApiWorker);

    void inject(ToggleDeviceApiWorker toggleDeviceApiWorker);

    void inject(AddTrainerApiWorker addTrainerApiWorker);

    void inject(DeleteSessionApiWorker deleteSessionApiWorker);

    void inject(GetAllSessionsApiWorker getAllSessionsApiWorker);

    void inject(GetAllUsersOnlyApiWorker getAllUsersOnlyApiWorker);

    void inject(ToggleEmailApiWorker toggleEmailApiWorker);

    void inject(CreateBackupApiWorker createBackupApiWorker);

    void inject(AddOwnerApiWorker addOwnerApiWorker);

    // When two overloads could accept the same argument, Java picks the most specific parameter
    // type. A class listed here always gets its own overload, even if a supertype is also listed.
    void inject(DownloadHRListWorker downloadHRListWorker);

    void inject(DownloadImageWorker downloadImageWorker);

    void inject(UploadImageWorker uploadImageWorker);

    void inject(ChangeMacAddressWorker changeMacAddressWorker);

    void inject(UploadBatchUsersWorker uploadBatchUsersWorker);

    void inject(CalculateHrScoreWorker calculateHrScoreWorker);

    void inject(CRUDProgramWorker crudProgramWorker);

    void inject(DownloadProgramWorker downloadProgramWorker);

    void inject(UpdateUserAge updateUserAge);

    void inject(ToggleInviteWorker toggleInviteWorker);

    // The order in which overloads are declared has no effect on the generated code or on
    // injection order. The order of inject calls at run time is decided solely by the callers.
    void inject(MergedBatchFragment mergedBatchFragment);

    void inject(UpdateAllBatchesWorker updateAllBatchesWorker);

    void inject(GetInvitesForDateWorker getInvitesForDateWorker);

    void inject(NotifyAllBatchesWorker notifyAllBatchesWorker);

    void inject(NotifyWorker notifyWorker);

    void inject(NotifySessionStartedWorker notifySessionStartedWorker);

    void inject(ProgramListFragment programListFragment);

    void inject(CreateBatchStep0Fragment createBatchStep0Fragment);

    void inject(ResultBarChartFragment resultBarChartFragment);

    void inject(GridListResultFragment gridListResultFragment);

    void inject(SessionFilterFragment sessionFilterFragment);

    // If a singleton-scoped binding is first requested while this overload runs, it is created
    // then. Later overloads on the same component instance reuse that object.
    void inject(SettingsViewModel settingsViewModel);

    void inject(BuySubscriptionViewModel buySubscriptionViewModel);

    void inject(AddTrainerDialog addTrainerDialog);

    // Dagger can write only to @Inject fields that are neither private nor final. Declaring such a
    // field in any class listed here makes code generation fail for the whole component.
    void inject(BatchTypeDialog batchTypeDialog);
}
