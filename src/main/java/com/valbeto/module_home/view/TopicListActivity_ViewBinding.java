/*
 * Copies six views of the TopicListActivity layout into the activity's fields and nulls them on
 * unbind. The one-argument constructor searches the whole window by starting from the decor view,
 * and the two-argument one searches under a given root.
 */
package com.valbeto.module_home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_home.R;

public class TopicListActivity_ViewBinding implements Unbinder {
    private TopicListActivity target;

    @UiThread
    public TopicListActivity_ViewBinding(TopicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing under source or the view has another
        // class, and the quoted field name appears in that error.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
        target.ryTopicList = Utils.findRequiredViewAsType(source, R.id.ry_topic_list, "field 'ryTopicList'", RecyclerView.class);
        target.ryTopic = Utils.findRequiredViewAsType(source, R.id.ry_topic, "field 'ryTopic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second unbind throws rather than running
        // again.
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tbCommon = null;
        target.ryTopicList = null;
        target.ryTopic = null;
    }
}
