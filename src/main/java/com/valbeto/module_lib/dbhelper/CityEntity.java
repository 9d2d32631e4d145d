package com.valbeto.module_lib.dbhelper;

/**
 * A province or a city, with the index letter it is listed under.
 */
public class CityEntity {
    private final String province;
    private final String name;
    private final String section;

    public CityEntity(String province, String name, String section) {
        this.province = province;
        this.name = name;
        this.section = section;
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }
}
