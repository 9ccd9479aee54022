package com.android.xbhFit.http.api;

import com.android.xbhFit.http.param.PlateModelParam;
import com.android.xbhFit.http.response.BaseResponseXbh;
import com.android.xbhFit.http.response.PlateModelResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface XbhWatchApi {

    /**
     * Down load file by Url
     * @param fileHref Url
     * @return streamed file body
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String fileHref);


    /**
     * get plate model data
     * @param param PlateModelParam
     * @return list of plate models
     */
    @POST("/app/plate/model")
    @Headers("User-Agent: MimoFit")
    Call<BaseResponseXbh<ArrayList<PlateModelResponse>>> getPlateModel(@Body PlateModelParam param);
}
