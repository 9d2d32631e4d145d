/*
 * Lets a user create a chat room. A bottom action sheet picks the room type label, and an image
 * picker supplies a local picture path. On submit the label is mapped to its code and the form is
 * validated. Then a new background thread uploads the picture and, on success, sends the room data
 * as JSON to the presenter. The presenter reports back through submitChatRoomByUser, which opens
 * the new room's conversation screen and closes this one. The fields globeType, globeCode and path
 * carry state between these steps, and the upload task and its callbacks read them after submit.
 */
package com.valbeto.module_circle.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.contract.AddNewChatRoomByUserContract;
import com.valbeto.module_circle.presenter.AddNewChatRoomByUserPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.conversation.GroupConversationActivity;
import com.valbeto.module_lib.http.OssService;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.dialog.ActionSheetDialog;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddNewChatRoomByUserActivity extends BaseActivity<AddNewChatRoomByUserContract.View, AddNewChatRoomByUserPresenter> implements AddNewChatRoomByUserContract.View {
    private BottomSheetDialog bottomSheetDialog;

    @BindView(R2.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R2.id.et_room_name)
    EditText et_room_name;
    @BindView(R2.id.iv_add_picture)
    ImageView ivAddPicture;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    /**
     * Label-to-code table consulted on submit; for example 闲聊 maps to 3.
     */
    private List<ChatRoomType> list;
    /**
     * Filled only by the lookup on submit and sent in the JSON; it stays empty if no label
     * matched.
     */
    private String globeCode = "";
    /**
     * Set by the action sheet to one of the four labels and sent as the JSON type.
     */
    private String globeType = "";

    @Override
    public AddNewChatRoomByUserPresenter getPresenter() {
        // Builds a fresh presenter bound to this activity each time it is called.
        return new AddNewChatRoomByUserPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_new_chat_room_by_user;
    }

    @Override
    public void initView() {
        ButterKnife.bind(AddNewChatRoomByUserActivity.this);
        initToolBar().setToolBarTitle("创建聊天室");
        list = new ArrayList<>();
        list.add(new ChatRoomType("音乐", "1"));
        list.add(new ChatRoomType("开黑", "2"));
        list.add(new ChatRoomType("闲聊", "3"));
        list.add(new ChatRoomType("相亲", "4"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a Glide-backed loader with the picker's shared instance so the picker can draw
        // its thumbnails.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @OnClick({R2.id.tv_choose_type, R2.id.iv_add_picture, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each sheet item writes the same label into globeType and the text view. The labels must
        // match the table entries exactly, or the code lookup on submit finds nothing.
        if (id == R.id.tv_choose_type) {
                //底部选择
                new ActionSheetDialog(AddNewChatRoomByUserActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("请选择你要创建的类型")
                        .addSheetItem("音乐", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                globeType = "音乐";
                                tvChooseType.setText("音乐");
                            }
                        })
                        .addSheetItem("开黑", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                globeType = "开黑";
                                tvChooseType.setText("开黑");
                            }
                        })
                        .addSheetItem("闲聊", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                globeType = "闲聊";
                                tvChooseType.setText("闲聊");
                            }
                        })
                        .addSheetItem("相亲", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                globeType = "相亲";
                                tvChooseType.setText("相亲");
                            }
                        })
                        .show();
        } else if (id == R.id.iv_add_picture) {
                // Single selection means the result list holds one path, which onActivityResult
                // reads at index 0.
                ISListConfig config = new ISListConfig.Builder()
                        // 单选
                        .multiSelect(false)
                        // 标题栏背景颜色
                        .titleBgColor(0xffffffff)
                        // 确定按钮文字颜色
                        .btnTextColor(0xff72d0d0)
                        // 状态栏颜色
                        .statusBarColor(Color.parseColor("#fafafa"))
                        .build();
                // 跳转到图片选择器
                ISNav.getInstance().toListActivity(AddNewChatRoomByUserActivity.this, config, REQUEST_LIST_CODE);
        } else if (id == R.id.tv_submit) {
                // Matches the chosen label against the table one entry at a time. Because the
                // labels are unique, at most one entry matches; for example 开黑 yields code 2.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType().equals(globeType)) {
                        globeCode = list.get(i).getCode();
                    }
                }
                // Checks run in the order name, type, picture, and the first failure wins.
                if (et_room_name.getText().toString().isEmpty()) {
                    ToastUtils.show("你还没有填写名字哦！");
                } else if (globeCode.isEmpty()) {
                    ToastUtils.show("你还没有选择类型哦！");
                } else if (path.isEmpty()) {
                    ToastUtils.show("你还没有选择聊天室标识哦！");
                } else {
                    mshowDialog();
                    // 每次提交使用新线程，线程只能启动一次
                    new Thread(uploadTask).start();
                }
        }
    }

    /**
     * Used both to launch the picker and to recognise its result.
     */
    private static final int REQUEST_LIST_CODE = 0;

    // 上传聊天室标识图片，成功后提交聊天室信息
    Runnable uploadTask = new Runnable() {
        // Runs on the thread started in onViewClicked, not on the main thread.
        @Override
        public void run() {
            File f = new File(path);
            String fileName = f.getName();
            // The extension is everything after the last dot, so cover.jpg gives jpg. With no dot,
            // lastIndexOf gives -1, so the whole name is used.
            String expandName = fileName.substring(fileName.lastIndexOf(".") + 1);//扩展名
            Log.i(TAG, "run: " + expandName);
            OssService service = new OssService();
            service.initOSSClient();
            // The object name joins the room name, a random UUID and the extension. For example,
            // room Night with a png becomes Night<uuid>.png, so repeated uploads under one room
            // name get distinct names.
            service.beginupload("mango-room-tag", et_room_name.getText().toString() + UUID.randomUUID().toString() + "." + expandName, path, new OssService.ProgressCallback() {
                @Override
                public void onSuccessCallback(final String url) {
                    Log.i(TAG, "onSuccessCallback: " + url);
                    Log.i(TAG, "onSuccessCallback: " + SharePreferenceUtil.getUser(UserConfig.username, "String"));
                    // Five keys go to the presenter as one JSON string. The type and code are read
                    // from the fields at this moment, after the upload has finished.
                    Map<String, String> jsonMap = new HashMap<>();
                    jsonMap.put("type", globeType);
                    jsonMap.put("code", globeCode);
                    jsonMap.put("ownerUsername", (String) SharePreferenceUtil.getUser(UserConfig.username, "String"));
                    jsonMap.put("pictureUrl", url);
                    jsonMap.put("name", et_room_name.getText().toString());
                    Gson gson = new Gson();
                    Log.i(TAG, "onSuccessCallback: " + gson.toJson(jsonMap));
                    String json = gson.toJson(jsonMap);
                    mPresenter.submitChatRoomByUser(json);
                }

                @Override
                public void onFailedCallback(String failedMsg) {
                    // The dialog opened in onViewClicked is hidden here on failure; the success
                    // branch does not hide it itself.
                    mhideDialog();
                    ToastUtils.show("创建失败！");
                }

            });

        }
    };

    /**
     * Local path of the picked image. It stays empty until a pick, and the submit check rejects it
     * while empty.
     */
    private String path = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data, the earlier path and preview stay unchanged.
        if (requestCode == REQUEST_LIST_CODE && data != null) {
            path = data.getStringArrayListExtra("result").get(0);
            GlideUtil.loadGeneralImage(data.getStringArrayListExtra("result").get(0), ivAddPicture);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    /**
     * Called back by the presenter. On success the room id string is turned into a Long extra for
     * the conversation screen, and this form closes.
     */
    @Override
    public void submitChatRoomByUser(boolean status, String roomId) {
        if (status) {
            ToastUtils.show("聊天室创建成功！");
            Intent intent = new Intent(AddNewChatRoomByUserActivity.this, GroupConversationActivity.class);
            intent.putExtra("roomId", Long.valueOf(roomId));
            startActivity(intent);
            AddNewChatRoomByUserActivity.this.finish();
        } else {
            ToastUtils.show("聊天室创建失败！");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * These let the presenter drive the same loading dialog that the activity also uses directly.
     */
    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }

    /**
     * Pairs a display label with the code that is put in the JSON.
     */
    public class ChatRoomType {
        private String type;
        private String code;

        public ChatRoomType(String type, String code) {
            this.type = type;
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
