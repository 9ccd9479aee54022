/*
 * Central factory for Retrofit service interfaces, plus helpers that wrap files as multipart
 * upload parts. All create*Api methods share one cached Retrofit instance with a lenient Gson
 * converter and an OkHttp client that logs full request and response bodies. The cache is rebuilt
 * whenever BASE_URL no longer matches, so BASE_URL must be set before an API is created.
 */
package com.android.xbhFit.http;

import android.content.Context;

import com.android.xbhFit.http.api.FeedbackApi;
import com.android.xbhFit.http.api.WeatherApi;
import com.android.xbhFit.http.api.XbhWatchApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientUtil {
    public static String BASE_URL = "https://service.example";

    private static Retrofit retrofit;

    public static void init(Context context) {

    }

    private static Retrofit createRetrofit() {
        // Comparing parsed HttpUrl values lets a changed BASE_URL take effect on the next
        // create*Api call, while services created earlier keep the old base URL.
        if (retrofit == null || !retrofit.baseUrl().equals(okhttp3.HttpUrl.get(BASE_URL))) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(getLogger(HttpLoggingInterceptor.Level.BODY)).build())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        }
        return retrofit;
    }

    public static WeatherApi createWeatherApi() {
        return HttpClientUtil.createRetrofit().create(WeatherApi.class);
    }

    public static XbhWatchApi createXbhWatchApi() {
        return HttpClientUtil.createRetrofit().create(XbhWatchApi.class);
    }

    public static FeedbackApi createFeedbackApi() {
        return HttpClientUtil.createRetrofit().create(FeedbackApi.class);
    }



    private static HttpLoggingInterceptor getLogger(HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(level);
        return logging;
    }

    public static MultipartBody.Part changeFileToRequestBody(File file) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named file and carries the file's own name as its filename.
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    public static Map<String,RequestBody>  changeFileListToRequestBodyMap(List<File> fileList) {
        Map<String, RequestBody> requestMap = new HashMap<>();

        for (File file : fileList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key embeds a filename in the part header: Retrofit writes name="<key>", which
            // produces name="file"; filename="<name>". Files that share a name overwrite each
            // other in the map.
            requestMap.put("file\"; filename=\"" +file.getName(), requestBody);
        }
        return requestMap;
    }
}
