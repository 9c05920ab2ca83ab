/*
 * Supplies app-wide singletons: a Glide request manager, the HTTP stack and the API services built
 * on it. Dagger resolves them as a chain: the two interceptors feed the OkHttpClient, which with
 * Gson feeds the shared Retrofit for the backend services and a separate Retrofit for the
 * directions service.
 */
package com.dorbezo.mvvmnewsapp.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.synoza.driverapp.Constants
import com.synoza.driverapp.data.remote.AuthAPIService
import com.synoza.driverapp.data.remote.GoogleApiService
import com.synoza.driverapp.data.remote.HomeAPIService
import com.synoza.driverapp.network.RequestInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One OkHttpClient (token header, then logging) and one Gson serve the app's API and the
 * directions service, each on its own base URL.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun providesGlide(@ApplicationContext context: Context): RequestManager = Glide.with(context)

    /**
     * BASIC logs only the request and response lines with sizes, not headers or bodies, so the
     * Bearer token never reaches the log.
     */
    @Provides
    @Singleton
    fun providesLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * Interceptors run in the order added, so logging sees the request after the token header is
     * set.
     */
    @Provides
    @Singleton
    fun providesHttpClient(
        requestInterceptor: RequestInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(requestInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    @Provides
    @Singleton
    fun providesGSON(): Gson = Gson()

    /**
     * Built once, so the api.base.url property behind BASE_URL is read only on first injection;
     * setting it later does not move this Retrofit.
     */
    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = retrofit(Constants.BASE_URL, okHttpClient, gson)

    @Provides
    @Singleton
    fun providesAuthAPIService(retrofit: Retrofit): AuthAPIService = retrofit.create(AuthAPIService::class.java)

    @Provides
    @Singleton
    fun providesHomeAPIService(retrofit: Retrofit): HomeAPIService = retrofit.create(HomeAPIService::class.java)

    /**
     * Only one unqualified Retrofit can be bound, so the directions service builds its own through
     * the private helper instead of a second provider.
     */
    @Provides
    @Singleton
    fun providesGoogleAPIService(okHttpClient: OkHttpClient, gson: Gson): GoogleApiService =
        retrofit(Constants.MAPS_BASE_URL, okHttpClient, gson).create(GoogleApiService::class.java)

    /**
     * Retrofit rejects a base URL that does not end in a slash; both defaults in Constants do.
     */
    private fun retrofit(baseUrl: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
