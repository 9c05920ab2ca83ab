/*
 * Hilt binds the InfoMessage interface to SnackBarInfoMessage in the app-wide component, so each
 * injection of InfoMessage receives a SnackBarInfoMessage built by Dagger.
 */
package com.dorbezo.mvvmnewsapp.di

import com.synoza.driverapp.views.errorpopups.InfoMessage
import com.synoza.driverapp.views.errorpopups.SnackBarInfoMessage
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    @Binds
    abstract fun bindInfoMessage(impl: SnackBarInfoMessage): InfoMessage
}
