/*
 * One picture of a user's wall, held as a read-only String.
 */
package com.valbeto.module_lib.gson;

public class UserPictureWallGson {
    private String picture;

    public String getPicture() {
        return picture;
    }
}
