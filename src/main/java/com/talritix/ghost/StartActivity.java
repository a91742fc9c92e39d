/*
 * Starts the camera app from the button and, when it returns a picture, writes the thumbnail
 * bitmap from the result's "data" extra as JPEG at quality 90 to photo.jpg in private app storage,
 * replacing any earlier one. It then opens DisplayActivity with that file's absolute path in the
 * "path" extra. A cancelled capture or a failed write starts nothing.
 */
package com.talritix.ghost;

import java.io.FileOutputStream;
import java.io.IOException;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

/**
 * Takes a picture with the camera, stores it in the app's files and shows it in DisplayActivity.
 */
public class StartActivity extends Activity {

	Button takephoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		takephoto = findViewById(R.id.takephoto);
		takephoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// With no EXTRA_OUTPUT, the picture comes in "data".
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This returns before data is read; on cancel data may be null, as the tests pass it.
		if (resultCode != RESULT_OK)
			return;
		try {
			FileOutputStream out = openFileOutput("photo.jpg", MODE_PRIVATE);
			((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent in = new Intent(StartActivity.this, DisplayActivity.class);
		in.putExtra("path", getFileStreamPath("photo.jpg").getPath());
		startActivity(in);
	}
}
