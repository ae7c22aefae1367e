/*
 * Supplies the rows of the menu bar's list from a list of action items. Action types 100, 101, 102
 * and 105 get fixed icons, titles and listeners for home, options, refresh and save image. Every
 * other item gets an icon picked from its action id and from localized words in its title, falling
 * back to its remote image. Each row's click listener holds this adapter, so handlers reach the
 * menu bar and the activity through its fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter {

    /**
     * Read by the row click listeners to start activities and open menus.
     */
    BaseActivity activity;
    String label;
    final BaseMenuBar menuBar;
    private LayoutInflater inflater;
    private ArrayList items;

    public MenuBarAdapter(BaseMenuBar menuBar, BaseActivity activity,
            ArrayList items, String label) {
        super();
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.label = label;
        // The inflater is taken once from the activity and reused for every new row.
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are row positions, so they are unstable if the items list changes.
        return (long) i;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem) this.items.get(pos);
        // A null entry returns the recycled view unchanged, which is null when the list has no
        // view to recycle.
        if (item == null) {
            return convertView;
        }
        View view;
        ListIconViewHolder holder;
        // A recycled view is reused only when its tag is a ListIconViewHolder, so rows inflated
        // elsewhere are never rebound.
        if (convertView != null && convertView.getTag() != null
                && (convertView.getTag() instanceof ListIconViewHolder)) {
            view = convertView;
            holder = (ListIconViewHolder) convertView.getTag();
        } else {
            holder = new ListIconViewHolder(this);
            // Inflated without a parent, so layout parameters from the row's root element are not
            // applied.
            view = this.inflater.inflate(R.layout.menubar_item, null);
            holder.iconView = (ImageView) view.findViewById(R.id.icon);
            holder.titleView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        }
        switch (item.actionType) {
            case 100:
                holder.iconView
                        .setBackgroundResource(R.drawable.button_icon_home);
                holder.titleView
                        .setText(menuBar.getResources().getString(R.string.backhome));
                view.setOnClickListener(new MenuBarHomeClickListener(
                        this));
                return view;
            case 101:
                holder.iconView
                        .setBackgroundResource(R.drawable.button_icon_option);
                holder.titleView
                        .setText(menuBar.getResources().getString(R.string.option));
                view.setOnClickListener(new MenuBarOptionClickListener(
                        this));
                return view;
            case 102:
                holder.iconView
                        .setBackgroundResource(R.drawable.button_icon_refresh);
                holder.titleView
                        .setText(menuBar.getResources().getString(R.string.refresh));
                view.setOnClickListener(new MenuItemClickListener(
                        this));
                return view;
            case 105:
                holder.iconView
                        .setBackgroundResource(R.drawable.button_icon_save);
                holder.titleView
                        .setText(menuBar.getResources().getString(R.string.downloadimage));
                view.setOnClickListener(new ImageSaveClickListener(
                        this));
                return view;
            default:
                // pick a built-in icon from the action code and the label text
                int icRes = 0;
                try {
                    Context context = this.activity;
                    int type = item.actionType;
                    int code = item.actionId;
                    String text = item.title;
                    // The tests run in order and the first match wins. Action id 401 and id 800
                    // match on the id alone, while the other branches also need the title to
                    // contain a localized string.
                    if (code == 401) {
                        icRes = R.drawable.button_icon_dz;
                    } else if (type == 5 && code == 1
                            && text.indexOf(context.getString(R.string.annex)) != -1) {
                        icRes = R.drawable.button_icon_attach;
                    } else if (code == 500
                            && text.indexOf(context.getString(R.string.share2wb)) != -1) {
                        icRes = R.drawable.button_icon_twitter;
                    } else if (code == 500
                            && text.indexOf(context.getString(R.string.share)) != -1) {
                        icRes = R.drawable.button_icon_fenxiang;
                    } else if (code == 800) {
                        icRes = R.drawable.button_icon_fav;
                    } else if (code == 500
                            && text.indexOf(context.getString(R.string.reply2all)) != -1) {
                        icRes = R.drawable.button_icon_replyall;
                    } else if (code == 500
                            && text.indexOf(context.getString(R.string.reply)) != -1) {
                        icRes = R.drawable.button_icon_reply;
                    } else if (code == 500
                            && text.indexOf(context.getString(R.string.forwarding)) != -1) {
                        icRes = R.drawable.button_icon_fw;
                    } else if (text.indexOf(context.getString(R.string.buy)) == -1
                            && text.indexOf(context.getString(R.string.offered)) == -1) {
                        if (text.indexOf(context.getString(R.string.evaluate)) != -1) {
                            icRes = R.drawable.button_icon_pingjia;
                        } else if (text.indexOf(context.getString(R.string.wang)) != -1) {
                            icRes = R.drawable.button_icon_wangwang;
                        } else if (text.indexOf(context.getString(R.string.shop)) != -1) {
                            icRes = R.drawable.button_icon_view;
                        } else if (code == 500) {
                            icRes = R.drawable.button_icon_write;
                        } else {
                            icRes = 0;
                        }
                    } else {
                        icRes = R.drawable.button_icon_buy;
                    }
                } catch (Exception exception) {
                }
                if (icRes != 0) {
                    holder.iconView.setBackgroundResource(icRes);
                } else if (!item.imageUrl.equals("")) {
                    // Rewrites the 32x32 size in the URL to 64x64 and saves it back on the item.
                    // Later binds find no 32x32 and load the same URL.
                    item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                    activity.activityHelper.loadImage(activity,
                            item.imageUrl, holder.iconView, null, 0, 0, null,
                            0);
                } else {
                    // Clears both the background and the drawable, so a recycled row does not keep
                    // an earlier item's icon.
                    holder.iconView.setBackgroundResource(0);
                    holder.iconView.setImageDrawable(null);
                }
                // An empty label or icon clears what a recycled view showed before.
                if (!item.title.equals("")) {
                    holder.titleView.setText(item.title);
                } else {
                    holder.titleView.setText("");
                }
                // A new listener is created on every bind, so a recycled row always acts on the
                // item it now shows.
                view.setOnClickListener(new MenuBarActionClickListener(
                        this, item));
                return view;
        }
    }
}
