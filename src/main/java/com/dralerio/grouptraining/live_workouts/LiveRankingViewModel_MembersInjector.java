/*
 * Sets the eight @Inject fields of a LiveRankingViewModel from one Provider each. The constructor
 * or create stores the providers; injectMembers calls get() on each in a fixed order and passes
 * the value to a static helper that assigns the field directly. This works because those fields
 * are package-private and this class shares their package. Whether get() returns a shared or a
 * fresh object is up to each provider, and every injectMembers call asks again.
 */
package com.dralerio.grouptraining.live_workouts;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveRankingViewModel_MembersInjector implements MembersInjector<LiveRankingViewModel> {
  // Read on every injectMembers call; the value is never cached here.
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> clubApiInterfaceProvider;

  private final Provider<ClanSessionDao> clanSessionDaoProvider;

  private final Provider<UserDAO> userDaoProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  // Stores the providers without calling them, so nothing is built until injectMembers runs.
  public LiveRankingViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> clubApiInterfaceProvider,
      Provider<ClanSessionDao> clanSessionDaoProvider, Provider<UserDAO> userDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    this.spfAppProvider = spfAppProvider;
    this.clubApiInterfaceProvider = clubApiInterfaceProvider;
    this.clanSessionDaoProvider = clanSessionDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
  }

  // Static factory that only forwards to the constructor; its argument order matches the
  // constructor's.
  public static MembersInjector<LiveRankingViewModel> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> clubApiInterfaceProvider,
      Provider<ClanSessionDao> clanSessionDaoProvider, Provider<UserDAO> userDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    return new LiveRankingViewModel_MembersInjector(spfAppProvider, clubApiInterfaceProvider, clanSessionDaoProvider, userDaoProvider, batchesDAOProvider, sessionDAOProvider, sessionDetailsDAOProvider, sessionResultDAOProvider);
  }

  // If a provider's get() throws partway through, the fields assigned before it stay set and the
  // later ones are left untouched.
  @Override
  public void injectMembers(LiveRankingViewModel instance) {
    // The order follows the field declarations; none of these assignments depends on another.
    injectSpfApp(instance, spfAppProvider.get());
    injectClubApiInterface(instance, clubApiInterfaceProvider.get());
    injectClanSessionDao(instance, clanSessionDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
  }

  // Each static helper writes one field with no null check, so a null from a provider is stored as
  // is; a helper can also be called alone to set a single field.
  public static void injectSpfApp(LiveRankingViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectClubApiInterface(LiveRankingViewModel instance,
      ApiInterface clubApiInterface) {
    instance.clubApiInterface = clubApiInterface;
  }

  public static void injectClanSessionDao(LiveRankingViewModel instance,
      ClanSessionDao clanSessionDao) {
    instance.clanSessionDao = clanSessionDao;
  }

  public static void injectUserDao(LiveRankingViewModel instance, UserDAO userDao) {
    instance.userDao = userDao;
  }

  public static void injectBatchesDAO(LiveRankingViewModel instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectSessionDAO(LiveRankingViewModel instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionDetailsDAO(LiveRankingViewModel instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }

  public static void injectSessionResultDAO(LiveRankingViewModel instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }
}
