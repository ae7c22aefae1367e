/*
 * Binds a list of ModuleCell rows to the listitem layout, each with an optional square icon, an
 * HTML title, an optional summary and an optional date. The constructor fixes the icon edge in
 * pixels from the settings. getView inflates or recycles a row, caches its views in a holder,
 * applies the page layout's background and text color, stripes it for styles 8 and 9, and then
 * fills it. ItemTouchListener reads the package-visible settings and pageLayout fields to restore
 * the same look after a touch.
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

/**
 * Common List module
 * Shows an optional icon, a title, a summary and a date for each item.
 */
public final class SimpleListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * getView casts each element to ModuleCell, so every entry must be one. The list's size and
     * order give the row count and positions.
     */
    private ArrayList items;
    Context context;
    /**
     * Read here and by ItemTouchListener: backgroundStyle, dividerStyle and iconSizeType set how
     * rows look.
     */
    ModuleConfig settings;
    
    final ModulePageLayout pageLayout;
    /**
     * Icon width and height in pixels, which is also the size requested from
     * ApiClient.getImageUrl.
     */
    private int iconSize;

    //Takes the owning page layout, the context, the module cells and the module settings
    public SimpleListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig settings)
    {
        super();
        pageLayout = layout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.settings = settings;
        // iconSizeType 1 gives 32 dp and 2 gives 64 dp. Type 3, or any other value, gives 96 dp.
        // DisplayUtil.dipToPx converts the result to pixels for this context.
        switch (settings.iconSizeType)
        {
        default:
            iconSize = DisplayUtil.dipToPx(this.context, 96F);
            break;

        case 1:
            iconSize = DisplayUtil.dipToPx(this.context, 32F);
            break;

        case 2:
            iconSize = DisplayUtil.dipToPx(this.context, 64F);
            break;

        case 3:
            iconSize = DisplayUtil.dipToPx(this.context, 96F);
            break;

        }
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are plain positions, so they shift whenever items is reordered or changed.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast throws if the entry at this position is not a ModuleCell.
        ModuleCell cell = (ModuleCell)items.get(position);
        View view;
        ModuleListRowHolder holder;
        // A recycled row is used only when it carries a holder tag. Otherwise a new listitem row
        // is inflated and its views are looked up once into the holder.
        if (convertView == null || convertView.getTag() == null){
            view = inflater.inflate(R.layout.listitem, null);
            holder = new ModuleListRowHolder(this, (byte)0);
            holder.titleView = (TextView)view.findViewById(R.id.title);
            holder.iconView = (ImageView)view.findViewById(R.id.listicon);
            holder.dateView = (TextView)view.findViewById(R.id.adddate);
            holder.summaryView = (TextView)view.findViewById(R.id.summary);

            //Sets colors for views
            int c = ModulePageLayout.applyItemBackground(pageLayout, view, settings.backgroundStyle);
            // c is the text color returned by applyItemBackground, and all three text views share it.
            holder.titleView.setTextColor(c);
            holder.summaryView.setTextColor(c);
            holder.dateView.setTextColor(c);
            // The divider is looked up and shown only for a nonzero dividerStyle. Style 1 uses
            // dividerColor and any other nonzero style uses altDividerColor. Style 0 leaves the
            // divider as inflated.
            if (settings.dividerStyle != 0)
            {
                holder.dividerView = view.findViewById(R.id.dividerview);
                holder.dividerView.setVisibility(View.VISIBLE);
                if (settings.dividerStyle == 1)
                {
                    holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColor);
                } else
                {
                    holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altDividerColor);
                }
            }

            view.setTag(holder);
        } 
        else 
        {
            holder = (ModuleListRowHolder)convertView.getTag();
            view = convertView;
        }

        // Styles 8 and 9 stripe rows by position parity, on every bind, since a recycled row may
        // have been inflated for the other parity. Style 8 uses the even/odd row colors and style 9
        // the alternate pair. Other styles keep the background that applyItemBackground set.
        if (settings.backgroundStyle > 7)
        {
            if (settings.backgroundStyle == 8)
            {
                if (position % 2 == 0)
                {
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
                } else
                {
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
                }
            } 
            else if (settings.backgroundStyle == 9)
            {
                if (position % 2 == 0)
                {
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
                } else
                {
                    view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);
                }
            }
        }

        // The row layout's loading indicator is hidden on every bind.
        view.findViewById(R.id.loading).setVisibility(View.GONE);

        //Sets content for views
        if (!cell.img.equals("")){
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.getLayoutParams().width = iconSize;
            holder.iconView.getLayoutParams().height = iconSize;
            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, 
                ApiClient.getImageUrl(context, cell.img, iconSize), 
                holder.iconView, 
                ModulePageLayout.getDefaultImage(pageLayout), 
                0, 0, null, 0);
        } 
        else 
        {
            holder.iconView.setVisibility(View.GONE);
        }

        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(Html.fromHtml(cell.title));

        // With a summary, the title may take a single line. Without one, the title takes at least
        // two lines in the summary's place.
        if (cell.summary != null && !cell.summary.equals("")){
            holder.titleView.setMinLines(1);
            holder.summaryView.setText(Html.fromHtml(cell.summary));
            holder.summaryView.setVisibility(View.VISIBLE);
        } 
        else 
        {
            holder.titleView.setMinLines(2);
            holder.summaryView.setVisibility(View.GONE);
        }

        // The date is parsed as HTML like the title and summary. A null or empty date hides the
        // view, so a recycled row shows no earlier date.
        if (cell.addDate != null && !cell.addDate.equals("")){
            holder.dateView.setText(Html.fromHtml(cell.addDate));
            holder.dateView.setVisibility(View.VISIBLE);
        } 
        else 
        {
            holder.dateView.setVisibility(View.GONE);
        }

        //Set messages listener for the view components
        view.setClickable(true);
        // Listeners are rebuilt on each bind so a recycled row carries its current position, which
        // ItemTouchListener uses for stripe parity, and its current cell.
        view.setOnTouchListener(new ItemTouchListener(this, position));
        view.setOnClickListener(new SimpleListCellClickListener(this, cell));

        return view;
    }


}
