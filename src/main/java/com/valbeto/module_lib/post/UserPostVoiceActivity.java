/*
 * Records a short voice clip for a post and uploads it with a chosen topic. Two pager pages, a
 * sung line and a free improvisation, are tied to a tab strip. Scrolling sets type, which picks
 * both the text the presenter fetches and the fragment whose text goes into the upload. The record
 * button toggles startRecording and stopRecording while a handler ticks a seconds counter. A take
 * longer than five ticks swaps the record panel for a submit panel, where the take can be
 * replayed, redone or sent. The topic comes back from UserPostTopicActivity under request code 3.
 */
package com.valbeto.module_lib.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.adapter.CommonPagerAdapter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.VoicePostContract;
import com.valbeto.module_lib.gson.VoicePostGson;
import com.valbeto.module_lib.post.voice.VoiceMusicFragment;
import com.valbeto.module_lib.post.voice.VoiceSelfControlFragment;
import com.valbeto.module_lib.presenter.VoicePostPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.RxPartMapUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.StatusBarUtil;
import com.valbeto.module_lib.view.ScaleTransitionPagerTitleView;
import com.valbeto.module_lib.view.VoisePlayingIcon;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * getPresenter builds the VoicePostPresenter this view works with; its answers arrive through
 * queryVoiceByType and submitUserVoicePostByUserId.
 */
public class UserPostVoiceActivity extends BaseActivity<VoicePostContract.View, VoicePostPresenter> implements VoicePostContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.fl_record)
    FrameLayout flRecord;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.vp_voice)
    ViewPager vpVoice;
    @BindView(R.id.mg_title)
    MagicIndicator mgTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * "1" for the first page and "2" for the second; set while pages scroll, then read when text
     * is fetched and when the post is uploaded.
     */
    private String type = "1";
    /**
     * True while idle, so the next tap on the record button starts a take; false while a take is
     * running.
     */
    private boolean isPulse = true;
    @BindView(R.id.iv_voice_status)
    ImageView ivVoiceStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_redo)
    TextView tvRedo;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_time_submit)
    TextView tvTimeSubmit;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    /**
     * True when the next tap on the listen area starts playback; false while a clip is playing.
     */
    private boolean isPlay = true;
    /**
     * Stays empty until a topic is picked, and upload is refused while it is empty.
     */
    private String topic = "";
    private String topicId = "";

    @Override
    public VoicePostPresenter getPresenter() {
        return new VoicePostPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_post_voice;
    }

    private MediaRecorder mRecorder = null;

    //    文件路径
    private String mFileName = null;
    private MediaPlayer mPlayer;
    private String TAG = this.getClass().getSimpleName();
    @BindView(R.id.voisePlayingIcon)
    VoisePlayingIcon voisePlayingIcon;
    /**
     * The aRecord folder from getFilePath, or null when external storage isn't mounted;
     * startRecording reads it to name each take.
     */
    private File mFilePath = null;
    private Runnable mUpdateProgressBarRunnable;
    private Handler mHandler = new Handler();

    /**
     * Seconds counter bumped by the timer runnable. The record branch reads it for the length
     * check after stopRecording and then resets it.
     */
    private long time = 0;

    /**
     * 获取sdk卡路径，存存音频文件的地方
     */
    private File getFilePath() {
        // Returns the aRecord folder under external storage, creating it when absent; returns null
        // when the storage isn't mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(filePath + "/aRecord");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
        return null;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarTranslucent(this);
        StatusBarUtil.setStatusBarTextColor(this);
        // Resolved once here, so every take made on this screen goes into the same folder.
        mFilePath = getFilePath();
        initToolBar().setToolBarTitle("声控");
        fragmentList.add(new VoiceMusicFragment());
        fragmentList.add(new VoiceSelfControlFragment());
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpVoice.setAdapter(pagerAdapter);
        // With only two pages, this keeps both fragments alive, so their text views can be written
        // and read whichever page is showing.
        vpVoice.setOffscreenPageLimit(2);

        final String[] titlegroup = new String[]{"唱一句", "即兴发挥"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titlegroup.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titlegroup[index]);
                simplePagerTitleView.setTextSize(33);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpVoice.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(15.0f);
                indicator.setLineWidth(80.0f);
                indicator.setRoundRadius(15.0f);
                // This second setMode replaces the wrap mode set above, so the line keeps a fixed
                // width of 80 rather than following the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(0xffffd100);
                return indicator;
            }
        });
        mgTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mgTitle, vpVoice);
        vpVoice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page on screen, so type is "1" whenever the first page
                // is even partly visible, and "2" only when the second page fills the pager.
                if (position == 0) {
                    type = "1";
                    ivBg.setBackgroundColor(0xff310c6e);
                } else {
                    type = "2";
                    ivBg.setBackgroundColor(0xff161431);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.balloon);
        flRecord.setAnimation(shakeAnimation);
        shakeAnimation.start();
        // type starts as "1", so the first fetch asks for the sung-line text; the answer arrives
        // in queryVoiceByType.
        mPresenter.queryVoiceByType(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A recording or a playback can't go on once the screen is left, so both end here, and with
     * them the recording timer.
     */
    @Override
    protected void onDestroy() {
        if (mRecorder != null) {
            stopRecording();
        }
        if (mPlayer != null) {
            stopPlay();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_upload, R.id.tv_topic, R.id.iv_change, R.id.iv_record, R.id.tv_redo,R.id.rl_listener})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_change) {
            // Fetches fresh text for whichever page type currently names.
            mPresenter.queryVoiceByType(type);
        } else if (id == R.id.iv_record) {
            if (isPulse) {
                // A failed start leaves isPulse true, so the next tap tries again.
                if (!startRecording()) {
                    return;
                }
                GlideUtil.loadGeneralImage(R.mipmap.ic_stop_white, ivVoiceStatus);
                isPulse = false;
            } else {
                stopRecording();
                Log.i(TAG, "onViewClicked: "+time);
                // The timer runs once at start, so time is 1 at zero seconds. Stopping after five
                // seconds leaves 6, which passes. A four-second take gives 5 and returns to the
                // idle panel.
                if (time>5){
                    Log.i(TAG, "onViewClicked: 99888");
                    rlVoice.startAnimation(moveToViewBottom());
                    rlSubmit.startAnimation(moveToViewLocation());
                    rlSubmit.setVisibility(View.VISIBLE);
                    rlVoice.setVisibility(View.GONE);
                    tvTime.setText("00:00");
                    tvTimeSubmit.setText(formateTime(time));
                }else{
                    tvTime.setText("00:00");
                    GlideUtil.loadGeneralImage(R.mipmap.ic_voice, ivVoiceStatus);
                }
                // Reset after both branches, so the next take counts from zero.
                time = 0;
                isPulse = true;
            }
        } else if (id == R.id.tv_redo) {
            // Redo only swaps the panels back; mFileName keeps pointing at the old take until a
            // new one starts.
            rlSubmit.startAnimation(moveToViewBottom());
            rlVoice.startAnimation(moveToViewLocation());
            rlVoice.setVisibility(View.VISIBLE);
            rlSubmit.setVisibility(View.GONE);
        } else if (id == R.id.tv_upload) {
            if (topic.isEmpty()){
                ToastUtils.show("你还没有选择话题哦！");
            }else{
                Map<String, RequestBody> map = new HashMap<>();
                // userId is read from the saved user preferences and sent as a text part.
                map.put("userId", RxPartMapUtils.toRequestBodyOfText((String) SharePreferenceUtil.getUser("id", "String")));
                // type.endsWith("1") picks the sung-line fragment; any other value takes the
                // improvisation fragment's text.
                String content = type.endsWith("1") ? VoiceMusicFragment.getInstance().tvLyric.getText().toString() : VoiceSelfControlFragment.getInstance().tvLyric.getText().toString();
                map.put("content", RxPartMapUtils.toRequestBodyOfText(content));
                map.put("topic", RxPartMapUtils.toRequestBodyOfText(topic));
                map.put("topicId", RxPartMapUtils.toRequestBodyOfText(topicId));
                // The duration is sent as the "mm:ss" text shown on the submit panel, not as a
                // number of seconds.
                map.put("duration", RxPartMapUtils.toRequestBodyOfText(tvTimeSubmit.getText().toString()));
                Log.i(TAG, "onViewClicked: "+mFileName);
                // mFileName is the latest take's path; the file is sent as the "voice" part under
                // its own file name.
                File file = new File(mFileName);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part voice = MultipartBody.Part.createFormData("voice", file.getName(), body);
                mPresenter.submitUserVoicePostByUserId(map, voice);
            }
        } else if (id == R.id.tv_topic) {
            Intent intent = new Intent(this, UserPostTopicActivity.class);
            startActivityForResult(intent, 3);
        } else if (id == R.id.rl_listener) {
            // Toggles playback of the current take, with the playing icon animated alongside.
            if (isPlay) {
                voisePlayingIcon.start();
                isPlay = false;
                startPlay(new File(mFileName));
            } else {
                voisePlayingIcon.stop();
                stopPlay();
                isPlay = true;
            }
        }
    }

    /**
     * A player is created only when none exists. stopPlay and the end of playback null the field,
     * so each start that follows a stop gets a fresh player.
     */
    private void startPlay(File file) {
        if(mPlayer == null){
            mPlayer = new MediaPlayer();
        }
        // The descriptor is needed only while setDataSource runs, so closing the stream when this
        // block ends does not stop playback.
        try (FileInputStream in = new FileInputStream(file)) {
            mPlayer.setDataSource(in.getFD());
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.i(TAG, "startPlay: ");
            // Nothing plays: the player is ready for another try and the screen is idle again.
            mPlayer.reset();
            voisePlayingIcon.stop();
            isPlay = true;
            ToastUtils.show("播放失败");
        }
        // Set after the try, so it is attached even when setting up playback failed.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When playback ends, isPlay flips so the next tap takes the start branch. A
                // completed player takes no new source, so it goes as in stopPlay.
                isPlay = !isPlay;
                mPlayer.release();
                mPlayer = null;
            }
        });
    }

    /**
     * Pauses without releasing the player, so it needs a live mPlayer.
     */
    private void pausePlay(){
        mPlayer.pause();
    }

    private void stopPlay(){
        // Releases the native player and nulls the field, so the next startPlay builds a fresh
        // one.
        mPlayer.release();
        mPlayer = null;
        // Passing null clears every pending message and callback on mHandler, including the
        // recording tick.
        mHandler.removeCallbacksAndMessages(null);//停止发送Message
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 matches the topic picker request made in onViewClicked. A result without data leaves
        // the previous topic in place.
        if (requestCode == 3) {
            if (data != null) {
                Log.i(TAG, "onActivityResult: " + data.getStringExtra("topicName"));
                topic = data.getStringExtra("topicName");
                topicId = data.getStringExtra("topicId");
                // The topic shows with a "#" prefix, and tvSys names the circle the post will be
                // synced to; both are revealed only after a pick.
                tvTopic.setText("#" + " " + data.getStringExtra("topicName"));
                tvSys.setText("将同步到" + "  " + data.getStringExtra("topicName") + "  圈子");
                tvTopic.setVisibility(View.VISIBLE);
                tvSys.setVisibility(View.VISIBLE);
            }
        }
    }

    public TranslateAnimation moveToViewBottom() {
        // Slides the view from its place down by its own height over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    // View从底部滑入到原位置
    public TranslateAnimation moveToViewLocation() {
        // The reverse slide: the view starts one own-height below its place and moves up into it
        // over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio came in: the take has no data and is dropped as too short.
            Log.e(TAG, "录音错误" + e.getMessage());
            time = 0;
        }
        // Released on both paths. The timer stops, and mRecorder is nulled so onDestroy finds no
        // active recorder.
        mRecorder.release();
        mHandler.removeCallbacks(mUpdateProgressBarRunnable);
        mRecorder = null;

    }

    /**
     * 开始录音
     * Returns false, with the screen left idle, when the recorder can't be prepared.
     */
    private boolean startRecording() {
        // MediaRecorder needs source, then format, then output file and encoder, then prepare,
        // then start. Calling these out of that order throws IllegalStateException.
        mRecorder = new MediaRecorder();
        //设置音频录入源--麦克风
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置录制音频的输出格式
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

        mUpdateProgressBarRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick adds one, shows it and reschedules itself a second later, until
                // removeCallbacks stops it.
                time++;
                tvTime.setText(formateTime(time));
                Log.i(TAG, "run: " + time);
                mHandler.postDelayed(this, 1000);
            }
        };
        // Updates the recording time indicator.
        mUpdateProgressBarRunnable.run();

        // With no storage, a toast shows and no output file is set before prepare runs.
        if (mFilePath == null) {
            Toast.makeText(getApplicationContext(), "没有sdk卡", Toast.LENGTH_SHORT).show();
        } else {
            // Named from the current time in milliseconds, so each take gets its own file.
            mFileName = mFilePath + "/LY" + System.currentTimeMillis() + ".3gp";
            Log.d("LY", mFileName);
            mRecorder.setOutputFile(mFileName);
        }
        //设置录制声音的编码格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
        } catch (Exception e) {
            Log.e(TAG, "录音错误" + e.getMessage());
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mHandler.removeCallbacks(mUpdateProgressBarRunnable);
            time = 0;
            tvTime.setText("00:00");
            return false;
        }

        //开始录制
        mRecorder.start();
        return true;
    }

    private String formateTime(long time) {
        String result = "";//返回的时间格式
//      将传进来的秒数转化成 00:00的格式
        long minuteUnit = time % 3600 / 60;
        String minute = minuteUnit < 10 ? "0" + minuteUnit : "" + minuteUnit;

        long mSecondUnit = time % 60;

        String mSecond = mSecondUnit < 10 ? "0" + mSecondUnit : "" + mSecondUnit;
        result = minute + ":" + mSecond;
        return result;
    }

    @Override
    public void queryVoiceByType(VoicePostGson data) {
        // The sung-line page gets title, author and lyric; otherwise only the improvisation text
        // is set.
        if (type == "1") {

            // Splits at the full-width comma and puts each piece on its own line, so "a，b" becomes
            // "a\nb\n".
            String[] strs = data.getMusicLyric().split("，");
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < strs.length; i++) {
                result.append(strs[i] + "\n");

            }
            VoiceMusicFragment.getInstance().tvAuthor.setText("--" + data.getMusicAuthor());
            VoiceMusicFragment.getInstance().tvLyric.setText(result);
            VoiceMusicFragment.getInstance().tvTitle.setText(data.getMusicName());
        } else {
            String[] strs = data.getWordContent().split("，");
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < strs.length; i++) {
                result.append(strs[i] + "\n");

            }
            VoiceSelfControlFragment.getInstance().tvLyric.setText(result);
        }
    }

    @Override
    public void submitUserVoicePostByUserId(boolean isOk) {
        // On success the screen closes; on failure it stays open with the take and topic still in
        // place.
        if (isOk) {
            ToastUtils.show("发布成功");
            finish();
        } else {
            ToastUtils.show("发布失败");
        }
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
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void showError(String msg) {

    }
}
