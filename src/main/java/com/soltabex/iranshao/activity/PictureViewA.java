/*
 * Full-screen viewer for the image whose URL arrives in the launching intent under the "imageUrl"
 * extra. onCreate inflates the layout, binds the views, reads the URL and wires two gestures on
 * the photo view: a long press opens a save dialog, and a tap closes the activity. Saving
 * downloads the bitmap, asks for storage permissions and, if they are granted, hands the bitmap to
 * the injected presenter. Page and session timing go to the analytics agent in onResume and
 * onPause.
 */
package com.soltabex.iranshao.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDealImageComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DealImageModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.PicturePresenter;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PictureViewA extends BaseA {
    /**
     * Null when the intent has no such extra. In that case initView shows nothing and adds no
     * listeners, so a tap does not close the screen.
     */
    private String mImageUrl;
    @BindView(R.id.picture)
    PhotoDraweeView mPicture;
    @BindView(R.id.rl_rootview)
    RelativeLayout mRlRootview;
    /**
     * Filled by the component built in setupActivityComponent and used only to save the image.
     */
    @Inject
    PicturePresenter presenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds an image component from the app component plus the activity, user info and image
        // modules, then injects this activity's presenter field.
        DaggerDealImageComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .dealImageModule(new DealImageModule())
                .build()
                .inject(this);
    }

    private void parseIntent() {
        mImageUrl = getIntent().getStringExtra("imageUrl");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout, and parseIntent must come before initView, which reads mImageUrl.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_show_a);
        ButterKnife.bind(this);
        parseIntent();
        initView();
    }

    private void initView() {
        if (mImageUrl != null) {

            Uri uri = Uri.parse(mImageUrl);
            mPicture.setPhotoUri(uri);
            mPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new AlertDialog.Builder(PictureViewA.this, R.style.AppCompatAlertDialogStyle)
                            .setTitle("保存图片")
                            .setMessage("是否打算将此图片保存至系统相册？")
                            .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The raw URL string is downloaded again here; the parsed Uri
                                    // given to the view is not reused.
                                    BitmapUtils.getBitmapFromUrl(PictureViewA.this, mImageUrl, new BitmapUtils.BitmapLoadListener() {
                                        @Override
                                        public void onLoaded(Bitmap bitmap) {
                                            // Permissions are requested only after the bitmap has
                                            // loaded. If they are denied, granted is false and
                                            // nothing is saved or shown.
                                            RxPermissions.getInstance(PictureViewA.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                                                if (granted) {
                                                    presenter.saveImage(PictureViewA.this, bitmap);
                                                    // The toast comes straight after the saveImage call
                                                    // and does not depend on any result from it.
                                                    ToastUtils.show(getApplicationContext(), "已保存至相册");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onLoadFail() {

                                        }
                                    });
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                }
                            })
                            .show();
                    // Returning true consumes the long press, so it is not also handled as a
                    // click.
                    return true;
                }
            });
            mPicture.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Any tap on the photo closes the viewer, wherever x and y fall.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fixed page name "PictureViewA" must match the one given to onPageEnd in onPause for
        // the page time to pair up.
        MobclickAgent.onPageStart("PictureViewA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PictureViewA");
        MobclickAgent.onPause(this);
    }
}
