/*
 * Screen that takes an image path from its Intent, decodes the image, deletes the source file, can
 * draw the user's exercise text on it, adds a logo, and shows the result for sticker editing.
 * After injection the presenter is attached and asked for watermarks; showMaker fills a horizontal
 * list, and tapping an item downloads its image into a StickerView laid over the picture. Saving
 * draws each sticker in stickList onto the logo image using the sticker's matrix and writes a
 * JPEG. The saved path then goes either to the share screen or, through StickFinsihEvent, to
 * whoever listens before the page closes. The marker extra chooses both the text step and the
 * menu.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.WaterMakerRecyclerViewAdapter;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.StickerView;
import com.soltabex.iranshao.entities.WaterMarkerResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.events.StickFinsihEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDealImageComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DealImageModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.StickAndTouchPresenter;
import com.soltabex.iranshao.mvp.views.StickAndTouchView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StickAndTouchA extends BaseA implements StickAndTouchView {
    @BindView(R.id.iv_test)
    ImageView ivTest;
    private Bitmap bitmaplogo;
    private Bitmap bitmap;
    private Bitmap bitmapFinally;
    private Bitmap waterMaskImage; //加文字和logo的图片
    private Bitmap bitmapMark;  //贴纸

    /**
     * Path of the last saved JPEG; set to null after a failed write, which both save menu actions
     * check.
     */
    private String newFilePath;
    private StickerView stickerView;
    /**
     * Stickers to draw on save, in list order; the click handlers remove the old view before
     * adding a replacement.
     */
    private ArrayList<StickerView> stickList = new ArrayList<>();
    private int stickCount = 0; //当前多少贴纸
    /**
     * From the marker_next extra, default true: when set, exercise text is drawn and the save menu
     * is shown, otherwise the finish menu.
     */
    private boolean marker;
    /**
     * Comma-split exercise info; initBitmap reads entries 0 to 3, so it needs at least four.
     */
    private String[] userExercise;
    @BindView(R.id.rv_gallery)
    RecyclerView mRvGallery;
    private List<WaterMarkerResponse.WatermarksBean> mWatermarks;
    /**
     * Index of the chosen watermark, -1 when none is selected; a repeat tap on the same index is
     * ignored.
     */
    private int currentPosition = -1;
    private boolean postBy = true;
    private Bitmap textBitmap;
    @Inject
    StickAndTouchPresenter mPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component and fills mPresenter, which onCreate uses after the views are
        // bound.
        DaggerDealImageComponent.builder()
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
        setContentView(R.layout.activity_stick_touch);
        // Views must be bound before initView and the presenter callbacks touch ivTest and
        // mRvGallery.
        ButterKnife.bind(this);

        // marker is read and the exercise info split before initBitmap, which depends on both.
        marker = getIntent().getBooleanExtra("marker_next", true);
        if (marker) {
            splitUserExerciseInfo();
        }
        initBitmap();
        initAppBar();
        initView();
        // Attaching first gives the presenter a view to report to before the watermark request
        // starts.
        mPresenter.attachView(this);
        mPresenter.getWaterMaker();
    }

    private void splitUserExerciseInfo() {
        ApiSp apiSp = new ApiSp(this);
        String sportRecords = apiSp.getUserExerciseInfo();
        // Example: a stored value "a,b,c,d" gives four entries, used in that order as the four
        // text fields.
        userExercise = sportRecords.split(",");
    }

    private void initAppBar() {
        AppBarUtil.initAppBar(this, "");
    }

    private int getCome4() {
        // Origin code passed on to the share screen; 153 when the caller supplied none.
        return getIntent().getIntExtra("come4", 153);
    }

    private String[] getIntentParams() {
        return getIntent().getStringArrayExtra("params");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that break return true as handled; only the default case and the fall-through from
        // finish return the superclass result.
        boolean superReturn = true;

        switch (item.getItemId()) {
            case R.id.action_save:
                // saveBitmap leaves newFilePath null on any write failure, which the check below
                // catches.
                saveBitmap();
                if (newFilePath == null) {
                    ToastUtils.show(this, "保存失败!");
                    break;
                }
                Router.toStickShareA(this, getCome4(), newFilePath, getIntentParams());
                break;

            case android.R.id.home:
                finish();
                break;

            case R.id.action_finish:
                saveBitmap();
                if (newFilePath == null) {
                    ToastUtils.show(this, "保存失败!");
                    break;
                }
                // The event carries the saved path to listeners before this page closes.
                EventBus.getDefault().post(new StickFinsihEvent(newFilePath));
                finish();
                // falls through to the default handling

            default:
                superReturn = super.onOptionsItemSelected(item);
        }

        return superReturn;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (marker) {
            getMenuInflater().inflate(R.menu.common_save, menu);
        } else {
            getMenuInflater().inflate(R.menu.common_finish, menu);
        }
        return true;
    }

    private void initBitmap() {
        String imagePath = getIntent().getStringExtra("path");

        // Decoding must come before the delete below, because the file is gone afterwards;
        // decodeFile gives null for an unreadable file.
        bitmap = BitmapFactory.decodeFile(imagePath);

        //删除裁切前的图片
        File oldimageFile = new File(imagePath);
        if (oldimageFile.exists()) {
            oldimageFile.delete();
        }

        //加文字
        if (marker) {
            // Draws the four exercise fields onto the decoded image; without marker, textBitmap is
            // the decoded image itself.
            textBitmap = BitmapUtils.addWaterMark(bitmap, userExercise[0], userExercise[1], userExercise[2], userExercise[3], getApplicationContext());
        } else {
            textBitmap = bitmap;
        }


        //加logo
        bitmaplogo = BitmapFactory.decodeResource(getResources(), R.drawable.sticky_logo);
        // waterMaskImage is the base for the on-screen image and for every save.
        waterMaskImage = BitmapUtils.createWaterMaskImage(this, textBitmap, bitmaplogo);

    }

    private void initView() {
        ivTest.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTest.setImageBitmap(waterMaskImage);
    }

    private void saveCroppedImage(Bitmap bmp) {
        // Example: a time of 12345 gives 12345.jpg, which the steps below turn into
        // /sdcard/iRanShao/12345_cropped.jpg.
        String orFileName = System.currentTimeMillis() + ".jpg";

        File file = new File("/sdcard/iRanShao");
        if (!file.exists()) {
            file.mkdir();
        }

        // srcFile is only used to split the generated name into base and extension; nothing is
        // written to it.
        File srcFile = new File("/sdcard/" + orFileName.trim());

        String fileName = srcFile.getName();
        String mName = fileName.substring(0, fileName.lastIndexOf("."));
        String sName = fileName.substring(fileName.lastIndexOf("."));
        newFilePath = "/sdcard/iRanShao/" + mName + "_cropped" + sName;

        File file1 = new File(newFilePath);
        try {
            file1.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file1);
            // Quality 50 JPEG; a false result from compress also clears newFilePath once the
            // stream is closed.
            boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 50, ostream);
            ostream.flush();
            ostream.close();
            if (!written) {
                newFilePath = null;
            }
        } catch (IOException e) {
            // On failure the error is logged and newFilePath is cleared.
            e.printStackTrace();
            newFilePath = null;
        }

        // Asks the media scanner to index the file so gallery apps can list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file1.getAbsolutePath())));
    }

    /**
     * With no stickers the logo image is saved unchanged; otherwise each sticker is drawn onto the
     * previous result, starting from waterMaskImage. Example: two stickers give base plus sticker
     * 0, then that result plus sticker 1.
     */
    public void saveBitmap() {
        if (stickList.size() == 0) {
            saveCroppedImage(waterMaskImage);
        } else {
            for (int i = 0; i < stickList.size(); i++) {
                if (i == 0) {
                    StickerView stickerViewFirst = stickList.get(i);
                    Bitmap bitmapOne = stickerViewFirst.getBitmap();
                    Matrix markMatrixOne = stickerViewFirst.getMarkMatrix();
                    bitmapFinally = BitmapUtils.createWaterMaskImagewithMatrix(getApplicationContext(), waterMaskImage, bitmapOne, markMatrixOne);

                } else {
                    StickerView stickerView = stickList.get(i);
                    Bitmap bitmap = stickerView.getBitmap();
                    Matrix markMatrix = stickerView.getMarkMatrix();
                    bitmapFinally = BitmapUtils.createWaterMaskImagewithMatrix(getApplicationContext(), bitmapFinally, bitmap, markMatrix);
                }
            }
            saveCroppedImage(bitmapFinally);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shown bitmap from the view before the references are dropped.
        ivTest.setImageBitmap(null);
        if (bitmaplogo != null) bitmaplogo = null;
        if (bitmapFinally != null) bitmapFinally = null;
        if (bitmap != null) bitmap = null;
        if (textBitmap != null) textBitmap = null;
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 only closes this page; 101 also posts FinishPageEvent(309) with postedToFeed
        // set to false before closing.
        if (resultCode == 100) {
            finish();
        } else if (resultCode == 101) {
            FinishPageEvent finishPageEvent = new FinishPageEvent(309);
            finishPageEvent.setPostedToFeed(false);
            EventBus.getDefault().post(finishPageEvent);
            finish();
        }
    }

    @Override
    public void showErr() {
        ToastUtils.show(this, "网络错误!");
    }

    @Override
    public void showMaker(WaterMarkerResponse response) {
        // mWatermarks backs both the adapter and the URL lookup in the click handler below.
        mWatermarks = response.getWatermarks();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGallery.setLayoutManager(linearLayoutManager);
        WaterMakerRecyclerViewAdapter adapter = new WaterMakerRecyclerViewAdapter(mWatermarks);
        mRvGallery.setAdapter(adapter);

        //监听小图
        adapter.setClickListener(new WaterMakerRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int thispostion) {
                // Tapping the item that is already selected does nothing.
                if (thispostion != currentPosition) {
                    currentPosition = thispostion;

                    // Copied to a final local so the download callback can tell whether the
                    // selection changed while it was loading.
                    final int position = thispostion;
                    // No sticker yet: the view is created only once the image arrives.
                    if (stickCount < 1) {
                        BitmapUtils.getBitmapFromUrl(StickAndTouchA.this, mWatermarks.get(thispostion).getUrl(), new BitmapUtils.BitmapLoadListener() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                // Drops a late result if another item was chosen meanwhile or a
                                // sticker already exists.
                                if (position != currentPosition || stickCount >= 1) {
                                    return;
                                }
                                bitmapMark = bitmap;
                                stickCount++;
                                stickerView = new StickerView(StickAndTouchA.this);
                                // Fills the parent, so the sticker view covers the whole image
                                // area.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                params.alignWithParent = true;
                                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                ((ViewGroup) ivTest.getParent()).addView(stickerView, params);
                                stickerView.setWaterMark(bitmapMark);
                                stickList.add(stickerView);

                                stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        // Clearing the selection lets the next tap, even on the
                                        // same item, take the no-sticker path, since stickCount
                                        // drops back as well.
                                        stickList.clear();
                                        currentPosition = -1;
                                        stickCount--;
                                    }
                                });
                            }

                            @Override
                            public void onLoadFail() {

                            }
                        });

                    } else {
                        // A sticker exists: the last child of ivTest's parent is taken as the
                        // current sticker view and removed together with its list entry before a
                        // new one replaces it; stickCount stays unchanged.
                        int count = ((ViewGroup) ivTest.getParent()).getChildCount();
                        ((ViewGroup) ivTest.getParent()).removeViewAt(count - 1); //remove then create
                        stickList.remove(0);
                        // Both callbacks read the stickerView field when they run, and the field
                        // is reassigned to the new view just below.
                        BitmapUtils.getBitmapFromUrl(StickAndTouchA.this, mWatermarks.get(thispostion).getUrl(), new BitmapUtils.BitmapLoadListener() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                bitmapMark = bitmap;
                                stickerView.setWaterMark(bitmapMark);
                            }

                            @Override
                            public void onLoadFail() {
                                ((ViewGroup) ivTest.getParent()).removeView(stickerView);
                                stickList.remove(stickerView);
                                stickCount--;
                                currentPosition = -1;
                            }
                        });
                        stickerView = new StickerView(StickAndTouchA.this);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.alignWithParent = true;
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        ((ViewGroup) ivTest.getParent()).addView(stickerView, params);
                        stickList.add(stickerView);

                        // Same delete handling as for the first sticker, now attached to the
                        // replacement view.
                        stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                            @Override
                            public void onDelete() {
                                stickList.clear();
                                currentPosition = -1;
                                stickCount--;
                            }
                        });

                    }
                }
            }

        });
    }
}
