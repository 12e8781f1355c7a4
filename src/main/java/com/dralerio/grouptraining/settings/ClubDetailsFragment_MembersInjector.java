/*
 * Fills the four @Inject fields of a ClubDetailsFragment from providers supplied at construction.
 * injectMembers takes one instance from each provider and assigns it straight to the fragment's
 * package-private field, which only works from the same package. The static inject methods can
 * also set a single field without going through a provider.
 */
package com.dralerio.grouptraining.settings;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubDetailsFragment_MembersInjector implements MembersInjector<ClubDetailsFragment> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  public ClubDetailsFragment_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<TrainerDao> trainerDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
  }

  public static MembersInjector<ClubDetailsFragment> create(
      Provider<SharedPreferences> spfAppProvider, Provider<UserDAO> userDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<TrainerDao> trainerDaoProvider) {
    return new ClubDetailsFragment_MembersInjector(spfAppProvider, userDAOProvider, batchesDAOProvider, trainerDaoProvider);
  }

  @Override
  public void injectMembers(ClubDetailsFragment instance) {
    // Each provider's get() runs once per injected fragment, in the order preferences, users,
    // batches, trainers. Whether instances are shared depends on how each provider is scoped.
    injectSpfApp(instance, spfAppProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
  }

  public static void injectSpfApp(ClubDetailsFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectUserDAO(ClubDetailsFragment instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(ClubDetailsFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectTrainerDao(ClubDetailsFragment instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }
}
