/*
 * A snack's name, picture and price, where the price is a String that must be parsed before
 * arithmetic.
 */
package com.valbeto.module_lib.gson;

public class SnackGson {
    private String snackName;
    private String snackPicture;
    private String price;

    public String getSnackName() {
        return snackName;
    }

    public String getSnackPicture() {
        return snackPicture;
    }

    public String getPrice() {
        return price;
    }
}
