/*
 * Builds the album screen by inflating the album layout into itself, then wiring the AlbumActivity
 * through its static setters. It stores the "piclist" extra, the gallery, the counter view and a
 * new AlbumPicAdapter there, routes selection changes to AlbumPageListener, and starts loading
 * with null arguments.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.AlbumActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

public final class AlbumLayout extends RelativeLayout {

    final AlbumActivity activity;
	
	public AlbumLayout(final AlbumActivity a, Context context) {
		super(context);
		activity = a;
	        	
		// Inflation must come first, because the findViewById lookups below search this layout's
		// children.
		inflate(context, R.layout.album, this);

		//获取表示图片的数组
		AlbumActivity.setPicList(a, a.getIntent().getStringArrayExtra("piclist"));
		//初始化变量
		AlbumActivity.setGallery(a, (Gallery) findViewById(R.id.bigpic));
		AlbumActivity.setNumberView(a, (TextView) findViewById(R.id.number));
		AlbumActivity.getNumberView(a).setText("1/" + AlbumActivity.getPicList(a).length);
		AlbumActivity.setAdapter(a, new AlbumPicAdapter(a, a, AlbumActivity.getPicList(a)));
		AlbumActivity.getGallery(a).setAdapter(AlbumActivity.getAdapter(a));
		//设置监听
		AlbumActivity.getGallery(a).setOnItemSelectedListener(new AlbumPageListener(this, a));
		a.loadPictures((String) null, (ArrayList) null);
	}
}
