/*
 * Supplies gallery cells for a module page, turning each ModuleCell into an inflated view with an
 * image and an optional HTML title. The constructor fixes one cell size for every position: the
 * layout's content width divided by the configured column count, with the height taken from the
 * configured aspect type. getView reuses a recycled view's holder when given one and picks an
 * image address from the cell or its channel. It asks the layout's image loader to fetch that
 * image at the cell size, then refreshes the title in the modes that show text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    private ArrayList<ModuleCell> items = null;
    private Context context = null;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int displayMode = 0;
    private LayoutInflater inflater = null;
    private ModuleConfig config = null;
    private ModulePageLayout layout = null;

    public GalleryAdapter(ModulePageLayout layout, Context context, ArrayList<ModuleCell> items, int displayMode, ModuleConfig config) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // Example: a content width of 960 with columnCount 3 gives itemWidth 320; a columnCount of
        // 0 or less makes one cell span the full width.
        if (config.columnCount > 0) {
            this.itemWidth = ModulePageLayout.getContentWidth(layout) / config.columnCount;
        } else {
            this.itemWidth = ModulePageLayout.getContentWidth(layout);
        }
        // Item height follows the configured aspect ratio.
        switch (config.aspectType) {
            case 0:
            case 5:
                // Types 0 and 5 divide by the golden ratio in integers, so width 320 gives
                // 320000/1618 = 197; type 4 gives 16:9 (320 to 180), and unknown types fall back
                // to 4:3.
                this.itemHeight = (this.itemWidth * 1000) / 1618;
                break;
            case 1:
                this.itemHeight = this.itemWidth;
                break;
            case 2:
                this.itemHeight = (this.itemWidth * 3) / 4;
                break;
            case 3:
                this.itemHeight = this.itemWidth / 2;
                break;
            case 4:
                this.itemHeight = (this.itemWidth * 9) / 16;
                break;
            case 6:
                this.itemHeight = this.itemWidth / 6;
                break;
            case 7:
                this.itemHeight = this.itemWidth / 3;
                break;
            default:
                this.itemHeight = (this.itemWidth * 3) / 4;
                break;
        }
        this.displayMode = displayMode;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ModuleGalleryViewHolder holder;
        String ctlImgUrl;
        ModuleCell item = this.items.get(position);
        // Only a newly inflated view is sized and set up; a recycled view keeps the holder and
        // sizes stored in its tag when it was first created.
        if (convertView == null) {
            holder = new ModuleGalleryViewHolder(this, (byte) 0);
            View view = this.inflater.inflate(R.layout.moduleitem_gallery, (ViewGroup) null);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.image.getLayoutParams().width = this.itemWidth;
            holder.image.getLayoutParams().height = this.itemHeight;
            holder.text = (TextView) view.findViewById(R.id.text);
            // Modes 0, 1 and 3 show the text unless the config hides it, mode 2 always hides it,
            // and other modes keep the inflated layout's visibility.
            switch (this.displayMode) {
                case 0:
                case 1:
                case 3:
                    if (!this.config.hideText) {
                        holder.text.setVisibility(View.VISIBLE);
                        holder.text.getLayoutParams().width = this.itemWidth;
                        break;
                    } else {
                        holder.text.setVisibility(View.GONE);
                        break;
                    }
                case 2:
                    holder.text.setVisibility(View.GONE);
                    break;
            }
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ModuleGalleryViewHolder) convertView.getTag();
        }
        // The cell's img is used unless the cell is type 2 with a channel and an empty img. In
        // that case the channel's detail url is used when a detail exists, otherwise the channel
        // image, and either may be empty.
        if (item.cObject.type != 2 || item.cObject.channel == null || !item.img.equals("")) {
            ctlImgUrl = item.img;
        } else if (item.cObject.channel.detail != null) {
            if (!item.cObject.channel.detail.url.equals("")) {
                ctlImgUrl = item.cObject.channel.detail.url;
            } else {
                ctlImgUrl = "";
            }
        } else if (!item.cObject.channel.image.equals("")) {
            ctlImgUrl = item.cObject.channel.image;
        } else {
            ctlImgUrl = "";
        }
        // An empty address skips loading; otherwise ApiClient.getImageUrl receives the cell width
        // and height before the layout's image loader fetches the image into the holder.
        if (!ctlImgUrl.equals("")) {
            ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.getImageUrl(this.context, ctlImgUrl, this.itemWidth, this.itemHeight), holder.image, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
        }
        // Titles are refreshed in modes 0, 1 and 3, the modes that show text. An empty title hides
        // the text, and titles are rendered as HTML.
        if ((this.displayMode <= 1 || this.displayMode == 3) && !this.config.hideText) {
            if (!item.title.equals("")) {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(Html.fromHtml(item.title));
            } else {
                holder.text.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
