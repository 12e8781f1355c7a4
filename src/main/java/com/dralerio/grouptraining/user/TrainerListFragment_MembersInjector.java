/*
 * Fills a TrainerListFragment's context and trainerDao fields from two providers. injectMembers
 * sets context first and then trainerDao, asking each provider for a value on every call. The
 * static inject methods set one field directly without a provider. The fields are assigned
 * directly, so they cannot be private.
 */
package com.dralerio.grouptraining.user;

import android.content.Context;

import com.dralerio.grouptraining.db.trainer.TrainerDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrainerListFragment_MembersInjector implements MembersInjector<TrainerListFragment> {
    private final Provider<Context> contextProvider;
    private final Provider<TrainerDao> trainerDaoProvider;

    public TrainerListFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<TrainerDao> trainerDaoProvider) {
        this.contextProvider = contextProvider;
        this.trainerDaoProvider = trainerDaoProvider;
    }

    public static MembersInjector<TrainerListFragment> create(
            Provider<Context> contextProvider,
            Provider<TrainerDao> trainerDaoProvider) {
        return new TrainerListFragment_MembersInjector(contextProvider, trainerDaoProvider);
    }

    @Override
    public void injectMembers(TrainerListFragment instance) {
        // Calls get on every injection; whether a fresh instance comes back depends on how the
        // provider is bound.
        injectContext(instance, contextProvider.get());
        injectTrainerDao(instance, trainerDaoProvider.get());
    }

    public static void injectContext(TrainerListFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectTrainerDao(TrainerListFragment instance, TrainerDao trainerDao) {
        instance.trainerDao = trainerDao;
    }
}
