/*
 * Launch screen that asks for the startup permissions and resets the daily card_count; once the
 * permissions are granted, it creates a storage folder, takes a single location fix and loads a
 * splash ad. The location result is saved to the user preferences and starts a nearby POI search,
 * whose first title is saved as currentSchool. For a user with a stored id, the location is also
 * sent through UpdateUserPresenter. Only the ad callbacks move on to another screen: when the ad
 * closes, or three seconds after it fails, the stored login and isInvite flags decide between the
 * main screen, the QR code screen and the login screen.
 */
package com.valbeto.tantan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.rds.SplashView;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.contract.UpdateUserContract;
import com.valbeto.module_lib.presenter.UpdateUserPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.permission.PermissionHelper;
import com.valbeto.module_lib.util.permission.PermissionInterface;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.view.UserLoginAndRegisterActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 闪屏页
 */
@Route(path = "/splash/activity")
public class SplashActivity extends AppCompatActivity implements PermissionInterface, AMapLocationListener, PoiSearch.OnPoiSearchListener, UpdateUserContract.View {
    private static final String TAG = "SplashActivity";

    private PermissionHelper mPermissionHelper;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    @BindView(R.id.ad)
    RelativeLayout rlAdvertisement;

    /**
     * Presenter built with this activity as its view; its view callbacks (update, userLoginOut,
     * showError and the dialog ones) are empty here, so the result of the location upload is
     * ignored.
     */
    private UpdateUserPresenter updateUserPresenter = new UpdateUserPresenter(this);

    public void initView() {
        // The activity is both the host and the PermissionInterface, so the permission list, the
        // request code and the success or failure handling all come from the methods further down.
        mPermissionHelper = new PermissionHelper(this, this);
        // The request is only started here; the location and ad setup wait for
        // requestPermissionsSuccess, so nothing else in initView depends on the outcome.
        mPermissionHelper.requestPermissions();

        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //判断时间
        long cardtime = Long.valueOf(String.valueOf(SharePreferenceUtil.getUser("card_time", "long")));
        Log.i(TAG, "initView: " + cardtime);
        // A card_time of 0 is treated as no recorded run-out time, and card_count becomes "3"
        // without any time check.
        if (cardtime == 0) {
            //第一次给三次机会
            Map<String, Object> map = new HashMap<>();
            map.put("card_count", "3");
            SharePreferenceUtil.saveUser(map);
        } else {
            // More than 24 hours after card_time (when the cards ran out) restores "3"; until then
            // the count is "0".
            if (System.currentTimeMillis() - cardtime > 24 * 60 * 60 * 1000L) {
                //超过24小时刷新次数
                Map<String, Object> map = new HashMap<>();
                map.put("card_count", "3");
                SharePreferenceUtil.saveUser(map);
            } else {
                // Example: card_time 10 hours ago gives 36,000,000 ms, which is below 86,400,000,
                // so card_count is written as "0"; at 25 hours the difference is 90,000,000 ms and
                // the other branch writes "3".
                Map<String, Object> map = new HashMap<>();
                map.put("card_count", "0");
                SharePreferenceUtil.saveUser(map);
            }
        }
    }

    /**
     * Called only from initLocation, so the ad, and with it all onward navigation, starts only
     * after permissions are granted.
     */
    private void showAd() {
        SplashView splashView = new SplashView();
        splashView.setInterface(this, new RDInterface() {

            @Override
            public void rdView(ViewGroup view) {
                super.rdView(view);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // rlAdvertisement is bound by ButterKnife in onCreate, which runs before
                // permissions can succeed, so the container exists when the ad view arrives.
                rlAdvertisement.addView(view);
                Log.i(TAG, "rdView: ");
            }

            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                Log.i(TAG, "onLoadSuccess: ");
                // The ad is shown only after it has loaded; until then the screen shows just the
                // splash layout.
                splashView.show();
            }


            @Override
            public void onError(String error) {
                super.onError(error);
                Log.i(TAG, "onError: " + error);
                // A failed ad still leaves the splash: after a 3000 ms delay the same routing as
                // onClose runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断是否已经登录过了
                        if ((boolean) SharePreferenceUtil.getUser("login", "boolean")) {
                            // A logged-in user reaches MainActivity only when the isInvite flag is
                            // also true, otherwise QRCodePermitActivity; a user who is not logged
                            // in goes to the login and register screen.
                            if ((boolean) SharePreferenceUtil.getUser(UserConfig.isInvite, "boolean")) {
                                //已经登陆过了
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, QRCodePermitActivity.class));
                            }

                        } else {
                            startActivity(new Intent(SplashActivity.this, UserLoginAndRegisterActivity.class));
                        }

                        // Finishing removes the splash from the back stack, so pressing back on
                        // the next screen does not return here.
                        SplashActivity.this.finish();
                    }
                }, 3000);
            }

            @Override
            public void onShow() {
                super.onShow();
                Log.i(TAG, "onShow: ");
            }

            @Override
            public void onClick() {
                super.onClick();
            }

            @Override
            public void onClose() {
                super.onClose();
                //判断是否已经登录过了
                if ((boolean) SharePreferenceUtil.getUser("login", "boolean")) {
                    // Same routing as the error path, but it runs at once because the user has
                    // just closed the ad.
                    if ((boolean) SharePreferenceUtil.getUser(UserConfig.isInvite, "boolean")) {
                        //已经登陆过了
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, QRCodePermitActivity.class));
                    }

                } else {
                    startActivity(new Intent(SplashActivity.this, UserLoginAndRegisterActivity.class));
                }

                SplashActivity.this.finish();
            }
        });
        splashView.load();
    }

    /**
     * 定位回调
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // In AMap an error code of 0 means a successful fix; any other code takes the toast
            // branch and stores nothing.
            if (aMapLocation.getErrorCode() == 0) {

                Map sharepreferenceMap = new HashMap<>();
                Log.i(TAG, "onLocationChanged:getLatitude " + aMapLocation.getLatitude());
                Log.i(TAG, "onLocationChanged:getLongitude " + aMapLocation.getLongitude());
                // Values are stored as text through concatenation with "", so a null city is saved
                // as the text "null".
                sharepreferenceMap.put("latitude", aMapLocation.getLatitude() + "");
                sharepreferenceMap.put("longitude", aMapLocation.getLongitude() + "");
                sharepreferenceMap.put("currentCity", aMapLocation.getCity() + "");

                SharePreferenceUtil.saveUser(sharepreferenceMap);
                Log.i(TAG, "onLocationChanged: " + aMapLocation.getAddress());

                // Empty keyword with a fixed type code, limited to the fix's city code; the
                // results come back asynchronously in onPoiSearched, because this activity is
                // registered as the listener below.
                PoiSearch.Query query = new PoiSearch.Query("", "141201",
                        aMapLocation.getCityCode());
//keyWord表示搜索字符串，
                //第二个参数表示POI搜索类型，二者选填其一，
                //POI搜索类型共分为以下20种：汽车服务|汽车销售|
                //汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|
                //住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|
                //金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
                //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索

                query.setPageSize(10);// 设置每页最多返回多少条poiitem
                query.setPageNum(1);//设置查询页码

                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
                // The location is uploaded only when a non-empty user id is stored, so a first
                // launch before any login saves the location locally but sends nothing.
                if (!((String) SharePreferenceUtil.getUser("id", "String")).isEmpty()) {
                    updateUserPresenter.updateUserLatin(String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()), aMapLocation.getCity(), (String) SharePreferenceUtil.getUser("id", "String"));
                }
            } else {
                // On failure there is no retry, because the client was set to locate once; the ad
                // has already been started and carries on regardless.
                Log.i(TAG, "onLocationChanged: " + aMapLocation.getErrorCode());
                Log.i(TAG, "onLocationChanged: " + aMapLocation.getErrorInfo());
                ToastUtils.show("定位失败" + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * The option is filled in and attached before startLocation; setOnceLocation(true) makes the
     * client deliver one callback and then stop.
     */
    private void initLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数包
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

        //广告弹出
        showAd();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the stopped state before location and the ad have started requests the
        // permissions again and recomputes card_count. Once they have, the running ad leads on.
        if (mlocationClient == null) {
            initView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Binding must come before initView so that rlAdvertisement is set before any later ad
        // callback uses it.
        ButterKnife.bind(SplashActivity.this);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Returns true when the helper has handled this result, in which case the default handling
        // is skipped.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getPermissionsRequestCode() {
        // Fixed request code used for this activity's permission request.
        return 10000;
    }

    @Override
    public String[] getPermissions() {
        // Location is needed by initLocation, and the storage permissions by createFile, which
        // runs on success.
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,


        };
    }

    @Override
    public void requestPermissionsSuccess() {
        // The folder is created before location and the ad start; if it cannot be created, the
        // failure is only logged and startup goes on.
        createFile();
        //允许权限，初始化
        initLocation();
    }

    //创建文件夹
    public void createFile() {
        //如果没有存储卡的情况
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // Absolute folder under the external storage root; it is created only when storage is
            // mounted, and mkdirs also creates any missing parents.
            File savedir = new File(Environment.getExternalStorageDirectory() + "/aRecord/");
            if (!savedir.exists()) {
                boolean result = savedir.mkdirs();
                Log.d("result", "create result:" + result);
            }
        }
    }

    @Override
    public void requestPermissionsFail() {
        // Denied permissions close the splash without routing anywhere, so the app leaves this
        // screen with only the toast.
        finish();
        ToastUtils.show("请同意APP申请权限");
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
    public void showError(String errorMsg) {

    }


    @Override
    public void userLoginOut(boolean result) {

    }

    @Override
    public void update(boolean result) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A failed search (any code but 1000) stores nothing.
        if (rCode != 1000 || poiResult == null) {
            return;
        }
        for (int j = 0; j < poiResult.getPois().size(); j++) {
            Log.i(TAG, "onPoiSearched: " + poiResult.getPois().toString());
        }
        Log.i(TAG, "onPoiSearched: " + poiResult.getPois().size());

        Map<String, Object> schoolMap = new HashMap<>();
        // Only the first of up to 10 results (page size 10, page 1) is used; an empty list or a
        // null first item stores the fixed fallback text instead.
        String school = poiResult.getPois().isEmpty() || poiResult.getPois().get(0) == null ? "附近没有学校" : poiResult.getPois().get(0).getTitle();
        schoolMap.put("currentSchool", school);
        SharePreferenceUtil.saveUser(schoolMap);
        Log.i(TAG, "onPoiItemSearched: " + school);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        poiItem.getAdName();
    }
}
