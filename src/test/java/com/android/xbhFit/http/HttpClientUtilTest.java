/*
 * Drives the Retrofit services built by HttpClientUtil against a MockWebServer started for each
 * test, checking both what is sent and how replies are parsed. pointAtServer sets the static
 * BASE_URL before every test, so services created afterwards send to the local server. Each reply
 * is queued with answer() before the call, and the server serves queued replies in order.
 * takeRequest() returns the recorded requests in the order they arrived.
 */
package com.android.xbhFit.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.http.api.FeedbackApi;
import com.android.xbhFit.http.param.FeedBackParam;
import com.android.xbhFit.http.param.PlateModelParam;
import com.android.xbhFit.http.param.WeatherParam;
import com.android.xbhFit.http.response.BaseResponseXbh;
import com.android.xbhFit.http.response.PlateModelResponse;
import com.android.xbhFit.http.response.UploadFileResponse;
import com.android.xbhFit.http.response.UploadFilesResponse;
import com.android.xbhFit.http.response.WeatherResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

/** The API services against a server on this machine (HttpClientUtil.BASE_URL points at it). */
@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Files made here are deleted when the test ends.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void pointAtServer() {
        // This runs before any service is created in the test; the tests rely on services built
        // afterwards using the new base URL.
        HttpClientUtil.BASE_URL = server.url("/").toString();
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    private File file(String name, String content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void weatherIsPostedAndItsDaysParsed() throws Exception {
        answer("{\"code\":0,\"data\":{\"realTimeTemp\":\"21\",\"daily\":[{\"day\":\"12\",\"tempMax\":\"25\"}]}}");
        // execute() runs the call on the test thread, so the reply is read before the request is
        // inspected.
        BaseResponseXbh<WeatherResponse> body = HttpClientUtil.createWeatherApi().getWeatherAll(new WeatherParam()).execute().body();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /app/weather/all HTTP/1.1", request.getRequestLine());
        // An empty WeatherParam is sent as an empty JSON object, and the reply's data field is
        // read through getT().
        assertEquals("{}", request.getBody().readUtf8());
        assertEquals("21", body.getT().getRealTimeTemp());
        assertEquals("25", body.getT().getDaily().get(0).getTempMax());
    }

    @Test
    public void plateModelsAreAskedForAsTheAppAndParsed() throws Exception {
        answer("{\"code\":0,\"data\":[{\"id\":\"3\",\"fileName\":\"face3.bin\",\"crc\":\"ab12\"}]}");
        ArrayList<PlateModelResponse> plates = HttpClientUtil.createXbhWatchApi().getPlateModel(new PlateModelParam()).execute().body().getT();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /app/plate/model HTTP/1.1", request.getRequestLine());
        // The client sets the app's own User-Agent on this request.
        assertEquals("MimoFit", request.getHeader("User-Agent"));
        assertEquals(Arrays.asList("face3.bin", "ab12"), Arrays.asList(plates.get(0).getFileName(), plates.get(0).getCrc()));
    }

    @Test
    public void feedbackCarriesTheAppPhoneAndWatchFields() throws Exception {
        // The hardware version stored in preferences is what the request carries as the watch
        // model.
        XbhPreferencesHelper.putStringValue(HealthApplication.getAppContext(), "Hardware_Version", "W2_V1.0");
        answer("{\"code\":0,\"errorMessage\":\"ok\"}");
        FeedBackParam param = new FeedBackParam();
        param.setUserId("42");
        BaseResponseXbh body = HttpClientUtil.createFeedbackApi().submitFeedBackContent(param).execute().body();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /feedback/submit HTTP/1.1", request.getRequestLine());
        // The body is parsed as JSON, so the checks do not depend on field order. Only userId was
        // set on the param here; every other field checked is supplied without the test setting
        // it.
        JsonObject sent = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Mimo Fit", sent.get("appName").getAsString());
        assertEquals("1.0", sent.get("appVersion").getAsString());
        assertEquals("1", sent.get("feedbackType").getAsString());
        assertEquals("42", sent.get("userId").getAsString());
        // phoneSystem is the SDK level of the Robolectric device.
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), sent.get("phoneSystem").getAsString());
        assertEquals("W2_V1.0", sent.get("watchModel").getAsString());
        assertEquals("S8_0001_V1.3.5", sent.get("watchSoftwareVersion").getAsString());
        assertEquals("ok", body.getErrorMessage());
    }

    @Test
    public void filesAreUploadedAsNamedPartsAndTheUrlsParsed() throws Exception {
        answer("{\"code\":0,\"data\":\"https://files/log.txt\",\"message\":\"done\"}");
        answer("{\"code\":0,\"data\":[\"https://files/a.png\",\"https://files/b.png\"]}");
        FeedbackApi api = HttpClientUtil.createFeedbackApi();
        // changeFileToRequestBody makes a multipart part named file, carrying the file's name and
        // its contents.
        UploadFileResponse log = api.uploadLogFile(HttpClientUtil.changeFileToRequestBody(file("log.txt", "log line"))).execute().body();
        // Each image becomes its own part with its file name, and all of them are sent in one
        // request.
        UploadFilesResponse images = api.uploadImageFiles(HttpClientUtil.changeFileListToRequestBodyMap(
                Arrays.asList(file("a.png", "AAA"), file("b.png", "BBB")))).execute().body();

        RecordedRequest logRequest = server.takeRequest();
        assertEquals("POST /feedback/upload/logs HTTP/1.1", logRequest.getRequestLine());
        String logBody = logRequest.getBody().readUtf8();
        assertTrue(logBody, logBody.contains("name=\"file\"; filename=\"log.txt\"") && logBody.contains("log line"));
        assertEquals("https://files/log.txt", log.getData());

        RecordedRequest imageRequest = server.takeRequest();
        assertEquals("/feedback/upload/images", imageRequest.getPath());
        String imageBody = imageRequest.getBody().readUtf8();
        for (String part : new String[]{"filename=\"a.png\"", "AAA", "filename=\"b.png\"", "BBB"}) {
            assertTrue(imageBody, imageBody.contains(part));
        }
        // A JSON array of URLs in data is read back as a String array.
        assertArrayEquals(new String[]{"https://files/a.png", "https://files/b.png"}, images.getData());
    }

    @Test
    public void downloadReturnsTheServedBytes() throws Exception {
        byte[] bytes = {0, 1, (byte) 0xFE, 42};
        // Raw bytes that include 0xFE, which never occurs in valid UTF-8, show that the body
        // reaches the caller byte for byte.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(bytes)));
        // The absolute URL replaces the base URL, and the request is a GET for that path.
        ResponseBody body = HttpClientUtil.createXbhWatchApi().downloadFileByUrl(server.url("/files/face.bin").toString()).execute().body();

        assertEquals("GET /files/face.bin HTTP/1.1", server.takeRequest().getRequestLine());
        assertArrayEquals(bytes, body.bytes());
    }

    @Test
    public void serverErrorReachesTheCallerUnparsed() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":500}"));
        // A 500 reply makes the Retrofit response unsuccessful: body() is null, and the JSON text
        // is kept unparsed in errorBody().
        Response<BaseResponseXbh<WeatherResponse>> response = HttpClientUtil.createWeatherApi().getWeatherAll(new WeatherParam()).execute();

        assertFalse(response.isSuccessful());
        assertEquals(500, response.code());
        assertNull(response.body());
        assertEquals("{\"code\":500}", response.errorBody().string());
    }
}
