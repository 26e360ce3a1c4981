/*
 * Shows a prepared image, read from the file path in the "finalpath" extra, and lets the user
 * share it to WeChat, to Weibo, or to the app's own feed. Feed posting is a chain: shareMyDynamic
 * asks the presenter to upload, uploadSuccess receives a token, upload sends the file with Qiniu's
 * UploadManager, and the returned key becomes the picture URL handed to presenter.postStauses. The
 * view callbacks postStatusShow and showPostErr then report the result in the progress dialog
 * opened by shareMyDynamic. postBy records a successful post so that closing the page can report
 * it. Each share action also sends an analytics event through sendSensorData.
 */
package com.soltabex.iranshao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.mvp.presenters.StickSharePresenter;
import com.soltabex.iranshao.mvp.views.StickShareView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.MD5Utils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.WeChatShareUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StickShareA extends BaseA implements StickShareView {

    @BindView(R.id.iv_share) ImageView ivShare;
    /**
     * Decoded in initView and again on each onResume, and dropped in onPause and onDestroy. The
     * WeChat shares send whatever this holds at the moment of the click.
     */
    private Bitmap bitmap;
    private String imagePath;

    private WeChatShareUtils weChatShareUtils;
    private IWeiboShareAPI weiboAPI;
    private ProgressDialog mProgressDialog;

    private boolean postBy = true;// 发布到自己的动态成功后置为 false

    @Inject AuthInfo authInfo;
    @Inject StickSharePresenter presenter;


    /**
     * Checks isSupportWX rather than hasWechatClient, and posts the picture from a new thread so
     * the UI thread is not blocked. The analytics event is sent whether or not the share started.
     */
    @OnClick(R.id.ib_share_monent)
    void shareMonent() {
        if (weChatShareUtils.isSupportWX()) {
            new Thread() {
                @Override
                public void run() {
                    weChatShareUtils.sharePic(bitmap, 1);
                }

            }.start();
        } else {
            ToastUtils.show(this, "手机上微信版本不支持分享到朋友圈");
        }
        sendSensorData(2);
    }

    @OnClick(R.id.ib_share_f)
    void shareFriend() {
        // Only needs the client to be installed, and passes 0 to sharePic where shareMonent passes
        // 1.
        if (weChatShareUtils.hasWechatClient()) {
            new Thread() {
                @Override
                public void run() {
                    weChatShareUtils.sharePic(bitmap, 0);
                }

            }.start();
        } else {
            ToastUtils.show(getApplicationContext(), "未安装客户端");
        }
        sendSensorData(3);
    }

    @OnClick(R.id.ib_share_weibo)
    void shareWeibo() {
        share_xlwb_img();
        sendSensorData(4);
    }

    @OnClick(R.id.ib_share_mydynamic)
    void shareMyDynamic() {
        // mProgressDialog is replaced on each tap, and it is the dialog that the post callbacks
        // later update and dismiss.
        presenter.uploadPhoto();
        sendSensorData(1);
        mProgressDialog = new ProgressDialog(StickShareA.this);
        mProgressDialog.setMessage("动态发布中...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Tracks only when the come4 extra is 263; when come4 is missing it reads as 153 and nothing
     * is sent. Types 1 to 5 pick the event name, and any other type leaves it empty. Any
     * exception, such as a missing params extra making getIntentParams return null, is printed and
     * swallowed.
     */
    private void sendSensorData(int type) {

        try {
            if (getCome4() == 263) {
                String track = "";
                if (type == 1) {
                    track = "app_traindetail_page_share_iranshao";
                } else if (type == 2) {
                    track = "app_traindetail_page_share_moments";
                } else if (type == 3) {
                    track = "app_traindetail_page_share_wechatfriends";
                } else if (type == 4) {
                    track = "app_traindetail_page_share_weibo";
                } else if (type == 5) {
                    track = "app_traindetail_page_share_done";
                }
                // The device property is the first entry of the params string array extra.
                SensorUtils.track(getThis(), track, new Object[][]{
                        new String[]{"device", getIntentParams()[0]}
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickshare);
        // Must come before initView, which draws into the ivShare field bound here.
        ButterKnife.bind(this);
        initAppBar();

        presenter.attachView(this);
        // Read before initView, which decodes this path.
        imagePath = getIntent().getStringExtra("finalpath");
        initView();

        weChatShareUtils = WeChatShareUtils.getInstance(this);
        registerToweibo();
    }

    private int getCome4() {
        return getIntent().getIntExtra("come4", 153);
    }

    private void registerToweibo() {
        weiboAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        weiboAPI.registerApp();
    }


    /**
     * 初始化 AppBar
     */
    private void initAppBar() {
        AppBarUtil.initAppBar(this, "");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Up navigation returns result 101 only after a successful feed post and otherwise leaves
        // the result unset. The finish action goes through finishPage, as the back button does.
        switch (item.getItemId()) {
            case R.id.action_finish:
                finishPage();
                result = true;
                break;
            case android.R.id.home:
                Intent i = new Intent();
                if (!postBy) {
                    setResult(101, i);
                }
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Always returns result 100 and broadcasts FinishPageEvent(309) on EventBus. setPostedToFeed
     * receives postBy as it stands, which is true until a feed post succeeds.
     */
    public void finishPage() {
        sendSensorData(5);
        Intent i = new Intent();
        FinishPageEvent event = new FinishPageEvent(309);
        event.setPostedToFeed(this.postBy);
        setResult(100, i);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_share, menu);
        return true;
    }


    private void initView() {
        // decodeFile returns null if the path cannot be decoded, which leaves the image view
        // empty.
        bitmap = BitmapFactory.decodeFile(imagePath);
        ivShare.setImageBitmap(bitmap);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .weiboLoginModule(new WeiboLoginModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on pause, and onResume decodes the file again, so after onCreate the file has
        // been decoded twice.
        bitmap = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        bitmap = BitmapFactory.decodeFile(imagePath);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bitmap = null;
        System.gc();
    }

    /**
     * 将图片分享到新浪微博
     */
    private void share_xlwb_img() {
        // Checks the file first, and when it is missing shows a toast with the path instead of
        // sharing.
        File file = new File(imagePath);
        if (!file.exists()) {
            String tip = getString(R.string.send_img_file_not_exist);
            ToastUtils.show(this, tip + " path = " + imagePath);
            return;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        ImageObject imageObject = new ImageObject();

        BitmapFactory.Options Options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        Options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, Options);

        // Very tall images are decoded at half size. For 1000×6000, 6000 > 5000, so inSampleSize 2
        // yields 500×3000, while 1000×3000 stays at sample 1.
        if (Options.outHeight > (Options.outWidth * 5)) {
            Options.inSampleSize = 2;
        } else {
            Options.inSampleSize = 1;
        }
        Options.inJustDecodeBounds = false;
        Bitmap pic = BitmapFactory.decodeFile(imagePath, Options);
        // The decoded bitmap is halved again, so the 500×3000 case is sent as 250×1500 and the
        // 1000×3000 case as 500×1500.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(pic, pic.getWidth() / 2, pic.getHeight() / 2, true);
        imageObject.setImageObject(thumbBmp);
        weiboMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // The image is decoded and scaled before this check, so that work is done even when Weibo
        // is not installed.
        boolean isInstallWeibo = weiboAPI.isWeiboAppInstalled();
        if (isInstallWeibo) {
            weiboAPI.sendRequest(StickShareA.this, request);
        } else {
            ToastUtils.show(getApplicationContext(), "未安装微博客户端");
        }

    }

    // 上传动态成功
    @Override
    public void postStatusShow(PostStatusesResponse response) {

        boolean isSuccess = response.isSuccess();
        if (isSuccess) {
            // Runs off the UI thread so the two 1.5 s pauses don't block it. After the first pause
            // the dialog shows the success text and postBy is cleared on the UI thread; after the
            // second, the dialog is dismissed.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.setMessage("发布成功");
                            postBy = false;
                        }
                    });
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mProgressDialog.dismiss();
                }
            }.start();
        }
    }

    // 上传失败
    @Override
    public void showPostErr() {
        // Shows the failure text on the UI thread, waits 1 s on this worker thread, then dismisses
        // the dialog. It is also called from the upload handler when the upload returns no
        // response.
        new Thread() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.setMessage("发布失败，请重新发布！");
                    }
                });
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mProgressDialog.dismiss();

            }
        }.start();
    }

    // 上传图片成功
    @Override
    public void uploadSuccess(UpPhotoResponse upPhotoResponse) {

        // The token from the photo response goes with the upload, and the MD5 of the file content
        // names the stored object.
        String token = upPhotoResponse.getToken();
        File file = new File(imagePath);

        String fileMd5 = MD5Utils.getFileMd5(imagePath);
        upload(token, file, fileMd5);

    }

    private void upload(String token, File file, String fileMd5) {


        UploadManager uploadManager = new UploadManager();

        // The storage key is photo/status/<md5>.jpg, so uploading the same bytes twice reuses one
        // key. The last null argument passes no extra upload options.
        uploadManager.put(file, "photo/status/" + fileMd5 + ".jpg", token,
                new UpCompletionHandler() {
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (res == null) {
                            showPostErr();
                            return;
                        }
                        try {
                            // The key from the response is appended to the image host to form the
                            // picture URL posted to the feed, along with the exercise id saved in
                            // ApiSp.
                            String url = (String) res.get("key");
                            String icUrl = "http://img.example/" + url;
                            ApiSp sp = new ApiSp(StickShareA.this);
                            String exerciseId = sp.getRecordExerciseId();

                            presenter.postStauses(null, null, null, null, icUrl, exerciseId, "0", "0");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, null);

    }


    /**
     * Returns null when the params extra is absent, and sendSensorData catches the resulting
     * exception.
     */
    private String[] getIntentParams() {
        return getIntent().getStringArrayExtra("params");
    }
}
