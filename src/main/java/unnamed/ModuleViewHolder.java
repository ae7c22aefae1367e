package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

//微博墙绑定索引
final class ModuleViewHolder
{
    //文本信息
    TextView reTweetNameText;

    //用于第三方内容显示
    RelativeLayout container;

    //文本
    TextView forwardCountText;

    //日期
    TextView reTweetContentText;
    //时间
    TextView commentCountText;    
    
    //标题
    TextView titleText;
    //摘要
    TextView subtitleText;
    //计数
    TextView contentText;    
    
    //缩略封面
    ImageView thumbnail;
	//头像
    ImageView leftIcon;
    //角标
    ImageView rightIcon;

    /**
     * The adapter argument is not stored. Every view field starts null until it is assigned after
     * a row is inflated.
     */
    ModuleViewHolder(WbwallListAdapter adapter)
    {
    }
}
