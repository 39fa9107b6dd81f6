package com.minofen.investasik.network;

import android.content.Context;

import com.minofen.investasik.util.ApiClientFactory;

/**
 * The app's data manager: one Retrofit service, built by ApiClientFactory, that every screen
 * reaches through InviseeApplication.getDataManager() or BaseActivity.getDataManager().
 */
public class ApiClient {
    private final ApiService apiService;

    public ApiClient(Context context) {
        apiService = ApiClientFactory.createRetrofit().create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getService() {
        return apiService;
    }

    /**
     * The backend's calls. It extends the declared util.ui.ApiService, so one interface carries
     * every call the screens make.
     */
    public interface ApiService {
    }
}
