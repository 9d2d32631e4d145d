/*
 * Lists topics fetched through UserTopicPresenter and returns the tapped one as the activity
 * result. initData first runs an empty-keyword query, and the keyboard's search action reruns it
 * with the trimmed text. Each reply replaces the whole list, and the empty view appears whenever
 * the list is empty. The presenter reaches back through the UserTopicContract.View methods below:
 * queryUserPostTopic, showDialog, hideDialog and showError.
 */
package com.valbeto.module_lib.post;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.UserTopicContract;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.presenter.UserTopicPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.List;

/**
 * Picks the topic of a new post: the user's own topics first, or those a search finds. The picked
 * topic goes back to the caller as "topicName" and "topicId".
 */
public class UserPostTopicActivity extends BaseActivity<UserTopicContract.View, UserTopicPresenter> implements UserTopicContract.View {

    /**
     * Created with null data and filled only by replaceData when replies arrive.
     */
    private TopicAdapter topicAdapter = new TopicAdapter(null);

    @Override
    public int intiLayout() {
        return R.layout.activity_user_post_topic;
    }

    @Override
    public void initView() {
        initToolBar().setToolBarTitle("选择话题");
        RecyclerView ryTopic = findViewById(R.id.ry_topic);
        ryTopic.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the adapter to the list so the empty view set below can show whenever the data
        // is empty.
        topicAdapter.bindToRecyclerView(ryTopic);
        topicAdapter.setEmptyView(getEmptyView("没有找到话题，搜索一下吧"));
        // Final so the listener below can read the typed keyword.
        final EditText etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action queries, and any other editor action is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so a blank search becomes the empty keyword, the same query
                    // initData sends.
                    query(etSearch.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the query.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The empty keyword loads the first list before the user types anything.
        query("");
    }

    private void query(String keyword) {
        // Reads the user id from preferences on each query. When none is stored, getUser returns
        // "", and that is sent as the id.
        mPresenter.queryUserPostTopic((String) SharePreferenceUtil.getUser("id", "String"), keyword);
    }

    @Override
    public UserTopicPresenter getPresenter() {
        return new UserTopicPresenter(this);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void queryUserPostTopic(List<UserTopicGson> list) {
        // Replaces the whole list, so an empty reply leaves only the empty view.
        topicAdapter.replaceData(list);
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
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    private class TopicAdapter extends BaseQuickAdapter<UserTopicGson, BaseViewHolder> {
        TopicAdapter(@Nullable List<UserTopicGson> data) {
            // Uses the platform's one-line row, whose single TextView is text1.
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final UserTopicGson item) {
            // Prefixes "# ", e.g. the topic Travel shows as "# Travel".
            helper.setText(android.R.id.text1, "# " + item.getTopicName());
            // In this layout text1 is the whole row, so a tap anywhere on the row picks the topic.
            helper.setOnClickListener(android.R.id.text1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes back as text, e.g. id 7 becomes "7".
                    setResult(RESULT_OK, new Intent().putExtra("topicName", item.getTopicName())
                            .putExtra("topicId", String.valueOf(item.getId())));
                    // Finishing at once hands the result to the caller.
                    finish();
                }
            });
        }
    }
}
