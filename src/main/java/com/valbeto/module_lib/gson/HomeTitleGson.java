/*
 * An activity entry's name and picture, both read-only Strings with no setters.
 */
package com.valbeto.module_lib.gson;

public class HomeTitleGson {
    private String activeName;
    private String activePicture;

    public String getActiveName() {
        return activeName;
    }

    public String getActivePicture() {
        return activePicture;
    }
}
