// Stand-in for ImageSelector (com.yuyh.library.imgsel; the library is not served by any registry): the picker screen. It lists the jpg, jpeg, png and gif files under the
// public DCIM and Pictures folders, newest first, shown through the loader given to ISNav.init. Single select
// returns the tapped file at once; multi select marks up to maxNum files and returns them on 确定. The paths
// come back as the string list "result".
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ISListActivity extends Activity {
    private ISListConfig config;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        getWindow().setStatusBarColor(config.statusBarColor);
        // Scans only the public DCIM and Pictures folders on disk, unlike the library, which
        // queries the media store for images and offers a folder list.
        find(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        find(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = label("返回", Color.GRAY, pad);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        // Title text and color are fixed here, whereas the library takes them from its config.
        TextView title = label("图片", Color.BLACK, pad);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit = label("", config.btnTextColor, pad);
        submit.setOnClickListener(v -> done());
        submit.setVisibility(config.multiSelect ? View.VISIBLE : View.INVISIBLE);
        bar.addView(submit);
        showCount();

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        final int side = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(ISListActivity.this);
                cell.setLayoutParams(new RecyclerView.LayoutParams(side, side));
                ImageView image = new ImageView(ISListActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(side, side));
                CheckBox check = new CheckBox(ISListActivity.this);
                check.setClickable(false);
                check.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String path = images.get(position).getAbsolutePath();
                final ViewGroup cell = (ViewGroup) holder.itemView;
                cell.setContentDescription(path);
                ISNav.getInstance().displayImage(ISListActivity.this, path, (ImageView) cell.getChildAt(0));
                ((CheckBox) cell.getChildAt(1)).setChecked(picked.contains(path));
                cell.setOnClickListener(v -> pick(path, (CheckBox) cell.getChildAt(1)));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(bar);
        page.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
    }

    private TextView label(String text, int color, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void find(File dir) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                find(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif)")) {
                images.add(file);
            }
        }
    }

    private void pick(String path, CheckBox check) {
        if (!config.multiSelect) {
            picked.add(path);
            done();
        } else if (picked.remove(path)) {
            check.setChecked(false);
        } else if (picked.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(path);
            check.setChecked(true);
        }
        showCount();
    }

    private void showCount() {
        submit.setText(picked.isEmpty() ? "确定" : "确定(" + picked.size() + "/" + config.maxNum + ")");
    }

    private void done() {
        if (picked.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        finish();
    }
}
