/*
 * Sets the music fragment's three text views from its root view and clears them again on unbind. A
 * binding can be released only once, and a second unbind throws.
 */
package com.valbeto.module_lib.post.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_lib.R;

public class VoiceMusicFragment_ViewBinding implements Unbinder {
    private VoiceMusicFragment target;

    @UiThread
    public VoiceMusicFragment_ViewBinding(VoiceMusicFragment target, View source) {
        this.target = target;
        // Each id must exist under source as a TextView, or an IllegalStateException naming the
        // field is thrown.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", android.widget.TextView.class);
        target.tvLyric = Utils.findRequiredViewAsType(source, R.id.tv_lyric, "field 'tvLyric'", android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceMusicFragment target = this.target;
        // Releasing the same binding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvLyric = null;
    }
}
