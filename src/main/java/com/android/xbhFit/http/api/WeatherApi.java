/*
 * Declares one Retrofit POST that sends a WeatherParam body and gets back a BaseResponseXbh whose
 * data field holds a WeatherResponse.
 */
package com.android.xbhFit.http.api;

import com.android.xbhFit.http.param.WeatherParam;
import com.android.xbhFit.http.response.BaseResponseXbh;
import com.android.xbhFit.http.response.WeatherResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherApi {

    /**
     * 获取天气
     * @param param WeatherParam
     * @return Call
     */
    @POST("/app/weather/all")
    Call<BaseResponseXbh<WeatherResponse>> getWeatherAll(@Body WeatherParam param);

}
