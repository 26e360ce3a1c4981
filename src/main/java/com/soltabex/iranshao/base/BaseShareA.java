/*
 * Adds a share dialog for WeChat friends, WeChat Moments and Weibo on top of BaseA. A share starts
 * either from a ShareCard passed in, whose cover image is loaded into shareBitmap, or from a card
 * the subclass builds in buildShareOnce; both paths then show the dialog. Each dialog button first
 * calls the matching subclass hook, then sends the card's data, then dismisses the dialog.
 */
package com.soltabex.iranshao.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.bean.ShareCard;
import com.soltabex.iranshao.customviews.ShareDialog;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.WeChatShareUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public abstract class BaseShareA extends BaseA {
    private WeChatShareUtils weChatShareUtils;
    private ShareDialog shareDialog;
    private ShareCard shareCard;
    private IWeiboShareAPI weiboAPI;
    protected Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Share clients are created once per activity, after BaseA has finished its own setup.
        super.onCreate(savedInstanceState);

        setupShare();
    }

    private void setupShare() {
        weChatShareUtils = WeChatShareUtils.getInstance(this);
        weiboAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // Registration happens here, before any sendRequest in share_xlwb_img.
        weiboAPI.registerApp();
    }

    /**
     * 分享方法
     */
    public void showShareDialogWith(ShareCard shareCard) {
        this.shareCard = shareCard;
        makeBitmap();
        // The dialog is shown right after the load is started; shareBitmap changes only when
        // onLoaded runs, and a failed load leaves it as it was.
        show();
    }

    private void makeBitmap() {
        BitmapUtils.getBitmapFromUrl(this, shareCard.coverURL, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                shareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {
            }
        });
    }

    /**
     * 手动build
     */
    public void showShareDialogWithBuild() {
        // This path loads no cover, so shares use whatever shareBitmap already holds, possibly
        // null.
        shareCard = buildShareOnce();
        show();
    }

    private void show() {
        // A new dialog is created on each call and kept in the field so both listeners can dismiss
        // it.
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        shareDialog.setOnCancelClickListener(v -> {
            onShareCancel();
            shareDialog.dismiss();
        });
        shareDialog.setOnShareClickListener(v -> {
            switch (v.getId()) {
                case R.id.share_to_wechatfriend:
                    onShareWechat();
                    // The last argument selects the WeChat target: 0 here for a friend chat, 1
                    // below for Moments; only the Moments branch checks isSupportWX.
                    weChatShareUtils.shareUrl(shareCard.url, shareCard.title, shareBitmap, shareCard.desc, 0);
                    shareDialog.dismiss();
                    break;
                case R.id.share_to_wechatmoments:
                    onShareMoments();
                    if (weChatShareUtils.isSupportWX()) {
                        weChatShareUtils.shareUrl(shareCard.url, shareCard.title, shareBitmap, shareCard.desc, 1);
                    } else {
                        Toast.makeText(this, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                    }
                    shareDialog.dismiss();
                    break;
                case R.id.share_to_weibo:
                    onShareWeibo();
                    share_xlwb_img();
                    shareDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    private void share_xlwb_img() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // The image part is attached only when the card has a cover URL; the text always carries
        // the title and link separated by a space.
        if (shareCard.coverURL != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(shareBitmap);
            weiboMessage.imageObject = imageObject;
        }

        TextObject textObject = new TextObject();
        textObject.text = shareCard.title + " " + shareCard.url;
        weiboMessage.textObject = textObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds as a string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // If the Weibo app is not installed, no request is sent and a toast is shown instead.
        boolean weiboAppInstalled = weiboAPI.isWeiboAppInstalled();
        if (weiboAppInstalled) {
            weiboAPI.sendRequest(this, request);
        } else {
            ToastUtils.show(getApplicationContext(), "未安装微博客户端");
        }
    }

    /**
     * Called by showShareDialogWithBuild to supply the card; the four on* hooks run before the
     * matching share or cancel action.
     */
    public abstract ShareCard buildShareOnce();

    public abstract void onShareCancel();

    public abstract void onShareWechat();

    public abstract void onShareMoments();

    public abstract void onShareWeibo();

}
