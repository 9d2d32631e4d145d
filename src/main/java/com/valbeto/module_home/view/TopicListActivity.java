/*
 * Shows topic circles in two steps: a list of top-level topics, then a three-column grid of the
 * child topics of whichever topic is tapped. Both lists come from queryTopicParent on the
 * presenter. The isParentList flag decides which list a reply fills: it starts true and is cleared
 * on the first tap, so every later reply goes to the grid.
 */
package com.valbeto.module_home.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_home.R;
import com.valbeto.module_home.adapter.TopicChildAdapter;
import com.valbeto.module_home.adapter.TopicListAdapter;
import com.valbeto.module_home.contract.UserTopicListContract;
import com.valbeto.module_home.presenter.UserTopicListPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

public class TopicListActivity extends BaseActivity<UserTopicListContract.View, UserTopicListPresenter> implements UserTopicListContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R.id.ry_topic_list)
    RecyclerView ryTopicList;
    @BindView(R.id.ry_topic)
    RecyclerView ryTopic;
    private TopicListAdapter topicListAdapter;
    private TopicChildAdapter topicChildAdapter;

    /**
     * Never set back to true, so once a topic is tapped the parent list keeps its first adapter.
     */
    private boolean isParentList = true;

    @Override
    public UserTopicListPresenter getPresenter() {
        return new UserTopicListPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields, and every later use of ryTopicList and ryTopic depends on
        // this.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("圈子");

    }

    @Override
    public void initData() {
        // An empty code requests the top-level topics. While isParentList is still true, the reply
        // becomes the parent list.
        mPresenter.queryTopicParent("");

        ryTopicList.setLayoutManager(new LinearLayoutManager(this));
        // Child topics are shown three per row.
        ryTopic.setLayoutManager(new GridLayoutManager(this, 3));
        // Created empty here; child replies only start after a tap on the parent list, and by then
        // this adapter exists.
        topicChildAdapter = new TopicChildAdapter(null);
        ryTopic.setAdapter(topicChildAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    /**
     * Errors show nothing and leave both lists as they are.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }

    @Override
    public void queryTopicParent(List<UserTopicGson> list) {
        if (isParentList) {

            topicListAdapter = new TopicListAdapter(list);
            topicListAdapter.setOnItemClickListener(new TopicListAdapter.onItemClickListener() {
                @Override
                public void onClickListener(int id, String code) {
                    // The flag changes before the request, so the reply for this code lands in the
                    // child grid.
                    isParentList = false;
                    Log.i(TAG, "onClickListener: " + code);
                    mPresenter.queryTopicParent(code);
                }
            });
            ryTopicList.setAdapter(topicListAdapter);
        } else {
            // The grid's old children are dropped and replaced by the reply for the latest tapped
            // code.
            topicChildAdapter.getData().clear();
            topicChildAdapter.replaceData(list);
            topicChildAdapter.notifyDataSetChanged();
        }
    }
}
