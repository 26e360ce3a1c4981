package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads, rotates and composes the pictures of the share and photo screens.
 */
public class BitmapUtils {

    public interface BitmapLoadListener {
        void onLoaded(Bitmap bitmap);

        void onLoadFail();
    }

    /**
     * Downloads and decodes the picture off the main thread; the listener is called on the main
     * thread, with onLoadFail when the url is empty or the picture cannot be read or decoded.
     */
    public static void getBitmapFromUrl(Context context, final String url, final BitmapLoadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (url != null && !url.isEmpty()) {
                    InputStream in = null;
                    try {
                        in = new URL(url).openStream();
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onLoaded(result);
                        } else {
                            listener.onLoadFail();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Shows a drawable resource through Fresco.
     */
    public static void setDrawable(SimpleDraweeView view, int resId) {
        view.setImageURI(Uri.parse("res:///" + resId));
    }

    /**
     * The file that a picture of this name is saved to, in the app's folder on the shared
     * storage, e.g. "iranshao_1.jpg" gives <storage>/iRanShao/iranshao_1.jpg. The folder is
     * created when missing.
     */
    public static String getFilePath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "iRanShao");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * How far the camera turned the photo, from its EXIF orientation: 0, 90, 180 or 270.
     */
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A copy turned clockwise by degree; 0 returns the bitmap itself.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws a view that is not on screen, at its wrapped size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return drawView(view);
    }

    /**
     * The certificate as the screen shows it.
     */
    public static Bitmap generateCertificationPic(Activity activity) {
        return drawView(activity.findViewById(android.R.id.content));
    }

    /**
     * The race result as the screen shows it.
     */
    public static Bitmap generateResultSharePic(Activity activity) {
        return drawView(activity.findViewById(android.R.id.content));
    }

    /**
     * The statistics screen under a header with the user's avatar and nickname. The avatar is
     * drawn when the screen has already shown it (Fresco's memory cache holds it).
     */
    public static Bitmap GenerateStatisticsSharePic(Activity activity, String iconUrl, String nickname) {
        Bitmap content = drawView(activity.findViewById(android.R.id.content));
        float density = activity.getResources().getDisplayMetrics().density;
        int header = (int) (64 * density);
        int iconSize = (int) (44 * density);
        Bitmap result = Bitmap.createBitmap(content.getWidth(), content.getHeight() + header, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(content, 0, header, null);

        float left = 16 * density;
        Bitmap icon = cachedBitmap(iconUrl);
        if (icon != null) {
            float top = (header - iconSize) / 2f;
            canvas.drawBitmap(Bitmap.createScaledBitmap(icon, iconSize, iconSize, true), left, top, null);
            left += iconSize + 12 * density;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(16 * density);
        canvas.drawText(nickname == null ? "" : nickname, left, header / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        return result;
    }

    /**
     * Writes the run's distance, time, pace and calories in a dark band along the photo's bottom.
     */
    public static Bitmap addWaterMark(Bitmap src, String distance, String duration, String pace, String calories, Context context) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int width = result.getWidth();
        int height = result.getHeight();
        float valueSize = width / 16f;
        float labelSize = width / 30f;
        float band = valueSize + labelSize * 3;

        Paint bandPaint = new Paint();
        bandPaint.setColor(Color.argb(90, 0, 0, 0));
        canvas.drawRect(0, height - band, width, height, bandPaint);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        String[] values = {distance, duration, pace, calories};
        String[] labels = {"公里", "用时", "配速", "千卡"};
        float column = width / 4f;
        for (int i = 0; i < 4; i++) {
            float x = column * i + column / 2;
            paint.setTextSize(valueSize);
            canvas.drawText(values[i] == null ? "" : values[i], x, height - band + labelSize + valueSize, paint);
            paint.setTextSize(labelSize);
            canvas.drawText(labels[i], x, height - labelSize, paint);
        }
        return result;
    }

    /**
     * Puts the logo in the photo's top left corner at a fifth of the photo's width.
     */
    public static Bitmap createWaterMaskImage(Context context, Bitmap src, Bitmap logo) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int logoWidth = result.getWidth() / 5;
        int logoHeight = Math.max(1, logo.getHeight() * logoWidth / Math.max(1, logo.getWidth()));
        float margin = result.getWidth() / 30f;
        canvas.drawBitmap(Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true), margin, margin, null);
        return result;
    }

    /**
     * Draws a sticker onto the photo where the user left it. The matrix is the sticker's place on
     * the screen-wide photo view, so it is scaled by photo width over screen width.
     */
    public static Bitmap createWaterMaskImagewithMatrix(Context context, Bitmap src, Bitmap mark, Matrix matrix) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        float scale = (float) result.getWidth() / context.getResources().getDisplayMetrics().widthPixels;
        Matrix onPhoto = new Matrix(matrix);
        onPhoto.postScale(scale, scale);
        new Canvas(result).drawBitmap(mark, onPhoto, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static Bitmap drawView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static Bitmap cachedBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchImageFromBitmapCache(ImageRequest.fromUri(url), null);
        CloseableReference<CloseableImage> reference = dataSource.getResult();
        Bitmap bitmap = null;
        if (reference != null && reference.get() instanceof CloseableBitmap) {
            bitmap = ((CloseableBitmap) reference.get()).getUnderlyingBitmap().copy(Bitmap.Config.ARGB_8888, false);
        }
        CloseableReference.closeSafely(reference);
        dataSource.close();
        return bitmap;
    }
}
