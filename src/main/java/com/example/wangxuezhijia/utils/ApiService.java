/*
 * Retrofit interface whose calls all take the full URL through @Url, so an absolute URL replaces
 * the configured base. All four return the response body as an Observable of String.
 */
package com.example.wangxuezhijia.utils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Observable<String> get(@Url String url);

    // 请求方式为post, 提交数据方式为表单(x-www-form-urlencoded), 参数为map
    @FormUrlEncoded
    @POST()
    Observable<String> postMap(
            @Url String url,
            @FieldMap Map<String, String> map
    );

    @POST
    Observable<String> post(@Url String url);

    /**
     * Multipart upload: the map's entries go into the query string rather than the body, and the
     * single part carries the file.
     */
    @Multipart
    @POST()
    Observable<String> postMapFile(
            @Url String url,
            @QueryMap Map<String, String> params,
            @Part MultipartBody.Part parts
    );

}
