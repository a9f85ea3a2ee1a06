package com.ralrilor.motorlisting.Network;

import com.ralrilor.motorlisting.Helpers.Constants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit the app talks through: RxJava 1 call adapter, Gson converter, and an
 * OkHttp client that sends the application token (from Auth/ApiLogin) with every backend request.
 * The base URL can be swapped for the place search and restored afterwards.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    /**
     * The BASE_URL value the current backend Retrofit was built on.
     */
    private static String builtBaseUrl;
    /**
     * True while the base URL has been swapped by changeRetrofitBaseUrl.
     */
    private static boolean isBaseUrlChanged = false;

    /**
     * Returns the shared Retrofit. Unless the base URL is swapped, it is built on the current
     * Constants.BASE_URL, and built again when that value has changed or when
     * Constants.setRetrofitWithClient asks for a new one.
     */
    public static synchronized Retrofit getClient() {
        // While the base URL is swapped, a change of Constants.BASE_URL does not rebuild.
        // setRetrofitWithClient still does, and it ends the swap.
        if (retrofit == null || Constants.setRetrofitWithClient
                || (!isBaseUrlChanged && !Constants.BASE_URL.equals(builtBaseUrl))) {
            // The flag is cleared before the rebuild, so each request for a new Retrofit is
            // honoured once.
            Constants.setRetrofitWithClient = false;
            restoreOriginalRetrofit();
        }
        return retrofit;
    }

    /**
     * Points the shared Retrofit at another base URL (the place search) until
     * restoreOriginalRetrofit is called.
     */
    public static synchronized void changeRetrofitBaseUrl(String baseUrl) {
        // builtBaseUrl is left as the backend value, so getClient's comparison still refers to the
        // backend while swapped.
        retrofit = buildRetrofit(baseUrl);
        isBaseUrlChanged = true;
    }

    /**
     * Points the shared Retrofit back at Constants.BASE_URL.
     */
    public static synchronized void restoreOriginalRetrofit() {
        // The value is recorded so that getClient can rebuild once Constants.BASE_URL moves, as it
        // does for each test server.
        builtBaseUrl = Constants.BASE_URL;
        retrofit = buildRetrofit(builtBaseUrl);
        isBaseUrlChanged = false;
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The token is read when each request goes out, so requests made after Splash stored it carry
     * it. It goes only to the backend, not to the place search.
     */
    private static OkHttpClient getOkHttpClient() {
        // One OkHttpClient serves every Retrofit built here, backend or place search. It is
        // created lazily, and only from the synchronized methods.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = Constants.applicationToken;
                        // Both the token and BASE_URL are read at send time. A null or empty token
                        // sends no header. The place search URL does not start with BASE_URL, so
                        // it gets none either.
                        if (token != null && !token.isEmpty()
                                && request.url().toString().startsWith(Constants.BASE_URL)) {
                            // header replaces any Authorization the call already set instead of
                            // adding a second one.
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + token)
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return okHttpClient;
    }
}
