/*
 * Binds a list of ModuleCell items either to grid cells or to list rows, depending on gridMode,
 * with ModuleConfig choosing icon size, text visibility, dividers and row striping. getView
 * inflates and tags a new view only when it is not offered a tagged one. On every call it then
 * applies striping, loads the icon through the page layout's image loader, sets the title and
 * attaches new touch and click listeners. GridItemTouchListener reads config, gridMode and
 * pageLayout back from this adapter to restore a row's background after a touch.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

//网格适配器
    public final class ModuleGridAdapter extends BaseAdapter
    {
        /**
         * Also read by GridItemTouchListener to repeat the row background and stripes after a
         * touch.
         */
        ModuleConfig config;
        private ArrayList items;
    	private LayoutInflater inflater;
    	Context context;
    	/**
    	 * Starts as the constructor value, but applyItemBackground overwrites it each time a list
    	 * row is inflated, and that latest value colours every later title.
    	 */
    	private int textColor;
    	private boolean hideText;
    	/**
    	 * Copied from config.iconStyle once at construction; values 0 to 4 choose the image size
    	 * and URL handling in getView.
    	 */
    	private int style;
    	/**
    	 * Chooses the grid cell layout over the list row layout; GridItemTouchListener reads it to
    	 * decide which background to restore.
    	 */
    	boolean gridMode=false;
    	final ModulePageLayout pageLayout;
    	
        public ModuleGridAdapter(ModulePageLayout pageLayout,Context ctx,ArrayList list, ModuleConfig moduleConfig,int textColor,boolean gridMode) 
        {
        	this.pageLayout=pageLayout;
        	items=list;
        	this.context=ctx;
        	this.config=moduleConfig;
        	// Read from config once.
        	this.style=config.iconStyle;
        	this.textColor=textColor;
        	this.hideText=moduleConfig.hideText;
        	
        	this.gridMode=gridMode;
        	this.inflater= (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public final int getCount()
        {
            return this.items.size();
        }

        public final Object getItem(int position)
        {
            return this.items.get(position);
        }

        public final long getItemId(int position)
        {
            // The position serves as the id.
            return position;
        }

        public final View getView(int position, View convertView, ViewGroup parent)
        {
        	View localView = convertView;
        	
        	ModuleItemViewTag viewtag;
        	ModuleCell element = (ModuleCell)items.get(position);
        	// A null cell returns whatever view was passed in, which may itself be null.
        	if (element==null) return localView;
        	// Only a view carrying a tag is reused. Dividers and background are applied only when a
        	// view is inflated.
        	if ((convertView!=null)&&(convertView.getTag()!=null)){
        		//取到数据
            	localView = convertView;
            	// A reused view keeps settings from its earlier bind, such as a FIT_START scale
            	// type, unless a branch below sets them again.
            	viewtag = (ModuleItemViewTag)convertView.getTag();
            }else{
            	//无数据
            	//建立Item
            	viewtag=new ModuleItemViewTag(this);
            	
        		// Grid cells get neither a divider nor an applyItemBackground background; both
        		// apply only to list rows.
        		if (gridMode){
        			//布局
            		localView = inflater.inflate(R.layout.moduleitem_grid, null);	
            		viewtag.icon=(ImageView)localView.findViewById(R.id.modulegrid_image);
            		viewtag.text=(TextView)localView.findViewById(R.id.modulegrid_text);
            	}else{
            		//布局        		
            		if (this.config.iconStyle==4){
                		// Icon style 4 sizes the icon to the full content width, so it uses the
                		// layout without margins.
                		localView = inflater.inflate(R.layout.moduleitem_list_nomargin, null);	            			
            		}else{
            			localView = inflater.inflate(R.layout.moduleitem_list, null);	
            		}
            		viewtag.icon=(ImageView)localView.findViewById(R.id.modulelist_image);
            		viewtag.text=(TextView)localView.findViewById(R.id.modulelist_text);
            		//取得显示颜色（如果有背景，则显示颜色会改变）
            		textColor=ModulePageLayout.applyItemBackground(this.pageLayout,localView,this.config.backgroundStyle);
            		//如果横线开启
            		if (this.config.dividerStyle!=0){
            			// dividerStyle 1 colours the divider with dividerColor and any other
            			// non-zero value uses altDividerColor; with 0 the divider view stays as
            			// the layout defines it.
            			viewtag.divider=localView.findViewById(R.id.modulelist_view);	
            			viewtag.divider.setVisibility(View.VISIBLE);
            			if (this.config.dividerStyle==1){
            				viewtag.divider.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).dividerColor);
    					}else{
    						viewtag.divider.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altDividerColor);
    					}
            		}
            	}
        		//是否显示文本
        		if (this.hideText){
        			 viewtag.text.setVisibility(View.GONE);
        		}else{
        			viewtag.text.setVisibility(View.VISIBLE);
        		}
        		//绑定索引
        		localView.setTag(viewtag);
            
            }
        	//按背景样式设置隔行背景色
        	// List rows are striped on every bind, since a recycled row may have been inflated for
        	// the other parity.
        	if (!gridMode&&this.config.backgroundStyle>7){
        		if (this.config.backgroundStyle==8){
    	        	// Example: style 8 at position 3 is odd, so the row gets oddRowColor; style 9
    	        	// uses the alt pair, and styles above 9 get no stripe here.
    	        	if (position%2==0){
    	        		localView.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).evenRowColor);
    	        	}else{
    	        		localView.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).oddRowColor);
    	        	}	
    	        }else
    	        	if (this.config.backgroundStyle==9){
    	        	if (position%2==0){
    	        		localView.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altEvenRowColor);
    	        	}else{
    	        		localView.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altOddRowColor);
    	        	}	
    	        }
        	}	
        	//插入数据
        	//图片
        	if (!element.img.equals("")){
        		// A {0} placeholder in img is replaced by a size token: style 1 gives 32x32, style
        		// 2 gives 48x48, styles 0 and 3 give 64x64, and style 4 asks for 64x64 while
        		// sizing the icon to the full content width.
        		if (element.img.indexOf("{0}")!=-1){
        			String imgUrl=element.img;
        			// Style 0 is handled as style 3 here, without changing the field.
        			switch(style==0?3:style){//默认
        			    case 1:
        			    	imgUrl=imgUrl.replace("{0}","32x32");
        			    	viewtag.icon.getLayoutParams().width=DisplayUtil.dipToPx(context, 32.0F);
        			    	viewtag.icon.getLayoutParams().height=DisplayUtil.dipToPx(context, 32.0F);	
        			         break;
        			    case 2:
        			    	imgUrl=imgUrl.replace("{0}","48x48");
        			    	viewtag.icon.getLayoutParams().width=DisplayUtil.dipToPx(context, 48.0F);
        			    	viewtag.icon.getLayoutParams().height=DisplayUtil.dipToPx(context, 48.0F);
        			         break;
        			    case 3:
        			    	imgUrl=imgUrl.replace("{0}","64x64");
        			    	viewtag.icon.getLayoutParams().width=DisplayUtil.dipToPx(context, 64.0F);
        			    	viewtag.icon.getLayoutParams().height=DisplayUtil.dipToPx(context, 64.0F);
        			         break;	
        			    case 4:
        			    	imgUrl=imgUrl.replace("{0}","64x64");
        			    	viewtag.icon.getLayoutParams().width=ModulePageLayout.getContentWidth(this.pageLayout);
        			    	viewtag.icon.getLayoutParams().height=ModulePageLayout.getContentWidth(this.pageLayout);
        			         break;	
        			    // Any other style leaves both the URL and the icon size unchanged.
        			    default:
        			}	
        			
        			ModulePageLayout.getImageLoader(this.pageLayout).loadImage(context,imgUrl,viewtag.icon,ModulePageLayout.getDefaultImage(this.pageLayout),0,0, null,2);
        		}else{	
        			// Without a placeholder, the URL comes from ApiClient.getImageUrl with the
        			// pixel size the style calls for.
        			switch (style){
	        			case 0:
	        				if (gridMode){
				            		// An item width of zero makes the integer division throw; the
				            		// catch swallows it and leaves the icon's size as it was.
				            		try{
		                	// Each column gets an equal share of the content width: 720 across 3
		                	// columns gives 240.
		                	int newWidth=ModulePageLayout.getContentWidth(this.pageLayout)/this.config.columnCount;
		                	
		                	// All grid icons share the tallest scaled height over the items: at
		                	// 240 wide, items of 100x50 and 100x80 give 120 and 192, so 192 is
		                	// used.
		                	int newHeight=(newWidth*((ModuleCell)items.get(0)).height/((ModuleCell)items.get(0)).width);
		                	for (int i=0;i<items.size();i++){
		                		if (newHeight<=(newWidth*((ModuleCell)items.get(i)).height/((ModuleCell)items.get(i)).width)){
		                			newHeight=(newWidth*((ModuleCell)items.get(i)).height/((ModuleCell)items.get(i)).width);
	    		                }
		                	}
		                	viewtag.icon.getLayoutParams().width=newWidth;
		                	viewtag.icon.getLayoutParams().height=newHeight;
				    		// A cell whose own scaled height falls short of the shared height is
				    		// drawn top-aligned with FIT_START instead of being stretched.
				    		if ((newWidth*element.height/element.width)<newHeight)
				    			viewtag.icon.setScaleType(ScaleType.FIT_START);
			            	}catch(Exception e){
			            		
			            	}
	        				
	        			}
			            	{
	        				// Reached for style 0 in both grid and list mode, after any grid
	        				// sizing. The URL is built for the width scaleWidth returns.
	        				int f=DisplayUtil.scaleWidth(ModulePageLayout.getContentWidth(this.pageLayout), element.width, true);
							ModulePageLayout.getImageLoader(this.pageLayout).loadImage(context,ApiClient.getImageUrl(context,element.img,f,0), viewtag.icon, ModulePageLayout.getDefaultImage(this.pageLayout),f,0,null,0);
				        	// This break ends case 0; without it, control would fall into case 1
				        	// and resize the icon to 32 dp.
				        	break;
			            	}
			            // Styles 1 to 3 fix a square icon of 32, 48 or 64 dp and request an image
			            // of that pixel size.
			            case 1:{
			            	int h=DisplayUtil.dipToPx(context, 32.0F);
			            	viewtag.icon.getLayoutParams().width=h;
				    		viewtag.icon.getLayoutParams().height=h;
				    		ModulePageLayout.getImageLoader(this.pageLayout).loadImage(context,ApiClient.getImageUrl(context,element.img,h,h), viewtag.icon, ModulePageLayout.getDefaultImage(this.pageLayout),0,0,null,0);
				        	break;	
				        }
			            case 2:{
			            	int h=DisplayUtil.dipToPx(context, 48.0F);
			            	viewtag.icon.getLayoutParams().width=h;
				    		viewtag.icon.getLayoutParams().height=h;
				    		ModulePageLayout.getImageLoader(this.pageLayout).loadImage(context,ApiClient.getImageUrl(context,element.img,h,h), viewtag.icon, ModulePageLayout.getDefaultImage(this.pageLayout),0,0,null,0);
				        	break;	
				        }
			            case 3:{
			            	int h=DisplayUtil.dipToPx(context, 64.0F);
			            	viewtag.icon.getLayoutParams().width=h;
				    		viewtag.icon.getLayoutParams().height=h;
				    		ModulePageLayout.getImageLoader(this.pageLayout).loadImage(context,ApiClient.getImageUrl(context,element.img,h,h), viewtag.icon, ModulePageLayout.getDefaultImage(this.pageLayout),0,0,null,0);
				        	break;	
				        }
			            case 4:{
			            	//等比例缩放
			            	if (!gridMode){
				            	//取整宽
				    			int width=ModulePageLayout.getContentWidth(this.pageLayout);
				    			// Full content width, with height from the aspect ratio: 720 wide
				    			// and a 400x300 image give 540. A cell without a width leaves the
				    			// height to the image.
				    			int height=(element.width>0?width*element.height/element.width:ViewGroup.LayoutParams.WRAP_CONTENT);	
				    			viewtag.icon.getLayoutParams().width=width;
				    			viewtag.icon.getLayoutParams().height=height;
				    			viewtag.icon.setScaleType(ScaleType.FIT_XY);
				    			ModulePageLayout.getImageLoader(this.pageLayout).loadImage(context,ApiClient.getImageUrl(context,element.img,width,height), viewtag.icon, ModulePageLayout.getDefaultImage(this.pageLayout),0,0,null,0);
			            	}
				            	// In grid mode, case 4 breaks without sizing or loading the icon.
				            	break;		
				        }	
			           
        			}
        		}
        	}
        	//标题
        	if (!element.title.equals("")&&(!this.hideText)){
        		(viewtag.text).setVisibility(View.VISIBLE);
        		(viewtag.text).setText(element.title);
        		(viewtag.text).setTextColor(this.textColor);
        	}else{
        		(viewtag.text).setVisibility(View.GONE);
        	}
        	
    		// Listeners are replaced on every bind, because a recycled view would otherwise keep
    		// the previous position and cell.
    		localView.setOnTouchListener(new GridItemTouchListener(this,position));
        	localView.setOnClickListener(new ModuleGridCellClickListener(this,element));


        	return localView;
        }
        
    }
