// Stand-in for the zxing Android wrapper's CaptureActivity (com.google.zxing.activity), which no Maven
// registry here serves. Shows the scanner screen (zxing_acty_scanner). The camera is a device that
// can't run here, so it delivers no frames; a picture chosen from the album is decoded for real by zxing
// core, and its text goes to checkZixingLogin. pause() stops handing on results, init() re-arms.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.R;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.databinding.ZxingActyScannerBinding;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {

    private static final int REQUEST_ALBUM = 100;
    private static final int REQUEST_LOGIN = 101;
    private static final int MAX_SIDE = 1024;

    private ZxingActyScannerBinding binding;
    private boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZxingActyScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtTitle.setText(R.string.ScanTheQRCode);
        binding.btnAlbum.setText(R.string.SelectFromTheAlbum);
        binding.ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
            }
        });
        init();
    }

    // Starts (again) taking scan results.
    public void init() {
        scanning = true;
    }

    // Stops taking scan results until init() runs.
    public void pause() {
        scanning = false;
    }

    // Gets the text of each scanned code; subclasses check it.
    public void checkZixingLogin(String url) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            if (text == null) {
                Toast.makeText(this, "No QR code found", Toast.LENGTH_SHORT).show();
            } else if (scanning) {
                pause();
                checkZixingLogin(text);
            }
        } else if (requestCode == REQUEST_LOGIN) {
            // the scanned login was confirmed: scanning is done; else scan again
            if (resultCode == RESULT_OK) finish();
            else init();
        }
    }

    // The text of the code in the picture, or null when there is none or it can't be read.
    private String decode(Uri uri) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
            if (bitmap == null) return null;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            bitmap.recycle();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
