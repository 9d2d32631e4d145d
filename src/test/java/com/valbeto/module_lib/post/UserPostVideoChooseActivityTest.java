/*
 * Robolectric test of the video picker: a ContentProvider registered under the MediaStore
 * authority supplies two fixed video rows, and the test checks that the picker's grid shows their
 * lengths, refuses the larger file by its size, and returns the smaller one's path and duration as
 * its result.
 */
package com.valbeto.module_lib.post;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPostVideoChooseActivityTest {

    /** The device's videos, as MediaStore lists them. */
    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns are id, title, file path, duration in milliseconds and size in bytes.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
            // 200 × 1024 × 1024 = 209715200 bytes, above the 100M limit of 104857600 bytes.
            cursor.addRow(new Object[]{1, "big", "/sdcard/big.mp4", 600000, 200L * 1024 * 1024});
            // 125500 ms is 125.5 s, shown as "02 m 05 s" with the fraction dropped; 3 MiB passes
            // the size limit.
            cursor.addRow(new Object[]{2, "small", "/sdcard/small.mp4", 125500, 3L * 1024 * 1024});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsTheVideosRefusesOneOver100MAndReturnsThePicked() {
        // Registered before the activity is built, so the picker's MediaStore query is answered by
        // Videos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Videos.class));
        UserPostVideoChooseActivity activity = Robolectric.buildActivity(UserPostVideoChooseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.gridView);
        Screens.waitFor(() -> Posts.row(list, 1) != null);
        assertEquals("02 m 05 s", ((TextView) Posts.row(list, 1).findViewById(R.id.chatting_length_iv)).getText().toString());

        Posts.row(list, 0).performClick();
        Screens.waitFor(() -> "暂不支持大于100M的视频！".equals(Screens.lastToast()));
        Posts.row(list, 1).performClick();
        assertTrue(activity.isFinishing());
        // Picking the small video finishes the activity with result code 2 and the path and
        // duration as extras.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/small.mp4", shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(125500, shadowOf(activity).getResultIntent().getIntExtra("dur", 0));
    }
}
