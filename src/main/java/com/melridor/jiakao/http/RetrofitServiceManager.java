package com.melridor.jiakao.http;

import android.content.Context;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app (init once from JiakaoApplication): base URL from the string
 * resource api_url, Gson replies, RxJava 1 calls, an OkHttp disk cache in the app's cache folder,
 * and the header "token" of the signed-in user on every request.
 */
public class RetrofitServiceManager {

    private static final int TIME_OUT_SECONDS = 15;
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static final String CACHE_DIR = "http_cache";
    private static final String HEADER_TOKEN = "token";

    private Context mContext;
    private Cache mCache;
    private Retrofit mRetrofit;

    private RetrofitServiceManager() {
    }

    private static class SingletonHolder {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * (Re)builds the client for this application context.
     */
    public synchronized void init(Context context) {
        mContext = context.getApplicationContext();
        mCache = new Cache(new File(mContext.getCacheDir(), CACHE_DIR), CACHE_SIZE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .cache(mCache)
                .addInterceptor(new TokenInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(mContext.getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /** The HTTP disk cache (the "my" tab shows and clears it). */
    public Cache getCache() {
        return mCache;
    }

    /** A Retrofit implementation of the service interface. */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * Adds the signed-in user's token as header "token".
     */
    private class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            UserInfo user = Utils.getUser(mContext);
            if (user != null && user.getToken() != null) {
                request = request.newBuilder().header(HEADER_TOKEN, user.getToken()).build();
            }
            return chain.proceed(request);
        }
    }
}
