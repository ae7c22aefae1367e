/*
 * Loads the splash image in the background. A cached PNG in the app's private files, named from
 * the encoded URL, is used when present. Otherwise the image is downloaded, scaled to 60% of the
 * screen width with its aspect ratio kept, and written to that cache. On the UI thread, a loaded
 * bitmap is shown, made clickable through IconClickListener and marked as loaded on the host. The
 * host's getAdvLatch latch is counted down even when loading fails, so a waiter is always
 * released.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.calnonix.jiuyuan.client1907429.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

// 图片加载
public final class IconLoadTask extends AsyncTask
{
	final main host;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public IconLoadTask(main mainapp, Context context, ImageView imageview, ArrayList items)
	{
		super();
		host = mainapp;
		this.context = context;
		imageView = imageview;
		this.items = items;
	}

	protected final Object doInBackground(Object aobj[])
	{
		return loadBitmap((String[]) aobj);
	}

	protected final void onPostExecute(Object obj)
	{
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new IconClickListener(this));
			main.setSplashImageLoaded(host, true);
		}
		main.getAdvLatch(host).countDown();
	}

	private Bitmap loadBitmap(String urls[])
	{
		Bitmap bitmap = null;
		try
		{
			String imageUrl = urls[0];
			if (host.getFileStreamPath((new StringBuilder()).append("ZHUI_ICONCACHE_")
					.append(DisplayUtil.encodeName(imageUrl)).append(".png").toString()).exists())
			{
				bitmap = BitmapFactory.decodeFile(host.getFileStreamPath((new StringBuilder()).append(
						"ZHUI_ICONCACHE_").append(DisplayUtil.encodeName(imageUrl)).append(".png").toString()).getAbsolutePath());
			}
			else
			{
				Bitmap downloaded = HttpClient.loadBitmap(context, imageUrl);
				int height = downloaded.getHeight();
				int width = downloaded.getWidth();
				// Example: a 720 px wide screen gives a width of 432, so a 300x150 image becomes
				// 432x216.
				int scaledWidth = (60 * host.getWindowManager().getDefaultDisplay().getWidth()) / 100;
				int scaledHeight = (height * scaledWidth) / width;
				bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, scaledHeight, true);
				downloaded.recycle();
				FileOutputStream fileoutputstream = host.openFileOutput((new StringBuilder()).append(
						"ZHUI_ICONCACHE_").append(DisplayUtil.encodeName(imageUrl)).append(".png").toString(), Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value 90 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
				fileoutputstream.close();
			}
		}
		catch (Exception exception)
		{
			// Any download, decode or write failure yields null, and onPostExecute then leaves the
			// image view unchanged.
			exception.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}
}
