/*
 * Holds a server reply as a status code, a message and a typed payload. isSuccess treats only code
 * 0 as success. The mask constructor works out each default bit by bit and then delegates to the
 * three-argument constructor. Every field stays mutable through its setter.
 */
package com.open.pxt.datasource.entity;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class BaseResponse<T> {
    private int code;

    private T data;

    private String msg;

    public BaseResponse() {
        // Because the code falls back to -1, a response built this way reports isSuccess false
        // until setCode(0) is called.
        this(0, null, null, 7, null);
    }

    public BaseResponse(int code, String message, T payload) {
        this.code = code;
        this.msg = message;
        this.data = payload;
    }

    /**
     * Bit mask selects defaults: 1 makes code -1, 2 makes msg null, 4 makes data null. The no-arg
     * constructor passes 7, giving (-1, null, null).
     */
    public BaseResponse(int codeValue, String msgValue, Object dataValue, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : codeValue, (mask & 2) != 0 ? null : msgValue, (T) ((mask & 4) != 0 ? null : dataValue));
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * Any nonzero code, including the -1 default, counts as failure.
     */
    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final void setCode(int value) {
        this.code = value;
    }

    public final void setData(T value) {
        this.data = value;
    }

    public final void setMsg(String value) {
        this.msg = value;
    }
}
