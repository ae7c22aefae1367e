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
		String aobj1[] = (String[]) aobj;
		Bitmap bitmap = loadBitmap(aobj1);
		return bitmap;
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

	private Bitmap loadBitmap(String a[])
	{
		Bitmap bitmap = null;
		String as[] = a;
		try
		{
			String s = as[0];
			boolean flag = host.getFileStreamPath((new StringBuilder()).append("ZHUI_ICONCACHE_")
					.append(DisplayUtil.encodeName(s)).append(".png").toString()).exists();
			if (flag)
			{
				bitmap = BitmapFactory.decodeFile(host.getFileStreamPath((new StringBuilder()).append(
						"ZHUI_ICONCACHE_").append(DisplayUtil.encodeName(s)).append(".png").toString()).getAbsolutePath());
			}
			else
			{
				Bitmap bitmap1 = HttpClient.loadBitmap(context, s);
				int i = bitmap1.getHeight();
				int j = bitmap1.getWidth();
				int k = (60 * host.getWindowManager().getDefaultDisplay().getWidth()) / 100;
				int l = (i * k) / j;
				Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, k, l, true);
				bitmap1.recycle();
				FileOutputStream fileoutputstream = host.openFileOutput((new StringBuilder()).append(
						"ZHUI_ICONCACHE_").append(DisplayUtil.encodeName(s)).append(".png").toString(), Context.MODE_PRIVATE);
				bitmap2.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
				fileoutputstream.close();
				bitmap = bitmap2;
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}
}
