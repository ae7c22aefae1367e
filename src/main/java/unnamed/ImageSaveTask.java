/*
 * Downloads the original of an image into the app's external Downloads folder in the background
 * and reports the outcome in a toast. The constructor picks the target path and tells the user
 * whether saving can go ahead. doInBackground skips the download when no path was set, and
 * onPostExecute shows the saved result or the error.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;

import java.io.File;

public final class ImageSaveTask extends AsyncTask {

    private Context context;
    private String filePath;
    private String result;
    private String url;
    private boolean succeeded = false;

    public ImageSaveTask(Context context, String url) {
        super();
        this.context = context;
        this.url = url;

        String state = Environment.getExternalStorageState();
        // Without mounted external storage, filePath stays null, which doInBackground treats as
        // nothing to do.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // We can read and write the media
            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            file.mkdirs();

            // The file name comes from the URL, so saving the same image again targets the same
            // path.
            filePath = file + "/" + DisplayUtil.getFileName(url);
            Toast.makeText(context, context.getString(R.string.ready2save), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.errorstring8), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] parameters) {
        if (filePath == null) {
            return succeeded;
        }
        try {
            result = HttpClient.download(context, "https://apiimg.imagehost.example/utility/ImageShow.ashx?ShowOrg=1&U=" + url + AppConfig2.getCommonParams(context), filePath);
            succeeded = true;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message becomes the toast text; when the exception carries no message,
            // result stays null and no toast appears.
            result = e.getMessage();
        }

        return succeeded;
    }

    @Override
    protected void onPostExecute(Object result2) {
        if (succeeded) {
            // On success, result holds what HttpClient.download returned, shown after the
            // saved-message prefix.
            Toast.makeText(context, context.getString(R.string.messagestring3) + "：" + result, Toast.LENGTH_LONG).show();
        } else if (result != null) {
            Toast.makeText(context, result, Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(result2);
    }
}
