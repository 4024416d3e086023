package acar.app.driver.di

import acar.app.driver.DriverApp

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val app: DriverApp) {

    @Provides
    @Singleton
    fun provideAppContext(): Context = app

    /**
     * The default preferences file, the same one PreferencesHelper.defaultPreference opens, so
     * values written through either are seen by both.
     */
    @Provides
    @Singleton
    fun providePreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
