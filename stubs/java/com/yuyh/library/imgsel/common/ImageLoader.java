// Stand-in for ImageSelector (com.yuyh.library.imgsel; the library is not served by any registry): shows an image file in the picker.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
