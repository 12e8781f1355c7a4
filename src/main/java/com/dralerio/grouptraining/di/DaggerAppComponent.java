/*
 * Supplies shared dependencies to activities, fragments, dialogs, view models, a scan service and
 * background workers by calling each class's member injector with values taken from three modules.
 * A Builder collects the modules. The constructor keeps the app and Retrofit modules and calls
 * initialize(), which wraps the shared-preferences, database-helper and DAO factories in
 * DoubleCheck providers, so each is created once per component and then shared. Each public
 * inject(...) forwards to a private inject method that reads those cached providers, plus uncached
 * helpers for the context and API interfaces, and writes them into the target's fields. Build the
 * component first, then inject each object after it is created.
 */
package com.dralerio.grouptraining.di;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.analytics.AnalyticsViewModel;
import com.dralerio.grouptraining.analytics.AnalyticsViewModel_MembersInjector;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.app.BaseActivity_MembersInjector;
import com.dralerio.grouptraining.batches.BatchListFragment;
import com.dralerio.grouptraining.batches.BatchListFragment_MembersInjector;
import com.dralerio.grouptraining.batches.BatchViewModel;
import com.dralerio.grouptraining.batches.BatchViewModel_MembersInjector;
import com.dralerio.grouptraining.batches.MergedBatchFragment;
import com.dralerio.grouptraining.batches.MergedBatchFragment_MembersInjector;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity_MembersInjector;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep0Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep0Fragment_MembersInjector;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep1Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep1Fragment_MembersInjector;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep2Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep2Fragment_MembersInjector;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep3Fragment;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchStep3Fragment_MembersInjector;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchViewModel;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchViewModel_MembersInjector;
import com.dralerio.grouptraining.buy_subscription.BuySubscriptionViewModel;
import com.dralerio.grouptraining.buy_subscription.BuySubscriptionViewModel_MembersInjector;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.subscription.SubscriptionDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.grid.ResultBarChartFragment;
import com.dralerio.grouptraining.grid.ResultBarChartFragment_MembersInjector;
import com.dralerio.grouptraining.grid.grid.GridViewModel;
import com.dralerio.grouptraining.grid.grid.GridViewModel_MembersInjector;
import com.dralerio.grouptraining.grid.grid.services.GridScanService;
import com.dralerio.grouptraining.grid.grid.services.GridScanService_MembersInjector;
import com.dralerio.grouptraining.grid.grid.ui.GridFragment;
import com.dralerio.grouptraining.grid.grid.ui.GridFragment_MembersInjector;
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartViewModel;
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartViewModel_MembersInjector;
import com.dralerio.grouptraining.intro.FCMSignInFragment;
import com.dralerio.grouptraining.intro.FCMSignInFragment_MembersInjector;
import com.dralerio.grouptraining.intro.SignInFragment;
import com.dralerio.grouptraining.intro.SignInFragment_MembersInjector;
import com.dralerio.grouptraining.intro.SignUpFragment;
import com.dralerio.grouptraining.intro.SignUpFragment_MembersInjector;
import com.dralerio.grouptraining.live_workouts.LiveRankingViewModel;
import com.dralerio.grouptraining.live_workouts.LiveRankingViewModel_MembersInjector;
import com.dralerio.grouptraining.program.ProgramDetailFragment;
import com.dralerio.grouptraining.program.ProgramDetailFragment_MembersInjector;
import com.dralerio.grouptraining.program.ProgramFragment;
import com.dralerio.grouptraining.program.ProgramFragment_MembersInjector;
import com.dralerio.grouptraining.program.ProgramListFragment;
import com.dralerio.grouptraining.program.ProgramViewModel;
import com.dralerio.grouptraining.program.ProgramViewModel_MembersInjector;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.ApiRazorPay;
import com.dralerio.grouptraining.scan.ScanFragment;
import com.dralerio.grouptraining.scan.ScanFragment_MembersInjector;
import com.dralerio.grouptraining.scan.ScanMqttFragment;
import com.dralerio.grouptraining.scan.ScanMqttFragment_MembersInjector;
import com.dralerio.grouptraining.sessions.GridListResultFragment;
import com.dralerio.grouptraining.sessions.GridListResultFragment_MembersInjector;
import com.dralerio.grouptraining.sessions.SessionFilterFragment;
import com.dralerio.grouptraining.sessions.SessionLogFragment;
import com.dralerio.grouptraining.sessions.SessionLogFragment_MembersInjector;
import com.dralerio.grouptraining.sessions.SessionResultFragment;
import com.dralerio.grouptraining.sessions.SessionResultFragment_MembersInjector;
import com.dralerio.grouptraining.sessions.SessionViewModel;
import com.dralerio.grouptraining.sessions.SessionViewModel_MembersInjector;
import com.dralerio.grouptraining.settings.ClubDetailsFragment;
import com.dralerio.grouptraining.settings.ClubDetailsFragment_MembersInjector;
import com.dralerio.grouptraining.settings.SettingsFragment;
import com.dralerio.grouptraining.settings.SettingsFragment_MembersInjector;
import com.dralerio.grouptraining.settings.SettingsViewModel;
import com.dralerio.grouptraining.settings.SettingsViewModel_MembersInjector;
import com.dralerio.grouptraining.subscription.SubscriptionsViewModel;
import com.dralerio.grouptraining.subscription.SubscriptionsViewModel_MembersInjector;
import com.dralerio.grouptraining.user.AddTrainerFragment;
import com.dralerio.grouptraining.user.AddTrainerFragment_MembersInjector;
import com.dralerio.grouptraining.user.AddUserFragment;
import com.dralerio.grouptraining.user.AddUserFragment_MembersInjector;
import com.dralerio.grouptraining.user.TrainerListFragment;
import com.dralerio.grouptraining.user.TrainerListFragment_MembersInjector;
import com.dralerio.grouptraining.user.UserListFragment;
import com.dralerio.grouptraining.user.UserListFragment_MembersInjector;
import com.dralerio.grouptraining.user.UserRepo;
import com.dralerio.grouptraining.user.UserRepo_MembersInjector;
import com.dralerio.grouptraining.views.dialogs.AddTrainerDialog;
import com.dralerio.grouptraining.views.dialogs.BackupOptionsDialog;
import com.dralerio.grouptraining.views.dialogs.BackupOptionsDialog_MembersInjector;
import com.dralerio.grouptraining.views.dialogs.BatchTypeDialog;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog_MembersInjector;
import com.dralerio.grouptraining.views.dialogs.MqttSetUpDialog;
import com.dralerio.grouptraining.views.dialogs.MqttSetUpDialog_MembersInjector;
import com.dralerio.grouptraining.views.dialogs.RestoreBackupDialog;
import com.dralerio.grouptraining.views.dialogs.RestoreBackupDialog_MembersInjector;
import com.dralerio.grouptraining.workers.api.AddOwnerApiWorker;
import com.dralerio.grouptraining.workers.api.AddOwnerApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.backup.CreateBackupApiWorker;
import com.dralerio.grouptraining.workers.api.backup.CreateBackupApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.batch.CreateBatchApiWorker;
import com.dralerio.grouptraining.workers.api.batch.CreateBatchApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.batch.DeleteBatchApiWorker;
import com.dralerio.grouptraining.workers.api.batch.DeleteBatchApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.batch.GetInvitesForDateWorker;
import com.dralerio.grouptraining.workers.api.batch.GetInvitesForDateWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.batch.ToggleInviteWorker;
import com.dralerio.grouptraining.workers.api.batch.ToggleInviteWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.batch.ToggleUserInBatchWorker;
import com.dralerio.grouptraining.workers.api.batch.ToggleUserInBatchWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.batch.UploadBatchUsersWorker;
import com.dralerio.grouptraining.workers.api.batch.UploadBatchUsersWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.notification.NotifyAllBatchesWorker;
import com.dralerio.grouptraining.workers.api.notification.NotifyAllBatchesWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.notification.NotifySessionStartedWorker;
import com.dralerio.grouptraining.workers.api.notification.NotifySessionStartedWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.notification.NotifyWorker;
import com.dralerio.grouptraining.workers.api.notification.NotifyWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker;
import com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.AddUserApiWorker;
import com.dralerio.grouptraining.workers.api.profile.AddUserApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.DownloadImageWorker;
import com.dralerio.grouptraining.workers.api.profile.DownloadImageWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.ToggleDeviceApiWorker;
import com.dralerio.grouptraining.workers.api.profile.ToggleDeviceApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.ToggleEmailApiWorker;
import com.dralerio.grouptraining.workers.api.profile.ToggleEmailApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.UpdateUserAge;
import com.dralerio.grouptraining.workers.api.profile.UpdateUserAge_MembersInjector;
import com.dralerio.grouptraining.workers.api.profile.UploadImageWorker;
import com.dralerio.grouptraining.workers.api.profile.UploadImageWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.programs.CRUDProgramWorker;
import com.dralerio.grouptraining.workers.api.programs.CRUDProgramWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.programs.DownloadProgramWorker;
import com.dralerio.grouptraining.workers.api.programs.DownloadProgramWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.restoredata.DownloadHRListWorker;
import com.dralerio.grouptraining.workers.api.restoredata.DownloadHRListWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllBatchesApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllBatchesApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllProfilesApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllProfilesApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllSessionsApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllSessionsApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllUsersOnlyApiWorker;
import com.dralerio.grouptraining.workers.api.restoredata.GetAllUsersOnlyApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.session.DeleteSessionApiWorker;
import com.dralerio.grouptraining.workers.api.session.DeleteSessionApiWorker_MembersInjector;
import com.dralerio.grouptraining.workers.api.session.UploadSessionWorker;
import com.dralerio.grouptraining.workers.api.session.UploadSessionWorker_MembersInjector;
import com.dralerio.grouptraining.workers.s3.DownloadDBWorker;
import com.dralerio.grouptraining.workers.s3.DownloadDBWorker_MembersInjector;
import com.dralerio.grouptraining.workers.utils.AddBulkUsersWorker;
import com.dralerio.grouptraining.workers.utils.AddBulkUsersWorker_MembersInjector;
import com.dralerio.grouptraining.workers.utils.CalculateHrScoreWorker;
import com.dralerio.grouptraining.workers.utils.CalculateHrScoreWorker_MembersInjector;
import com.dralerio.grouptraining.workers.utils.ChangeMacAddressWorker;
import com.dralerio.grouptraining.workers.utils.ChangeMacAddressWorker_MembersInjector;
import com.dralerio.grouptraining.workers.utils.UpdateAllBatchesWorker;
import com.dralerio.grouptraining.workers.utils.UpdateAllBatchesWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one cached provider per database-related or preferences object and the two modules that
 * are consulted again on every injection. The Room module is not kept as a field: initialize() is
 * its only reader, and every value it supplies is wrapped once there. All instance state is
 * written during construction and only read afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The only SharedPreferences provider in the component. It fills fields whose injector names
   * differ, such as SpfApp, SpfUser and SfpApp, so every one of those fields receives the same
   * cached instance.
   */
  private Provider<SharedPreferences> provideSpfAppProvider;

  /**
   * Only BaseActivity, CreateBatchActivity and SettingsFragment receive this helper. Every other
   * class gets individual DAOs, which come from their own providers and not through this helper.
   */
  private Provider<RoomDBHelper> provideRoomDBHelperProvider;

  private Provider<UserDAO> provideUserDAOProvider;

  private Provider<BatchesDAO> provideBatchDAOProvider;

  private Provider<SessionDAO> provideSessionDAOProvider;

  private Provider<SessionResultDAO> provideSessionResultDAOProvider;

  private Provider<SessionDetailsDAO> provideSessionDetailsDAOProvider;

  private Provider<DeviceDao> provideDeviceDaoProvider;

  /**
   * The name is used as it stands. Its value goes into every field named UbJoinDao.
   */
  private Provider<UBJoinDao> provideUBJoinDoaProvider;

  private Provider<BatchDatesDao> provideBatchDatesDaoProvider;

  private Provider<TrainerDao> provideTrainerDaoProvider;

  private Provider<TBJoinDao> provideTBJoinDaoProvider;

  private Provider<ProgramDao> provideProgramDaoProvider;

  private Provider<ProgramDetailDao> provideProgramdetailDaoProvider;

  /**
   * Read only by injectLiveRankingViewModel, so nothing calls RoomModule's clan-session factory
   * until that view model is injected.
   */
  private Provider<ClanSessionDao> provideClanSessionDaoProvider;

  /**
   * Read only by injectSubscriptionsViewModel.
   */
  private Provider<SubscriptionDao> provideSubscriptionsDaoProvider;

  /**
   * Kept because the context is fetched from AppModule on every injection that needs it. No
   * provider caches it here.
   */
  private final AppModule appModule;

  /**
   * Kept because the HTTP client, Retrofit instances and API interfaces are rebuilt from this
   * module on each request through the private getters below.
   */
  private final RetrofitModule retrofitModule;

  /**
   * Private, so the only way to get an instance is Builder.build(). By then the app and Room
   * modules are known to be non-null and the Retrofit module has a value.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      RoomModule roomModuleParam,
      RetrofitModule retrofitModuleParam) {
    // Both module fields are assigned before initialize() runs. initialize() itself reads only its
    // parameters, so the order matters only for later inject calls, which need these fields.
    this.appModule = appModuleParam;
    this.retrofitModule = retrofitModuleParam;
    // Until this call returns, every provider field is null, so no inject method may run on a
    // half-built component.
    initialize(appModuleParam, roomModuleParam, retrofitModuleParam);
  }

  /**
   * Entry point for construction. A new Builder starts with all three modules unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks RetrofitModule for a logging interceptor and a request interceptor, then for a client
   * built from them. Nothing here caches the result, so each call goes back to the module. Both
   * getRetrofit and getNamedRetrofit start from here.
   */
  private OkHttpClient getOkHttpClient() {
    return RetrofitModule_GetOkHttpClientFactory.getOkHttpClient(
        retrofitModule,
        RetrofitModule_GetHttpLoggingInterceptorFactory.getHttpLoggingInterceptor(retrofitModule),
        RetrofitModule_GetRequestInterceptorFactory.getRequestInterceptor(retrofitModule));
  }

  /**
   * Builds the default Retrofit from a client obtained by a new getOkHttpClient() call. It is used
   * only on the path to ApiInterface.
   */
  private Retrofit getRetrofit() {
    return RetrofitModule_GetRetrofitFactory.getRetrofit(retrofitModule, getOkHttpClient());
  }

  /**
   * Each call runs the whole chain: getOkHttpClient, then getRetrofit, then the module's API
   * factory. For example, one injectBaseActivity call invokes it once, which means one interceptor
   * pair, one client and one Retrofit request to the module. Injecting ten workers that take
   * ApiInterface repeats that chain ten times, since no DoubleCheck wraps it.
   */
  private ApiInterface getApiInterface() {
    return RetrofitModule_GetAPIInterfaceFactory.getAPIInterface(retrofitModule, getRetrofit());
  }

  /**
   * A second Retrofit from the module's RazorPay factory. It gets its own getOkHttpClient() call,
   * so it does not share a client object with getRetrofit through this class.
   */
  private Retrofit getNamedRetrofit() {
    return RetrofitModule_GetRazorPayRetrofitFactory.getRazorPayRetrofit(retrofitModule, getOkHttpClient());
  }

  /**
   * Only injectBuySubscriptionViewModel calls this, so this Retrofit path is built only when that
   * view model is injected.
   */
  private ApiRazorPay getApiRazorPay() {
    return RetrofitModule_GetApiRazorPayFactory.getApiRazorPay(retrofitModule, getNamedRetrofit());
  }

  /**
   * Each Factory.create stores only the module reference. DoubleCheck.provider delays the module
   * call until the first get(), keeps that result, and locks on first creation, so concurrent
   * first calls still yield one instance. Every DAO factory takes roomModuleParam directly and not
   * provideRoomDBHelperProvider, so how each DAO relates to the database helper is decided inside
   * RoomModule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final RoomModule roomModuleParam,
      final RetrofitModule retrofitModuleParam) {
    // For example, BaseActivity, SignInFragment and every worker that takes SpfApp all receive the
    // object returned by the first get() on this provider, for as long as this component lives.
    this.provideSpfAppProvider = DoubleCheck.provider(AppModule_ProvideSpfAppFactory.create(appModuleParam));
    this.provideRoomDBHelperProvider = DoubleCheck.provider(RoomModule_ProvideRoomDBHelperFactory.create(roomModuleParam));
    this.provideUserDAOProvider = DoubleCheck.provider(RoomModule_ProvideUserDAOFactory.create(roomModuleParam));
    this.provideBatchDAOProvider = DoubleCheck.provider(RoomModule_ProvideBatchDAOFactory.create(roomModuleParam));
    this.provideSessionDAOProvider = DoubleCheck.provider(RoomModule_ProvideSessionDAOFactory.create(roomModuleParam));
    this.provideSessionResultDAOProvider = DoubleCheck.provider(RoomModule_ProvideSessionResultDAOFactory.create(roomModuleParam));
    this.provideSessionDetailsDAOProvider = DoubleCheck.provider(RoomModule_ProvideSessionDetailsDAOFactory.create(roomModuleParam));
    this.provideDeviceDaoProvider = DoubleCheck.provider(RoomModule_ProvideDeviceDaoFactory.create(roomModuleParam));
    this.provideUBJoinDoaProvider = DoubleCheck.provider(RoomModule_ProvideUBJoinDoaFactory.create(roomModuleParam));
    this.provideBatchDatesDaoProvider = DoubleCheck.provider(RoomModule_ProvideBatchDatesDaoFactory.create(roomModuleParam));
    this.provideTrainerDaoProvider = DoubleCheck.provider(RoomModule_ProvideTrainerDaoFactory.create(roomModuleParam));
    this.provideTBJoinDaoProvider = DoubleCheck.provider(RoomModule_ProvideTBJoinDaoFactory.create(roomModuleParam));
    this.provideProgramDaoProvider = DoubleCheck.provider(RoomModule_ProvideProgramDaoFactory.create(roomModuleParam));
    this.provideProgramdetailDaoProvider = DoubleCheck.provider(RoomModule_ProvideProgramdetailDaoFactory.create(roomModuleParam));
    this.provideClanSessionDaoProvider = DoubleCheck.provider(RoomModule_ProvideClanSessionDaoFactory.create(roomModuleParam));
    this.provideSubscriptionsDaoProvider = DoubleCheck.provider(RoomModule_ProvideSubscriptionsDaoFactory.create(roomModuleParam));
  }

  /**
   * Each public inject method discards the instance returned by its private helper. The helpers
   * mutate the passed object in place, and the return value exists only for chaining.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * A CreateBatchActivity goes to its own helper and not to injectBaseActivity, because it must
   * receive both the BaseActivity fields and its subclass field.
   */
  @Override
  public void inject(CreateBatchActivity createBatchActivity) {
    injectCreateBatchActivity(createBatchActivity);
  }

  /**
   * Overloads are chosen at compile time by the static type of the argument. Passing a
   * SignInFragment through a variable typed as a supertype with no matching overload would not
   * reach this method.
   */
  @Override
  public void inject(SignInFragment signInFragment) {
    injectSignInFragment(signInFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  @Override
  public void inject(BatchListFragment batchListFragment) {
    injectBatchListFragment(batchListFragment);
  }

  @Override
  public void inject(UserListFragment userListFragment) {
    injectUserListFragment(userListFragment);
  }

  @Override
  public void inject(SessionLogFragment sessionLogFragment) {
    injectSessionLogFragment(sessionLogFragment);
  }

  @Override
  public void inject(AddUserFragment addUserFragment) {
    injectAddUserFragment(addUserFragment);
  }

  @Override
  public void inject(SessionResultFragment sessionResultFragment) {
    injectSessionResultFragment(sessionResultFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(ScanFragment scanFragment) {
    injectScanFragment(scanFragment);
  }

  /**
   * GridFragment only needs context and preferences. Its data access goes through the separately
   * injected GridViewModel.
   */
  @Override
  public void inject(GridFragment gridFragment) {
    injectGridFragment(gridFragment);
  }

  @Override
  public void inject(ScanMqttFragment scanMqttFragment) {
    injectScanMqttFragment(scanMqttFragment);
  }

  @Override
  public void inject(ClubDetailsFragment clubDetailsFragment) {
    injectClubDetailsFragment(clubDetailsFragment);
  }

  @Override
  public void inject(ProgramFragment programFragment) {
    injectProgramFragment(programFragment);
  }

  @Override
  public void inject(ProgramDetailFragment programDetailFragment) {
    injectProgramDetailFragment(programDetailFragment);
  }

  @Override
  public void inject(CreateBatchStep1Fragment createBatchStep1Fragment) {
    injectCreateBatchStep1Fragment(createBatchStep1Fragment);
  }

  @Override
  public void inject(CreateBatchStep2Fragment createBatchStep2Fragment) {
    injectCreateBatchStep2Fragment(createBatchStep2Fragment);
  }

  @Override
  public void inject(CreateBatchStep3Fragment createBatchStep3Fragment) {
    injectCreateBatchStep3Fragment(createBatchStep3Fragment);
  }

  @Override
  public void inject(AddTrainerFragment addTrainerFragment) {
    injectAddTrainerFragment(addTrainerFragment);
  }

  @Override
  public void inject(TrainerListFragment trainerListFragment) {
    injectTrainerListFragment(trainerListFragment);
  }

  @Override
  public void inject(FCMSignInFragment fcmSignInFragment) {
    injectFCMSignInFragment(fcmSignInFragment);
  }

  @Override
  public void inject(MqttSetUpDialog mqttSetUpDialog) {
    injectMqttSetUpDialog(mqttSetUpDialog);
  }

  @Override
  public void inject(BackupOptionsDialog backupOptionsDialog) {
    injectBackupOptionsDialog(backupOptionsDialog);
  }

  @Override
  public void inject(RestoreBackupDialog restoreBackupDialog) {
    injectRestoreBackupDialog(restoreBackupDialog);
  }

  @Override
  public void inject(ClubDetailsDialog clubDetailsDialog) {
    injectClubDetailsDialog(clubDetailsDialog);
  }

  /**
   * View models are injected through the same component as the screens, so a view model and its
   * screen share the same cached DAO and preferences instances.
   */
  @Override
  public void inject(CreateBatchViewModel createBatchViewModel) {
    injectCreateBatchViewModel(createBatchViewModel);
  }

  @Override
  public void inject(GridViewModel gridViewModel) {
    injectGridViewModel(gridViewModel);
  }

  @Override
  public void inject(ProgramViewModel programViewModel) {
    injectProgramViewModel(programViewModel);
  }

  @Override
  public void inject(SessionViewModel sessionViewModel) {
    injectSessionViewModel(sessionViewModel);
  }

  @Override
  public void inject(BatchViewModel batchViewModel) {
    injectBatchViewModel(batchViewModel);
  }

  @Override
  public void inject(AnalyticsViewModel analyticsViewModel) {
    injectAnalyticsViewModel(analyticsViewModel);
  }

  @Override
  public void inject(ResultBarChartViewModel resultBarChartViewModel) {
    injectResultBarChartViewModel(resultBarChartViewModel);
  }

  @Override
  public void inject(LiveRankingViewModel liveRankingViewModel) {
    injectLiveRankingViewModel(liveRankingViewModel);
  }

  @Override
  public void inject(SubscriptionsViewModel subscriptionsViewModel) {
    injectSubscriptionsViewModel(subscriptionsViewModel);
  }

  @Override
  public void inject(UserRepo userRepo) {
    injectUserRepo(userRepo);
  }

  /**
   * The scan service receives the same cached DAOs as the UI, so records written by the service
   * are written through the same DAO instances the screens read.
   */
  @Override
  public void inject(GridScanService gridScanService) {
    injectGridScanService(gridScanService);
  }

  /**
   * The worker overloads below each forward to a helper that fills only the fields that worker
   * declares for injection.
   */
  @Override
  public void inject(AddBulkUsersWorker addBulkUsersWorker) {
    injectAddBulkUsersWorker(addBulkUsersWorker);
  }

  @Override
  public void inject(AddUserApiWorker addUserApiWorker) {
    injectAddUserApiWorker(addUserApiWorker);
  }

  @Override
  public void inject(UploadSessionWorker uploadSessionWorker) {
    injectUploadSessionWorker(uploadSessionWorker);
  }

  @Override
  public void inject(DownloadDBWorker downloadDBWorker) {
    injectDownloadDBWorker(downloadDBWorker);
  }

  @Override
  public void inject(CreateBatchApiWorker createBatchApiWorker) {
    injectCreateBatchApiWorker(createBatchApiWorker);
  }

  @Override
  public void inject(DeleteBatchApiWorker deleteBatchApiWorker) {
    injectDeleteBatchApiWorker(deleteBatchApiWorker);
  }

  @Override
  public void inject(GetAllBatchesApiWorker getAllBatchesApiWorker) {
    injectGetAllBatchesApiWorker(getAllBatchesApiWorker);
  }

  @Override
  public void inject(ToggleUserInBatchWorker toggleUserInBatchWorker) {
    injectToggleUserInBatchWorker(toggleUserInBatchWorker);
  }

  @Override
  public void inject(GetAllProfilesApiWorker getAllProfilesApiWorker) {
    injectGetAllProfilesApiWorker(getAllProfilesApiWorker);
  }

  @Override
  public void inject(ToggleDeviceApiWorker toggleDeviceApiWorker) {
    injectToggleDeviceApiWorker(toggleDeviceApiWorker);
  }

  @Override
  public void inject(AddTrainerApiWorker addTrainerApiWorker) {
    injectAddTrainerApiWorker(addTrainerApiWorker);
  }

  @Override
  public void inject(DeleteSessionApiWorker deleteSessionApiWorker) {
    injectDeleteSessionApiWorker(deleteSessionApiWorker);
  }

  @Override
  public void inject(GetAllSessionsApiWorker getAllSessionsApiWorker) {
    injectGetAllSessionsApiWorker(getAllSessionsApiWorker);
  }

  @Override
  public void inject(GetAllUsersOnlyApiWorker getAllUsersOnlyApiWorker) {
    injectGetAllUsersOnlyApiWorker(getAllUsersOnlyApiWorker);
  }

  @Override
  public void inject(ToggleEmailApiWorker toggleEmailApiWorker) {
    injectToggleEmailApiWorker(toggleEmailApiWorker);
  }

  @Override
  public void inject(CreateBackupApiWorker createBackupApiWorker) {
    injectCreateBackupApiWorker(createBackupApiWorker);
  }

  @Override
  public void inject(AddOwnerApiWorker addOwnerApiWorker) {
    injectAddOwnerApiWorker(addOwnerApiWorker);
  }

  @Override
  public void inject(DownloadHRListWorker downloadHRListWorker) {
    injectDownloadHRListWorker(downloadHRListWorker);
  }

  @Override
  public void inject(DownloadImageWorker downloadImageWorker) {
    injectDownloadImageWorker(downloadImageWorker);
  }

  @Override
  public void inject(UploadImageWorker uploadImageWorker) {
    injectUploadImageWorker(uploadImageWorker);
  }

  @Override
  public void inject(ChangeMacAddressWorker changeMacAddressWorker) {
    injectChangeMacAddressWorker(changeMacAddressWorker);
  }

  @Override
  public void inject(UploadBatchUsersWorker uploadBatchUsersWorker) {
    injectUploadBatchUsersWorker(uploadBatchUsersWorker);
  }

  @Override
  public void inject(CalculateHrScoreWorker calculateHrScoreWorker) {
    injectCalculateHrScoreWorker(calculateHrScoreWorker);
  }

  @Override
  public void inject(CRUDProgramWorker cRUDProgramWorker) {
    injectCRUDProgramWorker(cRUDProgramWorker);
  }

  @Override
  public void inject(DownloadProgramWorker downloadProgramWorker) {
    injectDownloadProgramWorker(downloadProgramWorker);
  }

  @Override
  public void inject(UpdateUserAge updateUserAge) {
    injectUpdateUserAge(updateUserAge);
  }

  @Override
  public void inject(ToggleInviteWorker toggleInviteWorker) {
    injectToggleInviteWorker(toggleInviteWorker);
  }

  @Override
  public void inject(MergedBatchFragment mergedBatchFragment) {
    injectMergedBatchFragment(mergedBatchFragment);
  }

  @Override
  public void inject(UpdateAllBatchesWorker updateAllBatchesWorker) {
    injectUpdateAllBatchesWorker(updateAllBatchesWorker);
  }

  @Override
  public void inject(GetInvitesForDateWorker getInvitesForDateWorker) {
    injectGetInvitesForDateWorker(getInvitesForDateWorker);
  }

  @Override
  public void inject(NotifyAllBatchesWorker notifyAllBatchesWorker) {
    injectNotifyAllBatchesWorker(notifyAllBatchesWorker);
  }

  @Override
  public void inject(NotifyWorker notifyWorker) {
    injectNotifyWorker(notifyWorker);
  }

  @Override
  public void inject(NotifySessionStartedWorker notifySessionStartedWorker) {
    injectNotifySessionStartedWorker(notifySessionStartedWorker);
  }

  /**
   * The body is empty, so calling this leaves the fragment unchanged. The AppComponent interface
   * still requires it.
   */
  @Override
  public void inject(ProgramListFragment programListFragment) {
    // No injection sites
  }

  @Override
  public void inject(CreateBatchStep0Fragment createBatchStep0Fragment) {
    injectCreateBatchStep0Fragment(createBatchStep0Fragment);
  }

  @Override
  public void inject(ResultBarChartFragment resultBarChartFragment) {
    injectResultBarChartFragment(resultBarChartFragment);
  }

  @Override
  public void inject(GridListResultFragment gridListResultFragment) {
    injectGridListResultFragment(gridListResultFragment);
  }

  /**
   * As with ProgramListFragment, the call is accepted and changes nothing on the fragment.
   */
  @Override
  public void inject(SessionFilterFragment sessionFilterFragment) {
    // No injection sites
  }

  @Override
  public void inject(SettingsViewModel settingsViewModel) {
    injectSettingsViewModel(settingsViewModel);
  }

  @Override
  public void inject(BuySubscriptionViewModel buySubscriptionViewModel) {
    injectBuySubscriptionViewModel(buySubscriptionViewModel);
  }

  /**
   * Implements the interface method with an empty body, so the dialog keeps whatever values it set
   * itself.
   */
  @Override
  public void inject(AddTrainerDialog addTrainerDialog) {
    // No injection sites
  }

  /**
   * Also a no-op kept to satisfy AppComponent.
   */
  @Override
  public void inject(BatchTypeDialog batchTypeDialog) {
    // No injection sites
  }

  /**
   * Sets 13 fields in order: a context fetched fresh from AppModule, the cached preferences, the
   * database helper, nine cached DAOs, and an ApiInterface built anew. It does not touch the
   * TBJoin, program, program-detail, clan-session or subscription DAOs, so BaseActivity code that
   * needs them has to get them some other way.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    BaseActivity_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    BaseActivity_MembersInjector.injectRoom(instance, provideRoomDBHelperProvider.get());
    BaseActivity_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    BaseActivity_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    BaseActivity_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    BaseActivity_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    BaseActivity_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    BaseActivity_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    BaseActivity_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * Repeats every BaseActivity injector call, because the superclass fields also belong to this
   * subclass, then sets CreateBatchActivity's own batchesDAO. Both batchesDAO writes take
   * provideBatchDAOProvider.get(), so, for example, the superclass field and the subclass field
   * end up pointing at the same cached DAO object.
   */
  private CreateBatchActivity injectCreateBatchActivity(CreateBatchActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    BaseActivity_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    BaseActivity_MembersInjector.injectRoom(instance, provideRoomDBHelperProvider.get());
    BaseActivity_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    BaseActivity_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    BaseActivity_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    BaseActivity_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    BaseActivity_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    BaseActivity_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    BaseActivity_MembersInjector.injectApiInterface(instance, getApiInterface());
    // Runs after the superclass injections. That order holds only because each value comes from a
    // cached provider, and a later write to a field of the same name does not change the
    // superclass field.
    CreateBatchActivity_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    return instance;
  }

  /**
   * Context comes uncached from AppModule, preferences and the device DAO from cached providers,
   * and the API interface from a freshly built Retrofit chain.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    SignInFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    SignInFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    SignInFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    SignInFragment_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    return instance;
  }

  /**
   * Only context and preferences are set. No API or DAO field is filled here.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    SignUpFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    SignUpFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Takes five DAOs, including TBJoinDao, which BaseActivity does not get, and also receives the
   * shared preferences.
   */
  private BatchListFragment injectBatchListFragment(BatchListFragment instance) {
    BatchListFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    BatchListFragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    BatchListFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    BatchListFragment_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    BatchListFragment_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    BatchListFragment_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    BatchListFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Needs users, the user-batch join and batches, all from the same cached providers the rest of
   * the app uses.
   */
  private UserListFragment injectUserListFragment(UserListFragment instance) {
    UserListFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    UserListFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    UserListFragment_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    UserListFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    return instance;
  }

  /**
   * No context is injected here, unlike most fragments in this component.
   */
  private SessionLogFragment injectSessionLogFragment(SessionLogFragment instance) {
    SessionLogFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    SessionLogFragment_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    SessionLogFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    SessionLogFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    SessionLogFragment_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    return instance;
  }

  /**
   * Sets eight fields. The trainer and TBJoin DAOs come from the same cached providers that
   * AddTrainerFragment uses.
   */
  private AddUserFragment injectAddUserFragment(AddUserFragment instance) {
    AddUserFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    AddUserFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    AddUserFragment_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    AddUserFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    AddUserFragment_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    AddUserFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    AddUserFragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    AddUserFragment_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    return instance;
  }

  /**
   * Gets the widest fragment set outside the activities: context, six DAOs, ApiInterface and
   * preferences. Each injection builds a new ApiInterface chain.
   */
  private SessionResultFragment injectSessionResultFragment(SessionResultFragment instance) {
    SessionResultFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    SessionResultFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    SessionResultFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    SessionResultFragment_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    SessionResultFragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    SessionResultFragment_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    SessionResultFragment_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    SessionResultFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    SessionResultFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Besides BaseActivity and CreateBatchActivity, this is the only recipient of RoomDBHelper, so
   * it is the only fragment given the helper object itself instead of single DAOs.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    SettingsFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    SettingsFragment_MembersInjector.injectRoomDBHelper(instance, provideRoomDBHelperProvider.get());
    return instance;
  }

  /**
   * Device, user and user-batch join DAOs plus context. No preferences or API interface are set.
   */
  private ScanFragment injectScanFragment(ScanFragment instance) {
    ScanFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    ScanFragment_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    ScanFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    ScanFragment_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    return instance;
  }

  private GridFragment injectGridFragment(GridFragment instance) {
    GridFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    GridFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Gets preferences and the device DAO but, unlike ScanFragment, no user DAOs.
   */
  private ScanMqttFragment injectScanMqttFragment(ScanMqttFragment instance) {
    ScanMqttFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    ScanMqttFragment_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    ScanMqttFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * No context is injected, although the fragment receives four data sources.
   */
  private ClubDetailsFragment injectClubDetailsFragment(ClubDetailsFragment instance) {
    ClubDetailsFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    ClubDetailsFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    ClubDetailsFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    ClubDetailsFragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    return instance;
  }

  /**
   * Uses only the two program DAOs, which are also shared with ProgramViewModel and the program
   * workers.
   */
  private ProgramFragment injectProgramFragment(ProgramFragment instance) {
    ProgramFragment_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    ProgramFragment_MembersInjector.injectProgramDetailDao(instance, provideProgramdetailDaoProvider.get());
    return instance;
  }

  /**
   * Gets the program DAO but not the program-detail DAO that ProgramFragment receives.
   */
  private ProgramDetailFragment injectProgramDetailFragment(ProgramDetailFragment instance) {
    ProgramDetailFragment_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    return instance;
  }

  /**
   * The preferences are written through an injector named SpfUser, but the value is the same
   * cached provideSpfAppProvider instance every SpfApp field gets.
   */
  private CreateBatchStep1Fragment injectCreateBatchStep1Fragment(CreateBatchStep1Fragment instance) {
    CreateBatchStep1Fragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    CreateBatchStep1Fragment_MembersInjector.injectSpfUser(instance, provideSpfAppProvider.get());
    CreateBatchStep1Fragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    CreateBatchStep1Fragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    CreateBatchStep1Fragment_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    CreateBatchStep1Fragment_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    CreateBatchStep1Fragment_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    CreateBatchStep1Fragment_MembersInjector.injectProgramDetailDao(instance, provideProgramdetailDaoProvider.get());
    return instance;
  }

  /**
   * Step two of batch creation sees only batches and batch dates.
   */
  private CreateBatchStep2Fragment injectCreateBatchStep2Fragment(CreateBatchStep2Fragment instance) {
    CreateBatchStep2Fragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    CreateBatchStep2Fragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    CreateBatchStep2Fragment_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    return instance;
  }

  /**
   * Same two DAOs as step two, but with no context.
   */
  private CreateBatchStep3Fragment injectCreateBatchStep3Fragment(CreateBatchStep3Fragment instance) {
    CreateBatchStep3Fragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    CreateBatchStep3Fragment_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    return instance;
  }

  /**
   * Shares the trainer and TBJoin DAO instances with AddUserFragment and the trainer workers, so a
   * trainer added here is visible to them through the same DAO objects.
   */
  private AddTrainerFragment injectAddTrainerFragment(AddTrainerFragment instance) {
    AddTrainerFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    AddTrainerFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    AddTrainerFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    AddTrainerFragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    AddTrainerFragment_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    return instance;
  }

  /**
   * Needs only the trainer DAO and a context.
   */
  private TrainerListFragment injectTrainerListFragment(TrainerListFragment instance) {
    TrainerListFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    TrainerListFragment_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    return instance;
  }

  /**
   * Preferences and a fresh ApiInterface. No DAO is set.
   */
  private FCMSignInFragment injectFCMSignInFragment(FCMSignInFragment instance) {
    FCMSignInFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    FCMSignInFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * The four dialog helpers from here on each set only the shared preferences.
   */
  private MqttSetUpDialog injectMqttSetUpDialog(MqttSetUpDialog instance) {
    MqttSetUpDialog_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  private BackupOptionsDialog injectBackupOptionsDialog(BackupOptionsDialog instance) {
    BackupOptionsDialog_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  private RestoreBackupDialog injectRestoreBackupDialog(RestoreBackupDialog instance) {
    RestoreBackupDialog_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  private ClubDetailsDialog injectClubDetailsDialog(ClubDetailsDialog instance) {
    ClubDetailsDialog_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * The create-batch view model gets only preferences. Its DAO work therefore happens elsewhere,
   * for example in the CreateBatchStep fragments, which receive the batch DAOs directly.
   */
  private CreateBatchViewModel injectCreateBatchViewModel(CreateBatchViewModel instance) {
    CreateBatchViewModel_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Sets ten fields. It is the only view model that gets all three session DAOs together with both
   * program DAOs and the API interface.
   */
  private GridViewModel injectGridViewModel(GridViewModel instance) {
    GridViewModel_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    GridViewModel_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    GridViewModel_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    GridViewModel_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    GridViewModel_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    GridViewModel_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    GridViewModel_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    GridViewModel_MembersInjector.injectApiInterface(instance, getApiInterface());
    GridViewModel_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    GridViewModel_MembersInjector.injectProgramDetailDao(instance, provideProgramdetailDaoProvider.get());
    return instance;
  }

  /**
   * Takes the same two program DAOs as ProgramFragment.
   */
  private ProgramViewModel injectProgramViewModel(ProgramViewModel instance) {
    ProgramViewModel_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    ProgramViewModel_MembersInjector.injectProgramDetailDao(instance, provideProgramdetailDaoProvider.get());
    return instance;
  }

  /**
   * Reads batches, sessions and session results. No preferences or API interface are set.
   */
  private SessionViewModel injectSessionViewModel(SessionViewModel instance) {
    SessionViewModel_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    SessionViewModel_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    SessionViewModel_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    return instance;
  }

  /**
   * Combines preferences, five DAOs and a fresh ApiInterface.
   */
  private BatchViewModel injectBatchViewModel(BatchViewModel instance) {
    BatchViewModel_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    BatchViewModel_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    BatchViewModel_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    BatchViewModel_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    BatchViewModel_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    BatchViewModel_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    BatchViewModel_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * Reads user, session and session-result DAOs only.
   */
  private AnalyticsViewModel injectAnalyticsViewModel(AnalyticsViewModel instance) {
    AnalyticsViewModel_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    AnalyticsViewModel_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    AnalyticsViewModel_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    return instance;
  }

  /**
   * All three session DAOs plus the user DAO. No API access.
   */
  private ResultBarChartViewModel injectResultBarChartViewModel(ResultBarChartViewModel instance) {
    ResultBarChartViewModel_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    ResultBarChartViewModel_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    ResultBarChartViewModel_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    ResultBarChartViewModel_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * The API interface goes through an injector named ClubApiInterface, but the value is the same
   * getApiInterface() chain every other ApiInterface field uses. It is also the only class that
   * reads provideClanSessionDaoProvider.
   */
  private LiveRankingViewModel injectLiveRankingViewModel(LiveRankingViewModel instance) {
    LiveRankingViewModel_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    LiveRankingViewModel_MembersInjector.injectClubApiInterface(instance, getApiInterface());
    LiveRankingViewModel_MembersInjector.injectClanSessionDao(instance, provideClanSessionDaoProvider.get());
    LiveRankingViewModel_MembersInjector.injectUserDao(instance, provideUserDAOProvider.get());
    LiveRankingViewModel_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    LiveRankingViewModel_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    LiveRankingViewModel_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    LiveRankingViewModel_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    return instance;
  }

  /**
   * The only reader of the subscriptions DAO provider. It also gets preferences and a fresh
   * ApiInterface.
   */
  private SubscriptionsViewModel injectSubscriptionsViewModel(SubscriptionsViewModel instance) {
    SubscriptionsViewModel_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    SubscriptionsViewModel_MembersInjector.injectSubscriptionDao(instance, provideSubscriptionsDaoProvider.get());
    SubscriptionsViewModel_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * A repository injected through the same component, so its user and trainer DAOs are the cached
   * instances the UI holds.
   */
  private UserRepo injectUserRepo(UserRepo instance) {
    UserRepo_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    UserRepo_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    UserRepo_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * No context or API interface is set. The service works on the same cached DAOs and preferences
   * as the rest of the app.
   */
  private GridScanService injectGridScanService(GridScanService instance) {
    GridScanService_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    GridScanService_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    GridScanService_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    GridScanService_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    GridScanService_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * The bulk user worker takes user and trainer DAOs and no API interface.
   */
  private AddBulkUsersWorker injectAddBulkUsersWorker(AddBulkUsersWorker instance) {
    AddBulkUsersWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    AddBulkUsersWorker_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    return instance;
  }

  /**
   * Each worker instance is injected separately, so every run that injects builds a new
   * ApiInterface chain while reusing the cached DAOs.
   */
  private AddUserApiWorker injectAddUserApiWorker(AddUserApiWorker instance) {
    AddUserApiWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    AddUserApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    AddUserApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Sets eight fields. For example, a single run triggers one getApiInterface() chain and seven
   * cached provider reads.
   */
  private UploadSessionWorker injectUploadSessionWorker(UploadSessionWorker instance) {
    UploadSessionWorker_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    UploadSessionWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    UploadSessionWorker_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    UploadSessionWorker_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    UploadSessionWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    UploadSessionWorker_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    UploadSessionWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    UploadSessionWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Only the user DAO is injected.
   */
  private DownloadDBWorker injectDownloadDBWorker(DownloadDBWorker instance) {
    DownloadDBWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * Preferences, API interface and three DAOs, with batch dates alongside batches.
   */
  private CreateBatchApiWorker injectCreateBatchApiWorker(CreateBatchApiWorker instance) {
    CreateBatchApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    CreateBatchApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    CreateBatchApiWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    CreateBatchApiWorker_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    CreateBatchApiWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * Preferences go through an injector named SpfUser from the shared provider. No DAO is injected.
   */
  private DeleteBatchApiWorker injectDeleteBatchApiWorker(DeleteBatchApiWorker instance) {
    DeleteBatchApiWorker_MembersInjector.injectSpfUser(instance, provideSpfAppProvider.get());
    DeleteBatchApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * Sets seven fields. Batch, device, user-batch join, user and batch-date DAOs all come from
   * cached providers.
   */
  private GetAllBatchesApiWorker injectGetAllBatchesApiWorker(GetAllBatchesApiWorker instance) {
    GetAllBatchesApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    GetAllBatchesApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    GetAllBatchesApiWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    GetAllBatchesApiWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    GetAllBatchesApiWorker_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    GetAllBatchesApiWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    GetAllBatchesApiWorker_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    return instance;
  }

  /**
   * Preferences, API interface and three DAOs: device, user-batch join and batches.
   */
  private ToggleUserInBatchWorker injectToggleUserInBatchWorker(ToggleUserInBatchWorker instance) {
    ToggleUserInBatchWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    ToggleUserInBatchWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    ToggleUserInBatchWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    ToggleUserInBatchWorker_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    ToggleUserInBatchWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    return instance;
  }

  /**
   * The injector name SfpApp is used as it stands. It still receives provideSpfAppProvider's
   * cached instance.
   */
  private GetAllProfilesApiWorker injectGetAllProfilesApiWorker(GetAllProfilesApiWorker instance) {
    GetAllProfilesApiWorker_MembersInjector.injectSfpApp(instance, provideSpfAppProvider.get());
    GetAllProfilesApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    GetAllProfilesApiWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    GetAllProfilesApiWorker_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    GetAllProfilesApiWorker_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    GetAllProfilesApiWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    return instance;
  }

  /**
   * API interface, preferences and device DAO.
   */
  private ToggleDeviceApiWorker injectToggleDeviceApiWorker(ToggleDeviceApiWorker instance) {
    ToggleDeviceApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    ToggleDeviceApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    ToggleDeviceApiWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    return instance;
  }

  /**
   * Trainer and TBJoin DAOs plus preferences and API interface.
   */
  private AddTrainerApiWorker injectAddTrainerApiWorker(AddTrainerApiWorker instance) {
    AddTrainerApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    AddTrainerApiWorker_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    AddTrainerApiWorker_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    AddTrainerApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Only the session-result DAO among the data sources, next to preferences and the API interface.
   */
  private DeleteSessionApiWorker injectDeleteSessionApiWorker(DeleteSessionApiWorker instance) {
    DeleteSessionApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    DeleteSessionApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    DeleteSessionApiWorker_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    return instance;
  }

  /**
   * Session, batch and session-result DAOs alongside preferences and the API interface.
   */
  private GetAllSessionsApiWorker injectGetAllSessionsApiWorker(GetAllSessionsApiWorker instance) {
    GetAllSessionsApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    GetAllSessionsApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    GetAllSessionsApiWorker_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    GetAllSessionsApiWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    GetAllSessionsApiWorker_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    return instance;
  }

  /**
   * Sets the same six fields, through the same injector names including SfpApp, as
   * GetAllProfilesApiWorker.
   */
  private GetAllUsersOnlyApiWorker injectGetAllUsersOnlyApiWorker(GetAllUsersOnlyApiWorker instance) {
    GetAllUsersOnlyApiWorker_MembersInjector.injectSfpApp(instance, provideSpfAppProvider.get());
    GetAllUsersOnlyApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    GetAllUsersOnlyApiWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    GetAllUsersOnlyApiWorker_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    GetAllUsersOnlyApiWorker_MembersInjector.injectTbJoinDao(instance, provideTBJoinDaoProvider.get());
    GetAllUsersOnlyApiWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    return instance;
  }

  /**
   * Preferences and API interface only.
   */
  private ToggleEmailApiWorker injectToggleEmailApiWorker(ToggleEmailApiWorker instance) {
    ToggleEmailApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    ToggleEmailApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * Five DAOs and preferences, but no ApiInterface is injected.
   */
  private CreateBackupApiWorker injectCreateBackupApiWorker(CreateBackupApiWorker instance) {
    CreateBackupApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    CreateBackupApiWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    CreateBackupApiWorker_MembersInjector.injectTrainerDao(instance, provideTrainerDaoProvider.get());
    CreateBackupApiWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    CreateBackupApiWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    CreateBackupApiWorker_MembersInjector.injectSessionDAO(instance, provideSessionDAOProvider.get());
    return instance;
  }

  /**
   * Preferences and API interface only.
   */
  private AddOwnerApiWorker injectAddOwnerApiWorker(AddOwnerApiWorker instance) {
    AddOwnerApiWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    AddOwnerApiWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * API interface plus the session-details DAO.
   */
  private DownloadHRListWorker injectDownloadHRListWorker(DownloadHRListWorker instance) {
    DownloadHRListWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    DownloadHRListWorker_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    return instance;
  }

  /**
   * Only the user DAO. No API interface is injected here.
   */
  private DownloadImageWorker injectDownloadImageWorker(DownloadImageWorker instance) {
    DownloadImageWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * API interface and user DAO.
   */
  private UploadImageWorker injectUploadImageWorker(UploadImageWorker instance) {
    UploadImageWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    UploadImageWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * Five DAOs and no network or preferences field. The values come from the same cached providers
   * the scan screens use.
   */
  private ChangeMacAddressWorker injectChangeMacAddressWorker(ChangeMacAddressWorker instance) {
    ChangeMacAddressWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    ChangeMacAddressWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    ChangeMacAddressWorker_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    ChangeMacAddressWorker_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    ChangeMacAddressWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    return instance;
  }

  /**
   * Preferences, batch and user-batch join DAOs, API interface and device DAO.
   */
  private UploadBatchUsersWorker injectUploadBatchUsersWorker(UploadBatchUsersWorker instance) {
    UploadBatchUsersWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    UploadBatchUsersWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    UploadBatchUsersWorker_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    UploadBatchUsersWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    UploadBatchUsersWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    return instance;
  }

  /**
   * Only local DAOs: user, session result and session details.
   */
  private CalculateHrScoreWorker injectCalculateHrScoreWorker(CalculateHrScoreWorker instance) {
    CalculateHrScoreWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    CalculateHrScoreWorker_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    CalculateHrScoreWorker_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    return instance;
  }

  /**
   * Sets the same four values as DownloadProgramWorker, in a different order. The order does not
   * matter because each call writes an independent field.
   */
  private CRUDProgramWorker injectCRUDProgramWorker(CRUDProgramWorker instance) {
    CRUDProgramWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    CRUDProgramWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    CRUDProgramWorker_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    CRUDProgramWorker_MembersInjector.injectProgramDetailDao(instance, provideProgramdetailDaoProvider.get());
    return instance;
  }

  private DownloadProgramWorker injectDownloadProgramWorker(DownloadProgramWorker instance) {
    DownloadProgramWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    DownloadProgramWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    DownloadProgramWorker_MembersInjector.injectProgramDao(instance, provideProgramDaoProvider.get());
    DownloadProgramWorker_MembersInjector.injectProgramDetailDao(instance, provideProgramdetailDaoProvider.get());
    return instance;
  }

  /**
   * Only the user DAO.
   */
  private UpdateUserAge injectUpdateUserAge(UpdateUserAge instance) {
    UpdateUserAge_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * Preferences, batches, API interface and device DAO.
   */
  private ToggleInviteWorker injectToggleInviteWorker(ToggleInviteWorker instance) {
    ToggleInviteWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    ToggleInviteWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    ToggleInviteWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    ToggleInviteWorker_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    return instance;
  }

  /**
   * Sets nine fields, including a context fetched fresh from AppModule and a new ApiInterface
   * chain. All DAOs are the shared cached instances.
   */
  private MergedBatchFragment injectMergedBatchFragment(MergedBatchFragment instance) {
    MergedBatchFragment_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    MergedBatchFragment_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    MergedBatchFragment_MembersInjector.injectDeviceDao(instance, provideDeviceDaoProvider.get());
    MergedBatchFragment_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    MergedBatchFragment_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    MergedBatchFragment_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    MergedBatchFragment_MembersInjector.injectSessionResultDAO(instance, provideSessionResultDAOProvider.get());
    MergedBatchFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    MergedBatchFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * Only the batch DAO.
   */
  private UpdateAllBatchesWorker injectUpdateAllBatchesWorker(UpdateAllBatchesWorker instance) {
    UpdateAllBatchesWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    return instance;
  }

  /**
   * Preferences, API interface, batches and the user-batch join.
   */
  private GetInvitesForDateWorker injectGetInvitesForDateWorker(GetInvitesForDateWorker instance) {
    GetInvitesForDateWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    GetInvitesForDateWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    GetInvitesForDateWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    GetInvitesForDateWorker_MembersInjector.injectUbJoinDao(instance, provideUBJoinDoaProvider.get());
    return instance;
  }

  /**
   * Batch and batch-date DAOs only. No API interface is injected.
   */
  private NotifyAllBatchesWorker injectNotifyAllBatchesWorker(NotifyAllBatchesWorker instance) {
    NotifyAllBatchesWorker_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    NotifyAllBatchesWorker_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    return instance;
  }

  /**
   * API interface, preferences and user DAO.
   */
  private NotifyWorker injectNotifyWorker(NotifyWorker instance) {
    NotifyWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    NotifyWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    NotifyWorker_MembersInjector.injectUserDAO(instance, provideUserDAOProvider.get());
    return instance;
  }

  /**
   * Preferences, batch dates and API interface.
   */
  private NotifySessionStartedWorker injectNotifySessionStartedWorker(
      NotifySessionStartedWorker instance) {
    NotifySessionStartedWorker_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    NotifySessionStartedWorker_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    NotifySessionStartedWorker_MembersInjector.injectApiInterface(instance, getApiInterface());
    return instance;
  }

  /**
   * The first create-batch step gets only preferences, unlike steps one to three, which also
   * receive DAOs.
   */
  private CreateBatchStep0Fragment injectCreateBatchStep0Fragment(CreateBatchStep0Fragment instance) {
    CreateBatchStep0Fragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * API interface and session-details DAO. No preferences.
   */
  private ResultBarChartFragment injectResultBarChartFragment(ResultBarChartFragment instance) {
    ResultBarChartFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    ResultBarChartFragment_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    return instance;
  }

  /**
   * Same as ResultBarChartFragment plus preferences.
   */
  private GridListResultFragment injectGridListResultFragment(GridListResultFragment instance) {
    GridListResultFragment_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    GridListResultFragment_MembersInjector.injectApiInterface(instance, getApiInterface());
    GridListResultFragment_MembersInjector.injectSessionDetailsDAO(instance, provideSessionDetailsDAOProvider.get());
    return instance;
  }

  /**
   * Preferences are injected under the SpfUser name from the shared provider, next to the batch
   * and batch-date DAOs.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    SettingsViewModel_MembersInjector.injectSpfUser(instance, provideSpfAppProvider.get());
    SettingsViewModel_MembersInjector.injectBatchesDAO(instance, provideBatchDAOProvider.get());
    SettingsViewModel_MembersInjector.injectBatchDatesDao(instance, provideBatchDatesDaoProvider.get());
    return instance;
  }

  /**
   * The only consumer of getApiRazorPay(). Each injection builds a new client and the named
   * Retrofit through that path, then sets the preferences.
   */
  private BuySubscriptionViewModel injectBuySubscriptionViewModel(BuySubscriptionViewModel instance) {
    BuySubscriptionViewModel_MembersInjector.injectApiRazorPay(instance, getApiRazorPay());
    BuySubscriptionViewModel_MembersInjector.injectSpfApp(instance, provideSpfAppProvider.get());
    return instance;
  }

  /**
   * Collects modules before construction. It can only be obtained from
   * DaggerAppComponent.builder(), because its constructor is private.
   */
  public static final class Builder {
    /**
     * Every field stays null until its setter is called. build() checks the required ones.
     */
    private AppModule appModule;

    private RoomModule roomModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null argument, so a null module is
     * never stored. Calling a setter twice keeps the second module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Fails with IllegalStateException if appModule or roomModule was never set. A missing
     * Retrofit module is filled in below instead of failing.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      // The default module is stored on the builder, so calling build() twice on one builder
      // reuses that module object. Each build() still returns a new component with its own
      // DoubleCheck providers, so cached DAOs and preferences are never shared between two
      // components built here.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerAppComponent(appModule, roomModule, retrofitModule);
    }
  }
}
