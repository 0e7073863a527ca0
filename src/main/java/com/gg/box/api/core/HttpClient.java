/*
 * Wraps one shared OkHttp client that sends asynchronous POST requests and passes the raw response
 * text, or a failure code, to a ReplyCallback. Every request goes through an interceptor that adds
 * the login token, app build details and device headers. Callers build typed response shapes with
 * the wrap methods, which nest the given type's arguments inside ResponseBean.
 */
package com.gg.box.api.core;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.app.android.lib.byte_ui.ChannelHelper;
import com.app.android.lib.byte_ui.DeviceInfo;
import com.app.android.lib.byte_ui.MapFactory;
import com.gg.box.BuildConfig;
import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.user.UserLoginManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HttpClient instance;
    public static final int READ_TIMEOUT_SECONDS = 12;
    public static final int CONNECT_TIMEOUT_SECONDS = 20;
    public static final int WRITE_TIMEOUT_SECONDS = 15;

    /**
     * Built once in the constructor, so the interceptor, timeouts and connection pool are shared
     * by all requests.
     */
    private OkHttpClient client;

    private HttpClient() {
        client = buildClient();
    }

    private static final MediaType OCTET_STREAM_TYPE = MediaType.get("application/octet-stream");
    private static final String DATA_KEY = "data";

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a client.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Logs the URL and, for form bodies only, every field name and value before the request is
     * queued. Other body types are sent without logging their content.
     */
    public void post(String url, RequestBody body, ReplyCallback cb) {
        AppLogger.debug(url);
        if (body instanceof FormBody) {
            final FormBody formBody = (FormBody) body;
            final int size = formBody.size();
            for (int i = 0; i < size; i++) {
                final String name = formBody.name(i);
                String value = formBody.value(i);
                AppLogger.debug(String.format("\"%s\":\"%s\"", name, value));
            }
        }
        enqueue(new Request
                .Builder()
                .url(url)
                .post(body)
                .build(), cb);
    }


    private OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        AppLogger.debugObject("chain", chain);
                        Request.Builder builder = chain.request().newBuilder();
                        Map<String, String> commonHeaders = buildCommonHeaders();
                        // The token is read on every request, so a login or logout takes effect
                        // without rebuilding the client.
                        builder.header("token", UserLoginManager.INSTANCE.getUserToken());
                        builder.header("client-version-name", DeviceInfo.encodeUrl(BuildConfig.VERSION_NAME));
                        builder.header("client-version-code", DeviceInfo.encodeUrl(String.valueOf(BuildConfig.VERSION_CODE)));
                        builder.header("client-package-name", DeviceInfo.encodeUrl(GGApp.instance.getPackageName()));
                        // These go after the fixed headers. Since header() replaces any earlier
                        // value with the same name, a common header with a duplicate name would
                        // win.
                        for (String s : commonHeaders.keySet()) {
                            builder.header(s, commonHeaders.get(s));
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
    }

    /**
     * Every value passes through DeviceInfo.encodeUrl, and each call returns a new map.
     */
    public static Map<String, String> buildCommonHeaders() {
        Map<String, String> map = MapFactory.newMap();
        map.put("os-version", DeviceInfo.encodeUrl(String.valueOf(Build.VERSION.SDK_INT)));
        // The value is the fixed text "1.0", not BuildConfig.VERSION_NAME, which goes in
        // client-version-name.
        map.put("app-version", DeviceInfo.encodeUrl("1.0"));
        map.put("model-name", DeviceInfo.encodeUrl(Build.MODEL));
        map.put("client-channel-name", DeviceInfo.encodeUrl(ChannelHelper.getInstance().getChannel()));
        map.put("mac-code", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getMacAddress()));
        map.put("device-no", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getDeviceName()));
        map.put("push-device-id", DeviceInfo.encodeUrl(JPushInterface.getRegistrationID(GGApp.instance)));
        map.put("device-imei", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getImei()));
        map.put("device-imsi", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getImsi()));
        return map;
    }


    /**
     * Both callbacks run on an OkHttp worker thread, not the main thread. A null callback is
     * allowed, and the request still runs.
     */
    private void enqueue(Request request, ReplyCallback callback) {
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            // Every IOException, such as a timeout or a refused connection, is
                            // reported as the same CODE_FAILURE and network message.
                            callback.onError(ErrorCodes.Codes.CODE_FAILURE, ErrorCodes.Messages.NETWORK_ERROR_MSG);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The whole body is read into memory and decoded with the platform
                            // default charset. The HTTP status is not checked, so a non-2xx body
                            // still reaches onResponse.
                            String body = new String(response.body().bytes());
                            if (callback != null) {
                                callback.onResponse(body);
                            }
                        } catch (final Exception e) {
                            if (callback != null) {
                                callback.onError(ErrorCodes.Codes.CODE_FAILURE, ErrorCodes.Messages.NETWORK_ERROR_MSG);
                            }
                        } catch (final OutOfMemoryError oom) {
                            if (callback != null) {
                                callback.onError(ErrorCodes.Codes.CODE_FAILURE, ErrorCodes.Messages.NETWORK_ERROR_MSG);
                            }
                        }
                    }
                });
    }

    /**
     * The argument must be a ParameterizedType, or the cast throws ClassCastException. Only its
     * type arguments are kept. Passing the type of Foo<User> yields ResponseBean<User>.
     */
    public Type wrapResponseType(Type type) {
        return new GenericType(ResponseBean.class, ((ParameterizedType) type).getActualTypeArguments()) {
        };
    }

    public Type wrapArrayResponseType(Type type) {
        // Passing the type of Foo<User> yields ResponseBean<ArrayDataBean<User>>.
        return new GenericType(ResponseBean.class, new GenericType(ArrayDataBean.class, ((ParameterizedType) type).getActualTypeArguments()) {
        }) {
        };
    }

    public Type wrapListResponseType(Type type) {
        // Passing the type of Foo<User> yields ResponseBean<List<User>>.
        return new GenericType(ResponseBean.class, new GenericType(List.class, ((ParameterizedType) type).getActualTypeArguments()) {
        }) {
        };
    }
}
