/*
 * Sets the self-control fragment's author and lyric text views from its root view and clears them
 * on unbind. Only the first unbind succeeds, and a later one throws.
 */
package com.valbeto.module_lib.post.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_lib.R;

public class VoiceSelfControlFragment_ViewBinding implements Unbinder {
    private VoiceSelfControlFragment target;


    @UiThread
    public VoiceSelfControlFragment_ViewBinding(VoiceSelfControlFragment target, View source) {
        this.target = target;
        // Both ids must be present under source as TextViews, or an IllegalStateException naming
        // the field is thrown.
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", android.widget.TextView.class);
        target.tvLyric = Utils.findRequiredViewAsType(source, R.id.tv_lyric, "field 'tvLyric'", android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceSelfControlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so a repeated unbind hits the guard above.
        this.target = null;
        target.tvAuthor = null;
        target.tvLyric = null;

    }
}
