/*
 * Keeps one lazily created ApiFactory whose single OkHttpClient, built with a Cache of 10 MiB in the
 * okhttpCache directory, backs four Retrofit service proxies. init must run before the first
 * getter because the constructor reads appContext. Every request on that client passes through
 * interceptRequest, which merges channel parameters into the FormBody entries, passes them through
 * ParamsEncryptor and adds an X-token header when a token exists. Common and user services share
 * one Retrofit setup, while main and payment use their own base URLs.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.channel.ChannelConfig;
import app.config.ApiConfig;
import app.config.ApiService;
import app.config.ApiService2;
import app.config.UserApi;
import app.crypto.ParamsEncryptor;
import app.network.codec.GsonConverterFactory2;
import app.util.Logger;

import com.velrevex.common.viewmodel.AppViewModel;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Cache;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("all")
public final class ApiFactory {
    public static String TAG = "ApiFactory";
    public static Context appContext;
    public ApiService commonService;
    public ApiService2 mainService;
    public UserApi userService;
    public OkHttpClient okHttpClient;
    public ApiConfig paymentService;

    public static volatile ApiFactory instance;
    public int cacheSize;
    public File cacheDir;
    public Cache cache;

    public ApiFactory() {
        cacheDir = new File(appContext.getCacheDir(), "okhttpCache");
        cacheSize = 10 * 1024 * 1024;
        // cacheSize is 10 * 1024 * 1024 = 10485760. The Cache must exist before the create calls
        // below, because createHttpClient passes this field to builder.cache.
        cache = new Cache(cacheDir, cacheSize);

        //全局 请求 服务创建工厂
        commonService = createCommonApi();
        userService = createUserApi();
        mainService = createMainApi();
        paymentService = createPaymentApi();
    }

    public static ApiService getCommonService() {
        // All three getters repeat this check-lock-check, so whichever is called first builds the
        // single instance and the others return fields of it.
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance.commonService;
    }

    public static ApiService2 getMainService() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance.mainService;
    }

    // The common service, under the name older callers use.
    public static ApiService getInstance() {
        return getCommonService();
    }

    public static UserApi getUserService() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance.userService;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        appContext = context;
    }

    public ApiService createCommonApi() {
        if (okHttpClient == null) {
            createHttpClient();
        }
        Retrofit retrofitAdapter = createCommonRetrofit();
        return retrofitAdapter.create(ApiService.class);
    }

    public UserApi createUserApi() {
        if (okHttpClient == null) {
            createHttpClient();
        }
        Retrofit retrofitAdapter = createCommonRetrofit();
        return retrofitAdapter.create(UserApi.class);
    }

    public ApiConfig createPaymentApi() {
        if (okHttpClient == null) {
            createHttpClient();
        }
        Retrofit retrofitAdapter = createPaymentRetrofit();
        return retrofitAdapter.create(ApiConfig.class);
    }

    public OkHttpClient createHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(@NonNull String message) {
                    String res;
                    // Each percent sign not followed by two hex digits becomes %25, so
                    // URLDecoder.decode, which rejects malformed escapes, keeps it literally. For
                    // example, "5% off" becomes "5%25 off" and logs as "5% off", while "%2F" still
                    // decodes to a slash. Plus signs are logged as spaces.
                    String reg = "%(?![0-9a-fA-F]{2})";
                    message = message.replaceAll(reg, "%25");
                    try {
                        res = URLDecoder.decode(message, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // On an unsupported charset, the exception message is logged in place of
                        // the text.
                        res = e.getMessage();
                    }
                    Logger.logChunked(TAG, res);
                    // 监听拦截的请求信息
                }
            });
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_0, TlsVersion.TLS_1_1, TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                    .allEnabledCipherSuites().build();
            ConnectionSpec cleartext = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 4.4 以下版本使用
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                builder.connectionSpecs(Arrays.asList(spec, cleartext));
                builder.hostnameVerifier(new SslUtils.TrustAllHostnameVerifier());
                builder.sslSocketFactory(
                        SslUtils.createSslSocketFactory(),
                        new SslUtils.TrustAllManager()
                );
            }
            builder.addInterceptor(logInterceptor);
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            // Registered after the log callback, this lambda sends every request of this client
            // through interceptRequest.
            builder.addInterceptor(chain -> interceptRequest(chain));
            builder.cache(cache);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public ApiService2 createMainApi() {
        if (okHttpClient == null) {
            createHttpClient();
        }
        Retrofit retrofitAdapter = createMainRetrofit();
        return retrofitAdapter.create(ApiService2.class);
    }

    private Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Only a body that is a FormBody is rebuilt; any other request, including one with no
        // FormBody, goes on unchanged.
        if (request.body() instanceof FormBody) {
            try {

                FormBody body = (FormBody) request.body();

                //公共配置参数
                final Map<String, Object> mapCommonParam = new HashMap<String, Object>(4) {{
                    // These defaults are merged into every rebuilt body: product, terminal and
                    // channel ids from ChannelConfig, and channel_type fixed at "2".
                    put("product_id", ChannelConfig.getProductCode());
                    put("terminal_id", ChannelConfig.getPlatformCode());
                    put("channel_id", ChannelConfig.getChannelId2());
                    put("channel_type", "" + 2);
                }};

                //原有参数
                int size = body.size();
                Map<String, Object> mapParam = new HashMap<>(size + mapCommonParam.size());
                for (int i = 0; i < size; i++) {
                    // A non-empty product_id in the body drops the default, so the body's own
                    // value survives the merge. An empty one keeps the default, which then
                    // overwrites it.
                    if (body.name(i).equals("product_id")) {
                        // product_id 非空,删除默认的productId
                        if (body.value(i).length() > 0) {
                            mapCommonParam.remove("product_id");
                        }
                    }
                    // The check uses name(i) while the key is always encodedName(i); signing keys
                    // take the decoded value(i), and all others take encodedValue(i).
                    if (shouldSignParam(body.name(i))) {
                        mapParam.put(body.encodedName(i), body.value(i));
                    } else {
                        mapParam.put(body.encodedName(i), body.encodedValue(i));
                    }
                }

                //添加公共参数   参数加密用
                for (Map.Entry<String, Object> entry : mapCommonParam.entrySet()) {
                    // These are merged after the body entries, so a default replaces a body entry
                    // with the same key.
                    mapParam.put(entry.getKey(), entry.getValue());
                }

                //参数加密通用部分
                FormBody paramEncryptResult = ParamsEncryptor.buildEncryptedBody(mapParam);

                Request.Builder building = request.newBuilder();
                // The header is added only for a non-empty token, and the log line masks its
                // value.
                String headerToken = AppViewModel.requireInstance().getToken();
                if (!TextUtils.isEmpty(headerToken)) {
                    building.header("X-token", headerToken);
                    Logger.logChunked(TAG, "请求头参数X-token = ***");
                }
                building.post(paramEncryptResult);
                // The encrypted result goes to building.post before build() produces the request
                // sent on in place of the original.
                Request dealtRequest = building.build();

                request = dealtRequest;
            } catch (Exception e) {
                // Any exception while rebuilding is logged, and control falls through to sending
                // the original request as it was.
                e.printStackTrace();
                Logger.logChunked(TAG, e.getMessage());
            }
        }

        return chain.proceed(request);
    }

    public boolean shouldSignParam(String key) {
        // Exact, case-sensitive match against ten keys: "productId" qualifies, but "product_id"
        // does not.
        return "keyword".equals(key) || "out_trade_no".equals(key) || "id".equals(key)
                || "productId".equals(key) || "study".equals(key) || "grade".equals(key) || "subject".equals(key) || "course".equals(key)
                || "class_name".equals(key) || "ImageBase64".equals(key);
    }

    public Retrofit createPaymentRetrofit() {
        // Reads okHttpClient directly, so it must run after createHttpClient, which
        // createPaymentApi ensures. It uses plain Gson and takes its base URL from
        // ApiConfig.environment.
        return new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiConfig.Companion.getEnvironment().getBaseUrl()).build();
    }

    public Retrofit createMainRetrofit() {
        return new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiService2.Companion.getApiHost()).build();
    }

    public Retrofit createCommonRetrofit() {
        // Retrofit asks converter factories in the order they were added, so GsonConverterFactory2
        // gets the first chance and plain Gson handles the types it declines.
        return new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory2.createDefault())// 追加
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiService.baseUrl).build();

    }
}
