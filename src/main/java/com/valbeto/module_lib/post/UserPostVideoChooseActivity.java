/*
 * Lists the device's videos from the MediaStore and hands the chosen one back to the caller.
 * initView binds the views and fills mList through getVideoFile. Only then does it build the
 * adapter over that list, so the adapter starts with every row the query returned. A tap on a row
 * returns its path and duration with result code 2, unless the size the adapter reports is too
 * large. A result for request code 100 is also handled: the returned uri is queried for path and
 * duration, and these go back with RESULT_OK. Either way the activity finishes after setting its
 * result.
 */
package com.valbeto.module_lib.post;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.adapter.VideoSelectorAdapter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.entity.VideoEntity;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserPostVideoChooseActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> implements EmptyContract.View {

    /**
     * Filled only by getVideoFile and shared by reference with the adapter, so the position in a
     * click callback indexes straight into it.
     */
    private List<VideoEntity> mList = new ArrayList<>();
    private VideoSelectorAdapter mAdapter;

    @BindView(R.id.gridView)
    RecyclerView mGridView;

    @Override
    public EmptyPresenter getPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_post_video_choose;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("选择视频");
        getVideoFile();
        mAdapter = new VideoSelectorAdapter(this,R.layout.video_choose_griditem,mList);
        mAdapter.setOnItemClickListener((view, holder, position, size) -> {
            // 104857600 is 100 × 1024 × 1024, so a file of exactly that many bytes still passes,
            // and one byte more is refused with a toast.
            if (size>104857600){
                ToastUtils.show("暂不支持大于100M的视频！");
                return;
            }
            // The launch intent is reused to carry "path" (the file path) and "dur" (the value
            // read from the DURATION column) back to the caller.
            setResult(2, getIntent().putExtra(
                    "path", mList.get(position).filePath).putExtra("dur",mList.get(position).duration));
            finish();
        });
        mGridView.setAdapter(mAdapter);
        mGridView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData() {
    }

    //这里就是获取到本地的所有的视频信息
    public void getVideoFile(){
        //获取到一个游标，游标指向了本地视频的一个集合
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
        //遍历游标
        if(cursor != null && cursor.moveToFirst()) {
            // Runs only when the query returned at least one row; a null or empty cursor leaves
            // mList empty and the list blank.
            do {
                //得到视频的id
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                //得到视频的标题和路径
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                VideoEntity entity = new VideoEntity();
                entity.ID = id;
                entity.title = title;
                entity.filePath = filePath;
                entity.duration = duration;
                entity.size = size;
                Log.i(TAG, "getVideoFile: "+duration);
                mList.add(entity);
            } while (cursor.moveToNext());
        }
        // Closed once reading ends, including when the query came back with no rows.
        if(cursor!=null) {
            cursor.close();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from mList each time the screen returns to the front.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        判断是否是拍摄的录像传yu回来的数据
        if (resultCode == RESULT_OK && requestCode == 100) {
//          获取录像的路径
            Uri uri = data.getParcelableExtra("uri");
//          查询我们录制的视频
            String[] mediaColumns = {MediaStore.Video.Media.DATA,MediaStore.Video.Media.DURATION};
            // Only DATA and DURATION are requested. If no row matches, mPath stays null and dur
            // stays 0, and these defaults are still returned.
            Cursor cursor = getContentResolver().query(uri, mediaColumns, null, null, null);
            String mPath = null;
            int dur = 0;
            if (cursor != null && cursor.moveToFirst()) {
                mPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                dur = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                System.out.println("duration:"+dur);
            }
            if(cursor!=null) {
                cursor.close();
            }
            setResult(RESULT_OK, getIntent().putExtra("path",mPath).putExtra("dur",dur));
            finish();
        }
    }
}
