/*
 * Prepares the process once at start: registers an activity lifecycle callback, installs a Timber
 * tree that drops every log, warns with a toast when the device lacks Bluetooth LE, and builds the
 * Dagger AppComponent from the app, Room and Retrofit modules. Other code reaches that component
 * through getAppComponent, which returns null until onCreate has run.
 */
package com.dralerio.grouptraining.app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.dralerio.grouptraining.di.AppComponent;
import com.dralerio.grouptraining.di.AppModule;
import com.dralerio.grouptraining.di.DaggerAppComponent;
import com.dralerio.grouptraining.di.RetrofitModule;
import com.dralerio.grouptraining.di.RoomModule;
import com.clevertap.android.sdk.ActivityLifecycleCallback;

import timber.log.Timber;

public class ApplicationClass extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        // Registered before super.onCreate, so it is in place before any activity is created.
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        // Because NotLoggingTree ignores every message, Timber calls elsewhere, such as the
        // picture log in AnalyticsUserListAdapter, produce no output.
        Timber.plant(new NotLoggingTree());

        // Use this check to determine whether BLE is supported on the device.

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // The check only warns; startup goes on and the component is still built on devices
            // without BLE.
            Toast.makeText(this, "Device Does Not Support Bluetooth LE", Toast.LENGTH_SHORT).show();
        }

        appComponent =
                DaggerAppComponent.builder().appModule(new AppModule(this))
                        .roomModule(new RoomModule(this)).retrofitModule(new RetrofitModule())
                        .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    // Discards all log output.
    class NotLoggingTree extends Timber.Tree {
        @Override
        protected void log(final int priority, final String tag, final String message,
                final Throwable throwable) {

        }
    }
}
