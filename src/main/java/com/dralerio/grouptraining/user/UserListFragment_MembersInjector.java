/*
 * Fills the four injected fields of a UserListFragment. It is built with one provider for each
 * dependency; injectMembers asks every provider for a value and writes it through the matching
 * static setter, in the order context, user DAO, join DAO, batch DAO. The fields must not be
 * private, because each setter assigns them directly.
 */
package com.dralerio.grouptraining.user;

import android.content.Context;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
    /**
     * Each provider is queried only when injectMembers runs, not when it is stored.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserDAO> userDAOProvider;
    private final Provider<UBJoinDao> ubJoinDaoProvider;
    private final Provider<BatchesDAO> batchesDAOProvider;

    public UserListFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<UserDAO> userDAOProvider,
            Provider<UBJoinDao> ubJoinDaoProvider,
            Provider<BatchesDAO> batchesDAOProvider) {
        this.contextProvider = contextProvider;
        this.userDAOProvider = userDAOProvider;
        this.ubJoinDaoProvider = ubJoinDaoProvider;
        this.batchesDAOProvider = batchesDAOProvider;
    }

    public static MembersInjector<UserListFragment> create(
            Provider<Context> contextProvider,
            Provider<UserDAO> userDAOProvider,
            Provider<UBJoinDao> ubJoinDaoProvider,
            Provider<BatchesDAO> batchesDAOProvider) {
        return new UserListFragment_MembersInjector(
                contextProvider, userDAOProvider, ubJoinDaoProvider, batchesDAOProvider);
    }

    /**
     * Each call gets new values from the providers, so injecting twice may set different
     * instances.
     */
    @Override
    public void injectMembers(UserListFragment instance) {
        injectContext(instance, contextProvider.get());
        injectUserDAO(instance, userDAOProvider.get());
        injectUbJoinDao(instance, ubJoinDaoProvider.get());
        injectBatchesDAO(instance, batchesDAOProvider.get());
    }

    /**
     * Each static setter can also be called alone to set just one field, for example in a test.
     */
    public static void injectContext(UserListFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectUserDAO(UserListFragment instance, UserDAO userDAO) {
        instance.userDAO = userDAO;
    }

    public static void injectUbJoinDao(UserListFragment instance, UBJoinDao ubJoinDao) {
        instance.ubJoinDao = ubJoinDao;
    }

    public static void injectBatchesDAO(UserListFragment instance, BatchesDAO batchesDAO) {
        instance.batchesDAO = batchesDAO;
    }
}
