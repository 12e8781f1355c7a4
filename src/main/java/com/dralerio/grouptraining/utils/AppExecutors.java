package com.dralerio.grouptraining.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors. Disk work runs on one background thread, so queued writes run one at a
 * time in submission order.
 */
public class AppExecutors {

    private static AppExecutors instance;

    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
