/*
 * Declares the Retrofit calls for user feedback. A single log file is posted as one multipart
 * part, and images are posted as a map of named parts. The filled FeedBackParam is sent as the
 * body of the submit POST.
 */
package com.android.xbhFit.http.api;

import com.android.xbhFit.http.param.FeedBackParam;
import com.android.xbhFit.http.response.BaseResponseXbh;
import com.android.xbhFit.http.response.UploadFileResponse;
import com.android.xbhFit.http.response.UploadFilesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method only builds an unexecuted Call, and nothing is sent until the caller runs execute or
 * enqueue. The leading slash makes each path resolve against the host root of the base URL.
 */
public interface FeedbackApi {

    /**
     * 上传文件日志
     * @param file log日志
     * @return UploadFileResponse
     */
    @Multipart
    @POST("/feedback/upload/logs")
    Call<UploadFileResponse> uploadLogFile(@Part MultipartBody.Part file);

    /**
     * 上传图片文件
     * @param files 文件map
     * @return UploadFilesResponse
     */
    @Multipart
    @POST("/feedback/upload/images")
    Call<UploadFilesResponse> uploadImageFiles(@PartMap Map<String, RequestBody> files);

    /**
     * 意见反馈提交
     * @param feedBackParam FeedBackParam
     * @return BaseResponseXbh
     */
    @POST("/feedback/submit")
    Call<BaseResponseXbh> submitFeedBackContent(@Body FeedBackParam feedBackParam);
}
