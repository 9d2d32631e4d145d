// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseAnimation (the library is not served by any registry).
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
