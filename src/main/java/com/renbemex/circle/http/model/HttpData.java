/*
 * Gson fills the three private fields from the response JSON, and RequestHandler calls
 * isRequestSucceed and getMessage to turn a non-success code into an exception.
 */
package com.renbemex.circle.http.model;

/**
 * 统一接口数据结构: {"code": 200, "msg": "...", "data": ...}; code 200 is success.
 */
public class HttpData<T> {

    private int code;
    private String msg;
    private T data;

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isRequestSucceed() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "HttpData{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
