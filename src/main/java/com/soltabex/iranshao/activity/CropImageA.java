/*
 * Shows an image file named in the launching intent in a crop view. On the next menu action it
 * saves the cropped result and opens StickAndTouchA. onCreate reads the intent, sets up the bar
 * and loads the picture, then attaches the presenter. The next action asks the presenter for
 * permission, and saveBitmap receives the answer; if permission is granted, it hands the crop to
 * the presenter under a timestamped file name. savePictureResult then forwards the marker flag,
 * come4, params and the saved file's path to StickAndTouchA and closes this screen.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lyft.android.scissors.CropView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDealImageComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DealImageModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CropImagePresenter;
import com.soltabex.iranshao.mvp.views.CropPictureVIew;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import javax.inject.Inject;

public class CropImageA extends BaseA implements CropPictureVIew{
    @Inject
    CropImagePresenter presenter;
    @BindView(R.id.iv_crop)
    CropView ivCrop;
    private Bitmap bitmap;
    private String exerciseId;
    private String imagePath;
    private String imagePathCrop;
    private boolean marker;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDealImageComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .dealImageModule(new DealImageModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
        // The intent must be read before initView, which decodes imagePath.
        initIntent();
        initAppBar();
        initView();
        presenter.attachView(this);
    }

    private void initAppBar() {
        AppBarUtil.initAppBarTranslate(this,"");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.action_next:
                presenter.getPermission(this);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_next, menu);
        return true;
    }
    private void initView() {
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        // A sample size of 2 decodes at half width and half height, so a 4000x3000 photo loads as
        // 2000x1500.
        options.inSampleSize = 2;
        options.inJustDecodeBounds=false;
        try {
            bitmap = BitmapFactory.decodeFile(imagePath,options);
            // The degree read from the file is applied by rotating the decoded bitmap before it is
            // shown.
            int dgree = BitmapUtils.getBitmapDegree(imagePath);
            Bitmap bitmapRotate = BitmapUtils.rotateBitmapByDegree(bitmap, dgree);
            ivCrop.setImageBitmap(bitmapRotate);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ToastUtils.show(getApplicationContext(),"图片过大,无法加载");
            finish();
        }
    }

    private void initIntent() {
        imagePath = getIntent().getStringExtra("path");
        // marker defaults to true when the caller does not pass it.
        marker = getIntent().getBooleanExtra("marker",true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bitmap!=null){
            ivCrop.setImageBitmap(null);
            bitmap = null;
        }
        System.gc();
    }

    @Override
    public void saveBitmap(Boolean hasPermission) {
        // Without permission only a toast is shown, and nothing is saved.
        if(!hasPermission){
            ToastUtils.show(getApplicationContext(),"未授权,无法存储");
        }else {
            // Named by seconds since the epoch, so two saves within the same second get the same
            // name.
            imagePathCrop = "iranshao_"+System.currentTimeMillis()/1000+".jpg";
            presenter.saveCropBitmap(this, ivCrop.crop(), imagePathCrop);
        }
    }

    @Override
    public void savePictureResult(Boolean isSuccess) {
        // On failure nothing happens and the screen stays open.
        if(isSuccess){
            Intent intent = new Intent(this, StickAndTouchA.class);
            intent.putExtra("marker_next",marker);
            intent.putExtra("come4",getCome4());
            intent.putExtra("params",getIntentParams());
            intent.putExtra("path", BitmapUtils.getFilePath(imagePathCrop));
            startActivity(intent);
            finish();
        }
    }
    private int getCome4(){
        // 153 is returned when the caller sent no come4 value.
        return getIntent().getIntExtra("come4", 153);
    }
    private String [] getIntentParams(){
        return getIntent().getStringArrayExtra("params");
    }
}
