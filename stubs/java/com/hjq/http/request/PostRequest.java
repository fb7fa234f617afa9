/*
 * Stand-in for EasyHttp's PostRequest (com.hjq.http, not served): POSTs the api's non-static fields
 * as a form body to the server's host + getApi() over OkHttp, and reports on the main thread.
 */
package com.hjq.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.EasyUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public final class PostRequest {

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public PostRequest api(IRequestApi api) {
        mRequestApi = api;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        for (Class<?> clazz = mRequestApi.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    params.put(field.getName(), field.get(mRequestApi));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // The interceptor is called without a null check, so one must be set. EasyHttp skips this
        // step when no interceptor is configured.
        config.getInterceptor().interceptArguments(mRequestApi, params, headers);
        FormBody.Builder body = new FormBody.Builder();
        for (String key : params.getKeys()) {
            body.add(key, String.valueOf(params.get(key)));
        }
        Request.Builder builder = new Request.Builder().url(config.getServer().getHost() + mRequestApi.getApi()).post(body.build());
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        Request request = builder.build();
        Type type = getGenericType(listener);
        Call call = config.getClient().newCall(request);
        EasyLog.print("RequestUrl", String.valueOf(request.url()));
        dispatch(() -> callback.onStart(call));
        // The call is not tied to the owner's lifecycle. A destroyed owner only drops the listener
        // calls in dispatch, whereas EasyHttp cancels the owner's requests when it is destroyed.
        config.getClient().dispatcher().executorService().execute(() -> {
            Call current = call;
            Object result;
            try {
                for (int retry = 0; ; retry++) {
                    try (Response response = current.execute()) {
                        result = config.getHandler().requestSucceed(mLifecycleOwner, mRequestApi, response, type);
                        break;
                    } catch (SocketTimeoutException e) {
                        if (retry >= config.getRetryCount()) {
                            throw e;
                        }
                        current = current.clone();
                    }
                }
            } catch (Exception e) {
                Exception error = config.getHandler().requestFail(mLifecycleOwner, mRequestApi, e);
                dispatch(() -> {
                    callback.onFail(error);
                    callback.onEnd(call);
                });
                return;
            }
            Object data = result;
            dispatch(() -> {
                callback.onSucceed(data);
                callback.onEnd(call);
            });
        });
    }

    private void dispatch(Runnable runnable) {
        EasyUtils.post(() -> {
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    private static Type getGenericType(Object listener) {
        for (Class<?> clazz = listener.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
