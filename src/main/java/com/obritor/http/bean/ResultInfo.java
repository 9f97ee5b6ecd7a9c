package com.obritor.http.bean;

/**
 * The server's reply: a code (1 is success), a message and the data.
 */
public class ResultInfo<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
