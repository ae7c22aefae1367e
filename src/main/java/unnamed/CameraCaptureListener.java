package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * Launches the camera so it writes its photo into a fixed file on external storage, or reports why
 * it cannot.
 */
public final class CameraCaptureListener implements View.OnClickListener {
    private ActionView view;

    public CameraCaptureListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            // The target path is the storage root followed by "Android/data/<package
            // name>/files/camera.jpg", so every capture reuses the same file.
            String destPath = path.getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
            File destFile = new File(destPath);
            try {
                // Missing parent directories and an empty file are created first. If creation
                // fails, the error is logged only when the debugLog resource is "1", and the
                // capture intent is still sent.
                if (!destFile.exists()) {
                    destFile.getParentFile().mkdirs();
                    destFile.createNewFile();
                }
            } catch (IOException e) {
                if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
                    Log.e("ZhuiDebug", "Could not create file.", e);
                }
            }

            ApiClient.log("ZhuiDebug", destPath);
            Uri uri = Uri.fromFile(destFile);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the camera intent's standard extra for where to save the full-size
            // image. The result arrives later in the activity's onActivityResult with request code
            // 1.
            intent.putExtra("output", uri);
            ActionView.getActivity(this.view).startActivityForResult(intent, 1);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActionView.getActivity(this.view));
            builder.setMessage(ActionView.getActivity(this.view).getString(R.string.warnstring2) + state).setCancelable(true);
            builder.create().show();
        }
    }
}
