package com.valbeto.module_lib.view.wave;

import android.content.Context;
import android.util.AttributeSet;

import com.valbeto.module_lib.view.VoisePlayingIcon;

/**
 * The sound bars that mark a voice post in the feed; they stand still.
 */
public class SLoadingIndicatorView extends VoisePlayingIcon {

    public SLoadingIndicatorView(Context context) {
        super(context);
    }

    public SLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
