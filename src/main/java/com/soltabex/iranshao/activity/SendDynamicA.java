/*
 * Screen for writing a status on a topic: the text starts with the topic tag, and the user can add
 * one image, a place, and flags that also sync the post to WeChat and Weibo. A post takes one of
 * two paths. Text alone goes straight to presenter.postStauses. With an image, dealImage asks for
 * a token, and showUpPhoto uploads the file with Qiniu's UploadManager and posts from the upload
 * callback. The presenters report back through the SendDynamicView and LoginView methods, image
 * paths arrive as EventBus StickFinsihEvents, and getCity with updateWithNewLocation fills in the
 * place.
 */
package com.soltabex.iranshao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BindListOther;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.events.StickFinsihEvent;
import com.soltabex.iranshao.events.TopicDynamicRefreshEvent;
import com.soltabex.iranshao.events.WeiboEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.mvp.presenters.SendDynamicPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.mvp.views.SendDynamicView;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.MD5Utils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.WeChatShareUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SendDynamicA extends BaseA implements SendDynamicView, LoginView {

    private static final int READ_PHONE_STATE = 100;
    @BindView(R.id.iv_choice_image)
    ImageView ivChoiceImage;
    @Inject
    SendDynamicPresenter presenter;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;
    @BindView(R.id.tv_dynamic_cancel)
    TextView tvDynamicCancel;
    @BindView(R.id.tv_dynamic_post)
    TextView tvDynamicPost;

    /**
     * Read from the "topic_title" extra; it prefixes the text and is sent as a property with both
     * tracking events.
     */
    private String topicTag;

    /**
     * Set only in the upload callback, from the key the upload response returns.
     */
    private String photoUrl;
    /**
     * Null until a StickFinsihEvent supplies a path; whether it is set decides which posting path
     * onClick takes.
     */
    private String imagePath;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_weibo)
    ImageView ivShareWeibo;
    private Bitmap shareBitmap;
    @BindView(R.id.iv_delete_location)
    ImageView ivDeleteLocation;
    @BindView(R.id.view_line)
    View viewLine;
    private WeChatShareUtils weChatShareUtils;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    LocationManager locationManager;
    /**
     * lat and lng both 0 is the "no place chosen" marker that both posting paths test; the
     * delete-location click and failed geocoding reset them to it.
     */
    private double lat = 0 ;
    private double lng = 0 ;
    private Bitmap shareBitmapCover;
    /**
     * Toggled in onClick and sent to the server as "1" or "0".
     */
    private boolean shareWechat = false;
    private boolean shareWeibo = false;
    /**
     * Set by showBindList; while true, turning on Weibo sync starts binding the account instead of
     * setting shareWeibo.
     */
    private boolean weiboNeedBind = false;
    private boolean weiboExpired;
    @Inject
    WeiboPresenter weiboPresenter;
    private int weiboId;
    /**
     * Filled from the geocoded Address and joined into the position string in different ways for
     * China and for other countries.
     */
    private String countryName;
    private String locality;
    private String subLocality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before etSendMessage is used, and EventBus and both presenters are
        // connected before getBindList is called, so its result can reach showBindList; until it
        // arrives weiboNeedBind stays false.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamica);
        ButterKnife.bind(this);
        topicTag = getIntent().getStringExtra("topic_title");
        // For the topic "run" the text becomes "#run#  " with the cursor placed after it; a
        // missing extra makes topicTag null, and the concatenation then writes "#null#  ".
        etSendMessage.setText("#"+topicTag+"#  ");
        Editable etext = etSendMessage.getText();
        Selection.setSelection(etext, etext.length());
        EventBus.getDefault().register(this);
        presenter.attachView(this);
        weiboPresenter.attachView(this);
        presenter.getBindList();
        weChatShareUtils = WeChatShareUtils.getInstance(this);
    }

    @OnClick({R.id.iv_choice_image, R.id.tv_dynamic_cancel, R.id.tv_dynamic_post, R.id.iv_share_wechat, R.id.iv_share_weibo, R.id.tv_location, R.id.iv_delete_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choice_image:
                presenter.getPermission(this);
                break;
            case R.id.tv_dynamic_cancel:
                finish();
                break;
            case R.id.tv_dynamic_post:
                // The post button stays disabled from here on; it is enabled again only by the
                // empty-text branch or by showPostErr, and after a successful post the activity
                // finishes.
                tvDynamicPost.setEnabled(false);
                if (imagePath != null) {
                    dealImage();
                } else if (imagePath == null && etSendMessage.getText().toString().trim().length() == 0) {
                    // Reached when there is no image and the text is empty or only whitespace: the
                    // cursor moves to the start and a hint is shown.
                    etSendMessage.setSelection(0);
                    tvDynamicPost.setEnabled(true);
                    ToastUtils.show(getApplicationContext(), "写点什么吧!");
                } else if (imagePath == null && etSendMessage.getText().toString().trim().length() > 0)  {
                    // Newlines become spaces after trimming, so "a\nb" is sent as "a b".
                    String body =  etSendMessage.getText().toString().trim().replace("\n"," ");
                    int Wechat ;
                    if (shareWechat) {
                        Wechat = 1;
                    } else {
                        Wechat = 0;
                    }
                    int Weibo ;
                    if (shareWeibo) {
                        Weibo = 1;
                    } else {
                        Weibo = 0;
                    }
                    // With no place, the position, lat and lng go out as empty strings; the image
                    // path sends null for them instead.
                    if (lat ==0 && lng == 0){
                        presenter.postStauses(body, "", "", "", "", null, "" + Weibo, "" + Wechat);
                        // The refresh event is posted as soon as the request is issued, not after
                        // it succeeds.
                        EventBus.getDefault().post(new TopicDynamicRefreshEvent());
                    } else if ("中国".equals(countryName)){
                        // For China the position is locality and subLocality, e.g. "A,B"; other
                        // countries send country and locality instead, e.g. "C,A".
                        String position = locality +","+ subLocality;
                        presenter.postStauses(body, position, "" + lat, "" + lng, "", null, "" + Weibo, "" + Wechat);
                        EventBus.getDefault().post(new TopicDynamicRefreshEvent());
                    } else {
                        String otherPosition = countryName +","+ locality;
                        presenter.postStauses(body, otherPosition, "" + lat, "" + lng, "", null, "" + Weibo, "" + Wechat);
                        EventBus.getDefault().post(new TopicDynamicRefreshEvent());
                    }
                }
                // Tracked on every tap of the post button, whichever branch ran.
                SensorUtils.track(this, "app_topicDetail_comfirmBtn", new Object[][]{
                        new String[]{"name", topicTag}
                });
                break;
            case R.id.tv_location:
                getCity();
                break;
            case R.id.iv_delete_location:
                // Returns the screen to the no-place state: coordinates back to the 0/0 marker,
                // address parts cleared, and the divider and delete icon hidden.
                tvLocation.setText("显示位置");
                lat = 0;
                lng = 0;
                countryName = null;
                locality = null;
                subLocality = null;
                viewLine.setVisibility(View.GONE);
                ivDeleteLocation.setVisibility(View.GONE);
                break;
            case R.id.iv_share_wechat:
                // Each tap flips the flag, and the icon follows the new state.
                if (shareWechat) {
                    shareWechat = false;
                    ivShareWechat.setImageResource(R.drawable.wechat_tongbu_false);
                } else {
                    shareWechat = true;
                    ivShareWechat.setImageResource(R.drawable.wechat_tongbu_true);
                }
                break;
            case R.id.iv_share_weibo:
                if (shareWeibo) {
                    shareWeibo = false;
                    ivShareWeibo.setImageResource(R.drawable.weibo_tongbu_false);
                } else {
                    if (weiboNeedBind) {
                        // shareWeibo stays false here; it is set only when showBindResponse
                        // reports a successful bind.
                        weiboPresenter.bind(this);
                    } else {
                        shareWeibo = true;
                        ivShareWeibo.setImageResource(R.drawable.weibo_tongbu_true);
                    }
                }
                break;
        }
    }

    private void dealImage() {
        // Starts the spinner and asks for an upload token; the image post continues in
        // showUpPhoto.
        initAnimation();
        presenter.getToken();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailTrainInfoComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .weiboLoginModule(new WeiboLoginModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ongetMessageEvent(StickFinsihEvent event) {
        // The decoded bitmap is kept in shareBitmap for the preview and recycled in onDestroy;
        // BitmapFactory returns null for an unreadable file, which leaves the preview empty.
        imagePath = event.getPath();
        shareBitmap = BitmapFactory.decodeFile(imagePath);
        ivChoiceImage.setImageBitmap(shareBitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeWeiboEvent(WeiboEvent event) {
        // Each WeiboEvent starts a Weibo login through weiboPresenter.
        weiboPresenter.weibologin("YOUR_WEIBO_APP_KEY");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity, and both bitmaps are
        // recycled to release their pixel memory.
        EventBus.getDefault().unregister(this);
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (shareBitmapCover != null) {
            shareBitmapCover.recycle();
            shareBitmapCover = null;
        }
    }

    private void initAnimation() {
        ivLoading.setVisibility(View.VISIBLE);
        // The frame animation runs as ivLoading's background; it is shown here and hidden only by
        // the upload callback.
        AnimationDrawable animDrawable = (AnimationDrawable) this.getResources().getDrawable(R.drawable.loading);
        ivLoading.setBackgroundDrawable(animDrawable);
        animDrawable.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PhotoPicker result is handled; the picker is limited to one photo, so
        // only the first path is used and passed to Router.toCropimageA.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                String path = photos.get(0);
                Router.toCropimageA(this, path,false);
            }
        }
        // Every result is also passed to the Weibo SSO handler when one exists, so that an
        // authorization started by the presenter can finish.
        if (weiboPresenter.getSsoHandler() != null) {
            //在activity/Fragment 的onActivityResult函数里设置回调：
            weiboPresenter.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the image under the key "photo/status/<md5>.jpg", so the same file always maps to
     * the same key, and posts the status from the completion callback.
     */
    private void uploadImage(final String token, File file, final String fileMd5) {
        HashMap<String, String> map = new HashMap<>();
        map.put("x:phone", "12345678");
        UploadManager manager = new UploadManager();
        manager.put(file, "photo/status/" + fileMd5 + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A null response is treated as a failed upload: the spinner is hidden and
                        // showPostErr enables the post button again.
                        if (response == null) {
                            ivLoading.setVisibility(View.INVISIBLE);
                            showPostErr();
                            return;
                        }
                        try {
                            // If the response has no "key", the JSONException is only printed;
                            // showPostErr is not called and nothing is posted.
                            String photoKey = (String) response.get("key");
                            // photoUrl is a fixed base URL followed by the stored key, and it is
                            // sent as the status image.
                            photoUrl = "http://photos.example/" + photoKey;
                            ivLoading.setVisibility(View.INVISIBLE);
                            String body =  etSendMessage.getText().toString().trim().replace("\n"," ");
                            int Wechat ;
                            if (shareWechat) {
                                Wechat = 1;
                            } else {
                                Wechat = 0;
                            }
                            int Weibo ;
                            if (shareWeibo) {
                                Weibo = 1;
                            } else {
                                Weibo = 0;
                            }
                            // Same place encoding as the text-only path in onClick, except that a
                            // missing place sends null rather than empty strings.
                            if (lat ==0 && lng == 0){
                                presenter.postStauses(body, null, null, null, photoUrl, null, "" + Weibo, "" + Wechat);
                                EventBus.getDefault().post(new TopicDynamicRefreshEvent());
                            } else if ("中国".equals(countryName)){
                                String position = locality +","+ subLocality;
                                presenter.postStauses(body, position, "" + lat, "" + lng, photoUrl, null, "" + Weibo, "" + Wechat);
                                EventBus.getDefault().post(new TopicDynamicRefreshEvent());
                            } else {
                                String otherPosition = countryName +","+ locality;
                                presenter.postStauses(body, otherPosition, "" + lat, "" + lng, photoUrl, null, "" + Weibo, "" + Wechat);
                                EventBus.getDefault().post(new TopicDynamicRefreshEvent());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new UploadOptions(map, null, false, new UpProgressHandler() {         //进度处理
                    @Override
                    public void progress(String key, double percent) {
                    }
                }, new
                        UpCancellationSignal() {
                            @Override
                            public boolean isCancelled() {
                                return false;
                            }
                        }
        ));
    }

    private void getCity() {
        // Uses the network provider's last known fix; it may be null, for example when no fix
        // exists yet, and that ends in the "location off" toast.
        String serviceName = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) getSystemService(serviceName);
        String provider = LocationManager.NETWORK_PROVIDER;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        //不要求海拔
        criteria.setAltitudeRequired(false);
        //不要求方位
        criteria.setBearingRequired(false);
        //允许有花费
        criteria.setCostAllowed(true);
        //低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // Both location permissions are requested, and the location is read only if they are
        // granted; a denial does nothing and shows no message.
        RxPermissions.getInstance(this)
                .request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        Location location = locationManager.getLastKnownLocation(provider);
                        updateWithNewLocation(location);
                    }
                });
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Coordinates are stored before geocoding and cleared again when the address lookup fails. At
     * most one address is requested.
     */
    private void updateWithNewLocation(Location location) {
        // A null location changes nothing and only shows a toast; otherwise the coordinates are
        // stored at once and then geocoded.
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();

            List<Address> addList = null;
            Geocoder ge = new Geocoder(this);
            try {
                // An IOException leaves addList null, so no address fields are written and the
                // check below decides from the values already held.
                addList = ge.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addList != null && addList.size() > 0) {
                // The loop writes the address fields for each entry, so with several results the
                // last one would win.
                for (int i = 0; i < addList.size(); i++) {
                    Address ad = addList.get(i);
                    countryName = ad.getCountryName() ;
                    // Appending "" turns a null locality into the text "null", which is why the
                    // check below tests for that string as well as for null.
                    locality = ad.getLocality() +"";
                    subLocality = ad.getSubLocality();
                }
            }
            if ("null".equals(locality) || "null".equals(subLocality) || locality == null || subLocality == null) {
                // Clears the place, coordinates included, as the delete icon does.
                onClick(ivDeleteLocation);
                // Reached when either part is missing; the onClick call above has already reset
                // the coordinates to 0/0, so a post sends no place.
                ToastUtils.show(this, "定位失败,重新定位");
            } else {
                // Shows the place as locality and subLocality separated by a space, e.g. "A B",
                // together with the divider and the delete icon.
                tvLocation.setText(locality  + " " +subLocality );
                viewLine.setVisibility(View.VISIBLE);
                ivDeleteLocation.setVisibility(View.VISIBLE);
                ToastUtils.show(this,"成功获取定位");
            }
        } else {
            ToastUtils.show(getApplicationContext(), "系统定位未开启");
        }
    }

    @Override
    public void show(PostStatusesResponse postStatusesResponse) {
        // Called on a successful post: it shows a toast, tracks the event, shares to WeChat when
        // that flag is set, and then closes the screen.
        ToastUtils.show(this, "发布成功");
        SensorUtils.track(this, "app_topicDetail_confirmOK_event", new Object[][]{
                new String[]{"topicId", topicTag}
        });
        if (shareWechat) {
            // The share uses the shared URL, title and cover from the server's response, not the
            // local image.
            String sharedCover = postStatusesResponse.getStatus().getShared_cover();
            // The cover is loaded asynchronously into shareBitmapCover; the share starts once it
            // is there, or without a cover when it fails to load.
            BitmapUtils.getBitmapFromUrl(this, sharedCover, new BitmapUtils.BitmapLoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    shareBitmapCover = bitmap;
                    String sharedUrl = postStatusesResponse.getStatus().getShared_url();
                    String sharedTitle = postStatusesResponse.getStatus().getShared_title();
                    // Sharing needs the WeChat API to be supported and the client to be installed;
                    // otherwise only a toast is shown.
                    if (weChatShareUtils.isSupportWX() && weChatShareUtils.hasWechatClient()) {
                        String description = "跑步马拉松";
                        weChatShareUtils.shareUrl(sharedUrl, sharedTitle, shareBitmapCover, description, 1);
                    } else {
                        Toast.makeText(getApplicationContext(), "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onLoadFail() {
                    // On a load failure the share goes ahead with a null cover.
                    onLoaded(null);
                }
            });
        }
        // The activity finishes about 1000 ms later from a new thread; it does not wait for the
        // cover to load or for the WeChat share to finish.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    SendDynamicA.this.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void loading(boolean isloading) {

    }

    @Override
    public void login(UserLoginResponse userLoginResponse) {

    }

    @Override
    public void showBindList(BindListOther bindListOther) {
        // The flag changes only on a successful response: a missing or expired Weibo authorization
        // means a bind is needed. A failed response leaves the flag as it was.
        boolean success = bindListOther.isSuccess();
        if (success) {
            BindListOther.AuthorizationsBean.WeiboBean weibo = bindListOther.getAuthorizations().getWeibo();
            if(weibo != null){
                weiboExpired = weibo.isExpired();
                if (weiboExpired) {
                    weiboNeedBind = true;
                } else {
                    weiboNeedBind = false;
                }
            } else {
                weiboNeedBind = true;
            }
        }
    }

    @Override
    public void showBindResponse(BindResponse bindResponse) {
        boolean success = bindResponse.isSuccess();
        // A successful bind turns Weibo sync on at once, so the user does not have to tap again.
        if (success) {
            shareWeibo = true;
            weiboNeedBind = false;
            ivShareWeibo.setImageResource(R.drawable.weibo_tongbu_true);
        }
    }

    @Override
    public void granted(Boolean granted) {
        // The picker offers the camera and GIFs, skips the preview, and returns one path to
        // onActivityResult with PhotoPicker.REQUEST_CODE.
        if (granted) {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(this, PhotoPicker.REQUEST_CODE);
        } else {
            ToastUtils.show(this, "未授权,无法打开");
        }
    }

    @Override
    public void showUpPhoto(UpPhotoResponse upPhoto) {
        // imagePath must already be set; it always is here, because dealImage runs only when
        // imagePath is not null. Its MD5 becomes part of the upload key.
        String token = upPhoto.getToken();
        File file = new File(imagePath);
        String fileMd5 = MD5Utils.getFileMd5(imagePath);
        uploadImage(token, file, fileMd5);
    }

    @Override
    public void showPostErr() {
        // Also called from the upload callback when the response is null; enabling the button lets
        // the user post again.
        tvDynamicPost.setEnabled(true);
        ToastUtils.show(this, "网络异常，请检查您的网络...");
    }

    @Override
    public void oauthFail(String msg) {

    }

    @Override
    public void show(AuthUser authUser) {
        // Passes every field of the authorized Weibo user to presenter.bindOuath so that the
        // account can be bound.
        presenter.bindOuath(authUser.provider(), authUser.uid(), authUser.access_token(), authUser.expires_at()
                , authUser.refresh_token(), authUser.screen_name(), authUser.location(), authUser.signature()
                , authUser.profile_image_url(), authUser.gender(), authUser.unionid());
    }
}
