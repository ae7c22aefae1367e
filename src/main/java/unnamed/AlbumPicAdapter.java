/*
 * Supplies the album gallery with one page per picture URL. Each page is inflated from albumitem_b
 * and keeps its ImageView as the view tag for reuse. getView sizes that view to the activity's
 * square imageSize and passes it to the activity's image loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnonix.jiuyuan.client1907429.AlbumActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class AlbumPicAdapter extends BaseAdapter {
    
    private Context context;
    private LayoutInflater inflater;
    private String[] picList;
    /**
     * Shared across calls and overwritten by every getView, so it holds only the most recently
     * bound page's ImageView.
     */
    private ImageView imageView;
	private AlbumActivity activity;

    public AlbumPicAdapter(AlbumActivity a, Context c, String[] pl) {
        super();
        activity = a;
        context = c;
        picList = pl;
        inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
            return picList.length;
    }

    @Override
    public final Object getItem(int position) {
            // Returns the whole URL array for every position rather than a single entry.
            return picList;
    }

    @Override
    public final long getItemId(int position) {
            // Every item reports id 0.
            return 0;
    }

    @Override
    public final View getView(int position, View convertView,
                    ViewGroup parent) { 
        final String url = picList[position];
        // An empty URL returns convertView as is, or an empty page when no view is recycled.
        if (url.equals("")) {
            return convertView != null ? convertView : inflater.inflate(R.layout.albumitem_b, null);
        }
        View pageView = convertView;
        // A recycled view without a tag is inflated again, because only tagged views are known to
        // carry the ImageView. The blank page made for an empty URL is such a view.
        if (pageView == null || pageView.getTag() == null) {
            pageView = inflater.inflate(R.layout.albumitem_b, null);
            imageView = (ImageView) pageView.findViewById(R.id.albumpic_b);
            pageView.setTag(imageView);
        } else {
            imageView = (ImageView) pageView.getTag();
        }
        //设置图片宽度高度
        imageView.getLayoutParams().width = activity.imageSize;
        imageView.getLayoutParams().height = activity.imageSize;
        //加载图片
        activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, url, activity.imageSize, 0), imageView, activity.defaultImage, activity.imageSize, 0, null, 0);
            return pageView;
    }
}
