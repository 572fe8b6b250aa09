/*
 * Lazily built, process-wide HTTP client. One OkHttp client with 30-second timeouts backs a
 * Retrofit instance, whose ApiService proxy sends every request. Each public method takes a full
 * URL and returns an Observable that runs the call on the io scheduler and delivers the raw body
 * as a String on the Android main thread. Parsing is left to subscribers.
 */
package com.example.wangxuezhijia.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * volatile, so a thread that sees a non-null value at the unsynchronized first check also sees
     * a fully constructed client.
     */
    private static volatile ApiClient mApiClient;
    private ApiService mApiService;

    /**
     * Runs once per process. ConstantUrl.LOCALITY_URL is read here, so the Retrofit base is
     * whatever that field holds at the first getInstance call.
     */
    private ApiClient() {
        //构建retrofit一个配置好的httpclient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  //连接失败后是否重新连接
                .build();

        //构建retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ConstantUrl.LOCALITY_URL)             //基础URL
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())    //配置网络请求适配器工厂  Rxjava的类型:io.reactivex.Observable
                .addConverterFactory(ScalarsConverterFactory.create())  //配置数据解析转换器工厂
                .build();
        //生成网络请求代理对象
        mApiService = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (mApiClient == null) {
            synchronized (ApiClient.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two clients.
                if (mApiClient == null) {
                    mApiClient = new ApiClient();
                }
            }
        }
        return mApiClient;
    }


    /**
     * Every wrapper applies the same scheduler pair, so subscribers receive results on the main
     * thread. The Observable is cold: the request is sent on each subscription, not when this
     * method returns.
     */
    public Observable<String> postNet(String url) {
        return mApiService.post(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> postNetWorkMap(String url, Map<String, String> map){
        return mApiService.postMap(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map becomes URL query parameters and file is the single multipart part, as declared in
     * ApiService.postMapFile.
     */
    public Observable<String> postNetWorkMapFile(String url, Map<String, String> map, MultipartBody.Part file){
        return mApiService.postMapFile(url, map,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getNetWork(String url){
        return mApiService.get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
