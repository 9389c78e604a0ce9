package com.dalritix.sipakar.android.network;

import android.os.Handler;
import android.os.Looper;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.SipakarApplication;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.utils.Helper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services for the REST API. The base URL is the string resource base_url.
 */
public class ServiceFactory {

    // One HTTP client (connection pool and threads) is shared by all services.
    private static final OkHttpClient httpClient = new OkHttpClient();

    private final Retrofit retrofit;

    public ServiceFactory() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient)
                // Scalars first: plain String parts are sent as they are, not as JSON strings.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // Listeners touch views, so callbacks run on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Base URL of the API, ending in "/".
     */
    public static String getBaseUrl() {
        return SipakarApplication.getAppContext().getString(R.string.base_url);
    }

    /**
     * Session token of the logged-in user, or "" when nobody is logged in.
     */
    public static String getToken() {
        User user = new Helper(SipakarApplication.getAppContext()).getLoggedInUser();
        if (user == null || user.getToken() == null) {
            return "";
        }
        return user.getToken();
    }
}
