/*
 * Declares the server's HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation, turns each method's annotations into a request and delivers the converted
 * BaseResponse through an RxJava 1 Observable. Paths have no leading slash, so they resolve
 * against the base URL's path. List endpoints page with size and lastId, and calls that change
 * user data send form-encoded POST bodies.
 */
package com.melridor.jiakao.loader;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.CodeInfo;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.bean.JiaKaoInfo;
import com.melridor.jiakao.bean.LauncherInfo;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.bean.PayInfo;
import com.melridor.jiakao.bean.PriceInfo;
import com.melridor.jiakao.bean.QuestionInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.bean.VersionInfo;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The app's server API, relative to the base URL of RetrofitServiceManager.
 * GET parameters go in the query, POST parameters as a form; the token header is added by the
 * OkHttp interceptor.
 */
public interface ApiService {

    @GET("ad")
    Observable<BaseResponse<LauncherInfo>> getAd();

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @GET("kad")
    Observable<BaseResponse<JiaKaoInfo>> getKad(@Query("km") int km);

    /**
     * A primitive int can never be omitted, so callers always pass explicit values; for example
     * getZjs(1, 2, 0, 20, 0) requests zjs?km=1&model=2&type=0&size=20&lastId=0.
     */
    @GET("zjs")
    Observable<BaseResponse<List<ItemInfo>>> getZjs(@Query("km") int km, @Query("model") int model,
                                                   @Query("type") int type, @Query("size") int size,
                                                   @Query("lastId") int lastId);

    @GET("questions")
    Observable<BaseResponse<List<QuestionInfo>>> getQuesstions(@Query("km") int km, @Query("model") int model,
                                                             @Query("item") int item, @Query("type") int type,
                                                             @Query("ids") String ids);

    @GET("version")
    Observable<BaseResponse<VersionInfo>> version(@Query("code") int code);

    @FormUrlEncoded
    @POST("code")
    Observable<BaseResponse<Object>> getCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<UserInfo>> login(@Field("phone") String phone, @Field("pass") String pass,
                                             @Field("imei") String imei, @Field("model") String model);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseResponse<UserInfo>> register(@Field("phone") String phone, @Field("name") String name,
                                                @Field("sex") int sex, @Field("type") int type,
                                                @Field("pass") String pass, @Field("regtg") String regtg,
                                                @Field("imei") String imei);

    /**
     * Unlike most calls, user and settings pass the token explicitly as a parameter, in the query
     * here and in the form body below.
     */
    @GET("user")
    Observable<BaseResponse<UserInfo>> user(@Query("imei") String imei, @Query("token") String token);

    @FormUrlEncoded
    @POST("settings")
    Observable<BaseResponse<UserInfo>> settings(@Field("name") String name, @Field("sex") int sex,
                                                @Field("type") int type, @Field("pass") String pass,
                                                @Field("imei") String imei, @Field("token") String token);

    @FormUrlEncoded
    @POST("jihuo")
    Observable<BaseResponse<UserInfo>> jihuo(@Field("imei") String imei, @Field("phone") String phone,
                                             @Field("code") String code);

    @GET("price")
    Observable<BaseResponse<PriceInfo>> getPrice(@Query("phone") String phone);

    /**
     * Latitude and longitude are written in their Java string form, so 31.2 is sent as "31.2" in
     * the body.
     */
    @FormUrlEncoded
    @POST("pay")
    Observable<BaseResponse<PayInfo>> getPay(@Field("price") String price, @Field("code") String code,
                                             @Field("latitude") double latitude, @Field("longitude") double longitude,
                                             @Field("id") int id);

    @GET("order")
    Observable<BaseResponse<UserInfo>> getOrder(@Query("prepayId") String prepayId);

    @GET("messages")
    Observable<BaseResponse<List<MessageInfo>>> getMessages(@Query("size") int size, @Query("lastId") int lastId);

    @GET("message")
    Observable<BaseResponse<MessageInfo>> getMessage(@Query("id") int id);

    @GET("newmessage")
    Observable<BaseResponse<MessageInfo>> getNewMessage(@Query("lastId") int lastId);

    @GET("qr")
    Observable<BaseResponse<CodeInfo>> getQr();

    @GET("jf")
    Observable<BaseResponse<List<JfInfo>>> getJf(@Query("size") int size, @Query("lastId") int lastId);

    /**
     * userjf is read here with GET and written below with POST; only the HTTP method tells the two
     * apart.
     */
    @GET("userjf")
    Observable<BaseResponse<JfInfo>> getUserJf();

    @FormUrlEncoded
    @POST("userjf")
    Observable<BaseResponse<Object>> updateUserJf(@Field("jf") int jf, @Field("type") int type,
                                                  @Field("name") String name, @Field("card") String card);

    @GET("team")
    Observable<BaseResponse<List<ItemInfo>>> getTeam(@Query("size") int size, @Query("lastId") int lastId);

    /**
     * team1 and team2 have the same signature and differ only in path; both page with the same
     * size and lastId pair as team above.
     */
    @GET("team1")
    Observable<BaseResponse<List<ItemInfo>>> getTeam1(@Query("id") int id, @Query("size") int size,
                                                      @Query("lastId") int lastId);

    @GET("team2")
    Observable<BaseResponse<List<ItemInfo>>> getTeam2(@Query("id") int id, @Query("size") int size,
                                                      @Query("lastId") int lastId);

    @GET("newslist")
    Observable<BaseResponse<List<NewsInfo>>> getNewsList(@Query("id") int id, @Query("size") int size,
                                                         @Query("lastId") int lastId);

    @GET("news")
    Observable<BaseResponse<NewsInfo>> getNews(@Query("id") int id);
}
