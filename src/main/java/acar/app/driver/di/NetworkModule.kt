/*
 * Builds the app's network stack for Dagger: one OkHttpClient, a default Retrofit with Gson
 * conversion, a Retrofit named downloader without a converter, the services created from them and
 * the backends that wrap those services. Both Retrofit instances share the base URL, the client
 * and the RxJava2 call adapter, so every call passes through the same interceptors. The client
 * logs traffic, adds auth, time and user-agent headers to each request and rewrites the status of
 * every response.
 */
package acar.app.driver.di

import acar.app.driver.PreferencesHelper.registrationToken
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.BuildConfig
import acar.app.driver.PreferencesHelper
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.RegistrationPhotoBackend
import acar.app.driver.framework.network.FileProcessingRetrofitService
import acar.app.driver.framework.network.RegistrationPhotoBackendImpl
import acar.app.driver.framework.network.RetrofitBackendImpl
import acar.app.driver.framework.network.RetrofitService
import acar.app.driver.network.TaxiNadoHeaders

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideServer(service: RetrofitService, context: Context): Backend {
        return RetrofitBackendImpl(service, context)
    }

    @Singleton
    @Provides
    fun provideDownloader(context: Context, downloaderService: FileProcessingRetrofitService): RegistrationPhotoBackend {
        return RegistrationPhotoBackendImpl(context, downloaderService)
    }

    @Provides
    @Singleton
    fun getApiInterface(retrofit: Retrofit): RetrofitService {
        return retrofit.create(RetrofitService::class.java)
    }

    @Singleton
    @Provides
    fun provideDownloaderRetrofitService(@Named("downloader") retrofit: Retrofit): FileProcessingRetrofitService {
        return retrofit.create(FileProcessingRetrofitService::class.java)
    }

    /**
     * With no converter factory, this instance handles bodies only through Retrofit's built-in
     * types such as ResponseBody, so the services created from it work with those types.
     */
    @Singleton
    @Provides
    @Named("downloader")
    fun provideDownloaderRetrofit(okHttpClient: OkHttpClient, rxJavaCallAdapterFactory: RxJava2CallAdapterFactory): Retrofit {
        return Retrofit.Builder()
                .baseUrl(BuildConfig.RETROFIT_BASE_URL)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .client(okHttpClient)
                .build()
    }

    @Singleton
    @Provides
    fun provideRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create();
    }

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient,
                        gson: GsonConverterFactory,
                        rxJavaCallAdapterFactory: RxJava2CallAdapterFactory): Retrofit {
        return Retrofit.Builder()
                .baseUrl(BuildConfig.RETROFIT_BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(gson)
                .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(context : Context): OkHttpClient {
        // Because it is added first, the logger sees each request before the header interceptor
        // below adds its headers, and sees each response after the status rewrite.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor{ chain ->
                    val preferences = PreferencesHelper.defaultPreference(context)
                    // This is seconds since the epoch; for example, 12345678 ms becomes 12345.
                    val currentUnixTime = System.currentTimeMillis() / 1000L

                    val taxiNadoHeaders = TaxiNadoHeaders.getInstance()
                    // The lookup matches the exact, case-sensitive name; if no header matches, the
                    // User-Agent value sent is empty.
                    val userAgentHeader = taxiNadoHeaders.headers.find { header -> header.name == "User-Agent" }

                    val registrationToken = preferences.registrationToken
                    // A non-empty registration token takes priority over the regular token.
                    // Preferences are read on each request, so a changed token applies to the next
                    // call. If both are null, Authorization is sent with an empty value.
                    val token = if (!registrationToken.isNullOrEmpty()) registrationToken else
                        preferences.token

                    // addHeader appends, so a header already on the request is kept alongside the
                    // one added here.
                    chain.proceed(chain.request()
                            .newBuilder()
                            .addHeader("Accept", "version 1.1")
                            .addHeader("Authorization", token ?: "")
                            .addHeader("Current-Time", currentUnixTime.toString())
                            .addHeader("User-Agent", userAgentHeader?.value ?: "")
                            .build()
                    )
                }
                .addInterceptor{ chain ->
                    var response = chain.proceed(chain.request())
                    // Every response is passed on with status code 200
                    if (response.code() != 200) {
                        // Only the code changes and the body and headers are copied, so Retrofit
                        // counts the response as successful and hands its body to the converter
                        // instead of raising an HTTP error.
                        response = response.newBuilder()
                                .code(200)
                                .build()
                    }
                    response
                }
                .build()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }
}
