package com.dralerio.grouptraining.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This class provides the application
 * context and the app's preferences.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    /**
     * The one preferences file, "spf_app". Workers that open it by name read the same values.
     */
    @Provides
    @Singleton
    SharedPreferences provideSpfApp() {
        return application.getSharedPreferences("spf_app", Context.MODE_PRIVATE);
    }
}
