/*
 * Builds the whole viewer in code on each create(): a black FrameLayout holding a ViewPager and
 * two white labels, inside a full-screen dialog. setUrls must be called before create, because the
 * adapter, the index label and the save button all read urls. position only picks the first page.
 * After that, the pager's current item decides both the label text and which url is saved. Pages
 * are ImageViews made on demand and loaded through GlideUtil.
 */
package com.valbeto.module_lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbeto.module_lib.util.FileDownLoader;
import com.valbeto.module_lib.util.GlideUtil;

import java.util.List;

/**
 * Full-screen picture viewer: swipes through the urls, shows "n/total", closes on a tap, and
 * "保存" saves the shown picture through the FileDownLoader.
 */
public class CompleteImageView {
    private final Context context;
    private final FileDownLoader downLoader;
    private List<String> urls;
    /**
     * Zero-based index of the page shown first. The label shows it plus one.
     */
    private int position;

    public CompleteImageView(Context context, FileDownLoader downLoader) {
        this.context = context;
        this.downLoader = downLoader;
    }

    public CompleteImageView setUrls(List<String> urls, int position) {
        this.urls = urls;
        this.position = position;
        return this;
    }

    /**
     * Each call builds, shows and returns a new dialog.
     */
    public Dialog create() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        final TextView index = label(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TextView save = label(Gravity.BOTTOM | Gravity.END);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current item is read at click time, so the page in view is the one saved,
                // not the starting one.
                downLoader.downLoad(urls.get(pager.getCurrentItem()));
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, since instantiateItem returns the
                // view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the picture closes the whole viewer.
                        dialog.dismiss();
                    }
                });
                GlideUtil.loadGeneralImage(urls.get(i), iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // This pairs with the addView in instantiateItem, so pages the pager drops leave
                // the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The label is 1-based: index 0 with 5 urls shows 1/5.
                index.setText((i + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(position);
        // The label is also set directly here, because ViewPager reports no page change when the
        // item stays the same, as with position 0.
        index.setText((position + 1) + "/" + urls.size());
        // The views are added in this order so both labels draw above the pager.
        root.addView(pager);
        root.addView(index);
        root.addView(save);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    private TextView label(int gravity) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        // 16 dp of padding in pixels: at density 2.0 that is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // Gravity places the label in the FrameLayout: bottom centre for the index, bottom end for
        // 保存.
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }
}
