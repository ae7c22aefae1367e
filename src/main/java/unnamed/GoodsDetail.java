/*
 * Parses one JSON object into the parts of the commodity page. Each missing sub-object is passed
 * on as null, and every part is still constructed, so goodsInfo, shopBlock and both blocks are
 * never null themselves.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The CObject.GoodsDetail of a commodity page (UIControl 2): the goods with its pictures, price and
 * buy button, the shop button, an info block, a service (store) block and related goods.
 */
public final class GoodsDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public PromotionInfo goodsInfo;
	public ButtonBlock shopBlock;
	public Block infoBlock, serviceBlock;
	/**
	 * Holds GoodsItem objects. It starts empty and stays empty when GoodsItems is missing.
	 */
	public ArrayList goodsItems = new ArrayList();

	public GoodsDetail(JsonData json) throws JsonDataException {
		this.goodsInfo = new PromotionInfo(json.has("GoodsInfo") ? json.getObject("GoodsInfo") : null);
		this.shopBlock = new ButtonBlock(json.has("ShopBlock") ? json.getObject("ShopBlock") : null);
		this.infoBlock = new Block(json.has("InfoBlock") ? json.getObject("InfoBlock") : null);
		this.serviceBlock = new Block(json.has("ServiceBlock") ? json.getObject("ServiceBlock") : null);
		JsonDataArray goods = json.has("GoodsItems") ? json.getArray("GoodsItems") : null;
		// The null test in the loop condition skips the loop when the array is missing. Otherwise
		// each element becomes one GoodsItem, in the array's order.
		for (int i = 0; goods != null && i < goods.items.size(); i++)
			this.goodsItems.add(new GoodsItem(goods.getObject(i)));
	}

	/** The info block (title, summary, description) or the service block (name, imageUrl, iconName); both open action. */
	public static final class Block implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * These defaults remain when json is null, because the constructor returns before reading
		 * anything, and action then stays null.
		 */
		public String title = "", summary = "", description = "", name = "", imageUrl = "", iconName = "";
		public ActionItem action;

		Block(JsonData json) throws JsonDataException {
			if (json == null)
				return;
			this.title = json.has("Title") ? json.getString("Title") : "";
			this.summary = json.has("Summary") ? json.getString("Summary") : "";
			this.description = json.has("Description") ? json.getString("Description") : "";
			this.name = json.has("Name") ? json.getString("Name") : "";
			this.imageUrl = json.has("IMG") ? json.getString("IMG") : "";
			this.iconName = json.has("Icon") ? json.getString("Icon") : "";
			this.action = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
		}
	}
}
