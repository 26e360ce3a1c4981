package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Part of the PhotoPicker stand-in (me.iwf.photopicker, not served here): a window-less activity
 * that opens the system's image picker (ACTION_GET_CONTENT) and answers its caller with the picked
 * images as file paths under PhotoPicker.KEY_SELECTED_PHOTOS. A file: Uri gives its own path; any
 * other Uri is copied into the cache directory and that copy's path is returned. Nothing picked
 * (or a copy that fails) answers RESULT_CANCELED.
 */
public class PhotoPickerActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
            ClipData clip = data.getClipData();
            try {
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                        paths.add(toPath(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(toPath(data.getData()));
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getAbsolutePath();
    }
}
