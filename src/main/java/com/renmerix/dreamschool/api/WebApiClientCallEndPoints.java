/*
 * Declares the school-portal calls as Retrofit methods that return a plain Call, which callers run
 * with execute() or enqueue(). All but one post a form-encoded body to the same api/ path, and its
 * action field picks the operation. The odd one out is a GET that carries a login token in a
 * header. The test builds this interface from WebApiClient.retrofit() and checks the request line,
 * headers and body that each method produces.
 */
package com.renmerix.dreamschool.api;

import com.renmerix.dreamschool.model.childlist.ChildListResponse;
import com.renmerix.dreamschool.model.documentlist.DocumentListResponse;
import com.renmerix.dreamschool.model.event.EventListResponse;
import com.renmerix.dreamschool.model.gallery.GalleryResponse;
import com.renmerix.dreamschool.model.health.HealthResponse;
import com.renmerix.dreamschool.model.noticelist.NoticeListResponse;
import com.renmerix.dreamschool.model.studentrest.ApkVersion;
import com.renmerix.dreamschool.model.studentresult.StudentResultResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebApiClientCallEndPoints {



  /**
   * Every form call shares the path api/, so only the action value, such as eventList in the test,
   * tells them apart. Fields go out in parameter order, and page is sent as text: "2" becomes
   * page=2.
   */
  @FormUrlEncoded
  @POST("api/")
  Call<EventListResponse> getEventsList(@Field("action") String action, @Field("school_id") String schoolId, @Field("phone") String phone, @Field("page") String page);

  @FormUrlEncoded
  @POST("api/")
  Call<NoticeListResponse> getNoticeList(@Field("action") String action, @Field("school_id") String schoolId, @Field("phone") String phone, @Field("page") String page);


  @FormUrlEncoded
  @POST("api/")
  Call<DocumentListResponse> getDocumentList(@Field("action") String action, @Field("school_id") String schoolId, @Field("phone") String phone, @Field("page") String page);

  @FormUrlEncoded
  @POST("api/")
  Call<HealthResponse> getHealthCheckUp(@Field("action") String action, @Field("school_id") String schoolId, @Field("student_id") String studentId, @Field("page") String page);

  /**
   * This is the only call not posted to api/. It is a GET with no body, and the login token
   * travels in the xlogintoken header, which the test reads back through Constants.XLOGINTOKEN.
   */
  @GET("parents/child-list")
  @Headers({"Content-Type: application/json"})
  Call<ChildListResponse> getChildList(@Header("xlogintoken") String xlogintoken);

  @FormUrlEncoded
  @POST("api/")
  Call<GalleryResponse> getGalleryData(@Field("action") String action, @Field("school_id") String schoolId, @Field("page") String page);

  @FormUrlEncoded
  @Headers({"Content-Type: application/x-www-form-urlencoded"})
  @POST("api/")
  Call<StudentResultResponse> getStudentResult(@Field("action") String action, @Field("student_id") String studentId);


  @FormUrlEncoded
  @POST("api/")
  Call<ApkVersion> checkApkVersion(@Field("action") String action);
}
