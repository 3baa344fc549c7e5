/*
 * Builds Retrofit instances for the app's HTTP calls, each with its own OkHttp client that logs
 * requests, a lenient Gson parser and an RxJava call adapter. The no-argument form targets
 * BASE_URL inherited from Constants, while the other accepts any base URL, such as GOOGLE_API_URL.
 */
package com.renmerix.dreamschool.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmerix.dreamschool.interfaces.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebApiClient implements Constants {


    public  Retrofit  retrofit( ) {
        return retrofit(BASE_URL);
    }

    /**
     * A new OkHttpClient is created on every call, so instances share no connection pool. Retrofit
     * rejects a base URL that does not end in "/".
     */
    public Retrofit retrofit(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Gson gson = new GsonBuilder().setLenient().create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // request line only: headers and bodies carry login tokens and OTPs
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        //add logging as last interceptor
        httpClient.addInterceptor(logging);

        // Converter order matters: Retrofit uses the first factory that accepts a type. Scalars
        // takes String and primitive bodies; Gson would claim every type, so it must come after.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(baseUrl)
                        .client(httpClient.build());
        return builder.build();
    }

}
