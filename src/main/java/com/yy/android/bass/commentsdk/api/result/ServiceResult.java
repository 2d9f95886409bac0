/*
 * Generic envelope for a server reply: an integer status code, a message and a typed payload. The
 * factories and the chainable setters all work on the same instance and return it.
 */
package com.yy.android.bass.commentsdk.api.result;

import java.io.Serializable;

/**
 * 到前台服务请求后获取到的数据结构
 *
 */
public class ServiceResult<T> implements Serializable {

    private static final long serialVersionUID = -1954065564856833013L;

    /**
     * 成功时服务器返回的代码
     */
    public static final int SC_SUCCESS = 0;

    /**
     * Starts at -1, so a result built without setCode or setCodeSuccess reports false from both
     * isSuccess and isDuplicateRequest.
     */
    private int code = -1;

    /**
     * Starts empty rather than null, and the one-argument success factory keeps it empty.
     */
    private String message = "";

    private T data;

    public static <T> ServiceResult<T> success(T data) {
        // Delegates with an empty message, so success(x).getMessage() returns "" and not null.
        return success(data, "");
    }

    public static <T> ServiceResult<T> success(T data, String message) {
        ServiceResult<T> res = new ServiceResult<>();
        // Each setter returns this, so one chain sets the success code, the message and the data
        // on res.
        res.setCodeSuccess().setMessage(message).setData(data);
        return res;
    }

    /**
     * 返回代码
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取数据
     */
    public T getData() {
        return data;
    }

    /**
     * 返回消息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 是否为重复请求
     */
    public boolean isDuplicateRequest(){
        // Checks only the exact code 111; any other non-zero code counts as neither duplicate nor
        // success.
        return code == 111;
    }

    /**
     * 是否为成功返回
     */
    public boolean isSuccess() {
        return code == SC_SUCCESS;
    }

    /**
     * 设置返回代码
     */
    public ServiceResult<T> setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * 设置成功返回代码
     */
    public ServiceResult<T> setCodeSuccess() {
        this.code = SC_SUCCESS;
        return this;
    }

    /**
     * 设置返回的数据
     */
    public ServiceResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * 设置返回的消息
     */
    public ServiceResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }
}
