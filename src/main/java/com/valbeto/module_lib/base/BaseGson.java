/*
 * Fields have no setters, so they are set only when the JSON reply is decoded; callers such as the
 * chat room screen show getMsg and act only when isStatus is true.
 */
package com.valbeto.module_lib.base;

import java.util.List;

/**
 * Server reply envelope: {"status":bool,"code":int,"msg":"...","data":[...]}; data is always an array.
 */
public class BaseGson<T> {
    private boolean status;
    private String msg;
    private int code;
    private List<T> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
