// Stand-in for the zxing scanner screen: the camera is a device, so the picture comes from setPicture
// (only tests call it); the decoding is real (zxing core). The text goes back as RESULT_OK with the
// extras SCAN_RESULT and SCAN_RESULT_FORMAT, or RESULT_CANCELED with a toast when no code is found.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {
	private static Bitmap picture;

	/** Test hook: the next camera frame; it is used once. */
	public static void setPicture(Bitmap frame) {
		picture = frame;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout preview = new FrameLayout(this);
		preview.setBackgroundColor(Color.BLACK);
		setContentView(preview);
		// With no picture set, the screen stays open on black and returns nothing until closed,
		// whereas the zxing app keeps scanning its live camera feed.
		if (picture == null)
			return;
		Bitmap frame = picture;
		picture = null;
		int w = frame.getWidth(), h = frame.getHeight();
		int[] pixels = new int[w * h];
		frame.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText()).putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString()));
		} catch (NotFoundException e) {
			android.widget.Toast.makeText(this, "No code found in the picture", android.widget.Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
