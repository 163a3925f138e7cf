/*
 * Builds and caches two Retrofit instances that share the OkHttp settings, Rx call adapter and
 * Gson converter but differ in base URL. It exposes an APIService proxy for each. Each Retrofit is
 * built lazily on first access and reused afterwards, while each retroClient getter creates a new
 * proxy on every read.
 */
package com.allelin.myapp.remote

import com.allelin.myapp.BuildConfig

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Cache for the main API Retrofit, which stays null until instance is first read.
     */
    private var retroInstance: Retrofit? = null
    private var retroInstance_2: Retrofit? = null

    private val WEB_API_BASE_URL = "https://api-backend.example/api/"

    // Separate base URL for the postal pincode lookup service
    private val PINCODE_API_BASE_URL = "http://postalpincode.in/"
    /**
     * Each call builds a new OkHttpClient with 15-minute connect and read timeouts, logging full
     * request and response bodies only in debug builds.
     */
    private fun getClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.MINUTES)
            .readTimeout(15, TimeUnit.MINUTES)
            .addInterceptor(HttpLoggingInterceptor().setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .build()
        return client
    }

    val instance: Retrofit
        get() {
            if (retroInstance == null) {
                // Calls through this instance are subscribed on the io scheduler, so Observables
                // from APIService do their network work off the caller's thread.
                retroInstance = Retrofit.Builder()
                    .baseUrl(WEB_API_BASE_URL)
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retroInstance!!
        }

    /**
     * Retrofit.create returns a fresh proxy on each read, but the Retrofit behind it is the shared
     * cached one.
     */
    val retroClient: APIService
        get() = instance.create<APIService>(APIService::class.java)

    val instance_2: Retrofit
        get() {
            // Same setup as instance except the base URL, so every APIService path resolves
            // against PINCODE_API_BASE_URL.
            if (retroInstance_2 == null) {
                retroInstance_2 = Retrofit.Builder()
                    .baseUrl(PINCODE_API_BASE_URL)
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retroInstance_2!!
        }

    /**
     * Exposes every APIService method, but each request goes to the pincode host instead of
     * WEB_API_BASE_URL.
     */
    val retroClient_2: APIService
        get() = instance_2.create<APIService>(APIService::class.java)
}
