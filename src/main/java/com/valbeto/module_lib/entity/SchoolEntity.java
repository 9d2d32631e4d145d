/*
 * Read-only pair of a school's numeric id and name, the same two columns as the school table SQLdm
 * builds.
 */
package com.valbeto.module_lib.entity;

public class SchoolEntity {
    private int id;
    private String name;

    public SchoolEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
