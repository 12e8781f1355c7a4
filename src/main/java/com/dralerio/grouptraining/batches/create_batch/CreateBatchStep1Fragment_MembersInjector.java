/*
 * Fills eight dependencies of CreateBatchStep1Fragment from Dagger providers: a Context, a
 * SharedPreferences and six data-access objects. The providers are passed in once, through the
 * constructor or create, and kept. Each injectMembers call takes one value from every provider and
 * writes it straight into a fragment field through the static inject methods.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchStep1Fragment_MembersInjector implements MembersInjector<CreateBatchStep1Fragment> {
  /**
   * Providers are kept instead of values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<ProgramDetailDao> programDetailDaoProvider;

  public CreateBatchStep1Fragment_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfUserProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<TBJoinDao> tbJoinDaoProvider,
      Provider<ProgramDao> programDaoProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    this.contextProvider = contextProvider;
    this.spfUserProvider = spfUserProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.tbJoinDaoProvider = tbJoinDaoProvider;
    this.programDaoProvider = programDaoProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.programDetailDaoProvider = programDetailDaoProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps them in a new
   * injector.
   */
  public static MembersInjector<CreateBatchStep1Fragment> create(
      Provider<Context> contextProvider, Provider<SharedPreferences> spfUserProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider, Provider<ProgramDao> programDaoProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    return new CreateBatchStep1Fragment_MembersInjector(contextProvider, spfUserProvider, batchesDAOProvider, trainerDaoProvider, tbJoinDaoProvider, programDaoProvider, batchDatesDaoProvider, programDetailDaoProvider);
  }

  @Override
  public void injectMembers(CreateBatchStep1Fragment instance) {
    // Fields are fetched and set one at a time in this order; if a provider throws, the fields set
    // before it keep their new values and the later ones stay unset.
    injectContext(instance, contextProvider.get());
    injectSpfUser(instance, spfUserProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
    injectProgramDao(instance, programDaoProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectProgramDetailDao(instance, programDetailDaoProvider.get());
  }

  /**
   * The static setters write the fields directly, so those fields cannot be private in
   * CreateBatchStep1Fragment. Each setter can also be called on its own to set a single
   * dependency.
   */
  public static void injectContext(CreateBatchStep1Fragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfUser(CreateBatchStep1Fragment instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectBatchesDAO(CreateBatchStep1Fragment instance,
      BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectTrainerDao(CreateBatchStep1Fragment instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectTbJoinDao(CreateBatchStep1Fragment instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }

  public static void injectProgramDao(CreateBatchStep1Fragment instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }

  public static void injectBatchDatesDao(CreateBatchStep1Fragment instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectProgramDetailDao(CreateBatchStep1Fragment instance,
      ProgramDetailDao programDetailDao) {
    instance.programDetailDao = programDetailDao;
  }
}
