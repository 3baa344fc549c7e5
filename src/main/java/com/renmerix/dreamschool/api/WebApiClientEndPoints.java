/*
 * Declares the server calls as Retrofit interface methods returning RxJava 1 Observables. Every
 * school call is a form-encoded POST to the same relative path "api/", and the "action" field
 * tells the server which operation to run. Other fields carry the school id, a phone number, a
 * student id or a date. One GET call to a maps directions path uses query parameters instead, so
 * it must be made through a Retrofit built on the maps base URL. Each Observable sends its request
 * when subscribed, not when the method is called.
 */
package com.renmerix.dreamschool.api;

import com.renmerix.dreamschool.model.OtpResponse;
import com.renmerix.dreamschool.model.PhoneAuthResponse;
import com.renmerix.dreamschool.model.childlist.ChildListResponse;
import com.renmerix.dreamschool.model.direction.MapModel;
import com.renmerix.dreamschool.model.discipline.DisciplineResponse;
import com.renmerix.dreamschool.model.healthcheck.Response;
import com.renmerix.dreamschool.model.result.ResultResponse;
import com.renmerix.dreamschool.model.studentrest.ApkVersion;
import com.renmerix.dreamschool.model.studentresult.StudentResultResponse;
import com.renmerix.dreamschool.model.work.HomeWorkResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WebApiClientEndPoints {


  /**
   * The parent's phone number starts the login by asking the server to send an OTP.
   */
  @FormUrlEncoded
  @POST("api/")
  Observable<PhoneAuthResponse> getOtpToVerify(@Field("action") String action, @Field("school_id") String schoolId, @Field("phone") String phone);

  /**
   * Sends the OTP back with the device push token, so the server can link this device to the phone
   * number.
   */
  @FormUrlEncoded
  @POST("api/")
  Observable<OtpResponse> authenticateOtp(@Field("action") String action, @Field("school_id") String schoolId, @Field("phone") String phone, @Field("otp") String otp, @Field("device_token") String device_token);

  @FormUrlEncoded
  @POST("api/")
  Observable<ChildListResponse> getChilds(@Field("action") String action, @Field("school_id") String schoolId, @Field("phone") String phone);

  @FormUrlEncoded
  @POST("api/")
  Observable<HomeWorkResponse> getHomeWork(@Field("action") String action, @Field("school_id") String schoolId, @Field("student_id") String student_id, @Field("date") String date);

  /**
   * Unlike the school-id calls, this call and the discipline and health-checkup calls identify the
   * family only by the parent's phone number.
   */
  @FormUrlEncoded
  @POST("api/")
  Observable<StudentResultResponse> getStudentResult(@Field("action") String action, @Field("parent_phone_number") String parent_phone_number);

  @FormUrlEncoded
  @POST("api/")
  Observable<ResultResponse> getResult(@Field("action") String action, @Field("school_id") String schoolId, @Field("student_id") String student_id);

  @FormUrlEncoded
  @POST("api/")
  Observable<DisciplineResponse> getDisciplineData(@Field("action") String action, @Field("parent_phone_number") String parent_phone_number);

  @FormUrlEncoded
  @POST("api/")
  Observable<ApkVersion> checkApkVersion(@Field("action") String action);

  /**
   * Each argument becomes a URL query parameter. The boolean sensor flag is sent as the text
   * "true" or "false".
   */
  @GET("maps/api/directions/json")
  Observable<MapModel> getDirection(@Query("origin") String origin,
                                    @Query("destination") String destination,
                                    @Query("sensor") boolean isSensor,
                                    @Query("mode") String mode);

  @FormUrlEncoded
  @POST("api/")
  Observable<Response> getHealthCheckupData(@Field("action") String action, @Field("parent_phone_number") String parent_phone_number);
}
