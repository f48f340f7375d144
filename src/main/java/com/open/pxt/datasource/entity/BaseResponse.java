package com.open.pxt.datasource.entity;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class BaseResponse<T> {
    private int code;

    private T data;

    private String msg;

    public BaseResponse() {
        this(0, null, null, 7, null);
    }

    public BaseResponse(int code, String msg2, T data2) {
        this.code = code;
        this.msg = msg2;
        this.data = data2;
    }

    /**
     * Bit i2 selects defaults: 1 makes code -1, 2 makes msg null, 4 makes data null. The no-arg
     * constructor passes 7, giving (-1, null, null).
     */
    public BaseResponse(int i, String str, Object obj, int i2, DefaultConstructorMarker fVar) {
        this((i2 & 1) != 0 ? -1 : i, (i2 & 2) != 0 ? null : str, (T) ((i2 & 4) != 0 ? null : obj));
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
     * Only code 0 counts as success, so a default-built response (code -1) is never successful.
     */
    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }
}
