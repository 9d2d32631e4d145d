package com.valbeto.module_lib.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Text parts of a multipart request.
 */
public class RxPartMapUtils {

    public static RequestBody toRequestBodyOfText(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
