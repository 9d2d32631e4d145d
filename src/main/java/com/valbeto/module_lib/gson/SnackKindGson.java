/*
 * A snack kind's numeric id and name, read-only, with no setters.
 */
package com.valbeto.module_lib.gson;

public class SnackKindGson {
    private int id;
    private String kindName;

    public int getId() {
        return id;
    }

    public String getKindName() {
        return kindName;
    }
}
