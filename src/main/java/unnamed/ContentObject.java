/*
 * Parses the typed content of a reply into a serializable tree. The outer constructor reads Type
 * and builds each nested part only when its key is present. The nested static classes each read
 * their own keys with empty or false defaults. The parts are read independently of type, so any
 * mix of them can be non-null at once. The helper text supplies the empty-string default used by
 * SideInfo and ProfileInfo.
 */
package unnamed;

import java.io.Serializable;

/**
 * The typed content (CObject) of a list row, module cell or detail page. type tells which part
 * is filled: 1 shop, 2 weibo (a channel in galleries), 3 forum, 4 info, 10 store. A weibo detail
 * page carries tweet, a person page userPage.
 */
public final class ContentObject implements Serializable {
	/**
	 * With a fixed serial version, every part type referenced by a field must also be
	 * Serializable, or writing the object throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	public int type = 0;
	public TweetItem weibo = null;
	public ThreadInfo forum = null;
	public ArticleSummary info = null;
	/**
	 * Filled from the Store key, not from a key named Location.
	 */
	public StoreInfo location = null;
	public Shop shop = null;
	public Channel channel = null;
	public TweetDetail tweet = null;
	public UserPage userPage = null;
	public GoodsDetail goodsDetail = null;
	public SideInfo leftInfo = null, rightInfo = null;
	public ProfileInfo profile = null;

	/**
	 * A null json leaves type 0 and every part null; so does each absent key for its part.
	 */
	public ContentObject(JsonData json) throws JsonDataException {
		if (json != null) {
			// Each has() check guards its getter, so an absent key never throws; a failure inside
			// a getter propagates as JsonDataException.
			this.type = json.has("Type") ? json.getInt("Type") : 0;
			this.weibo = json.has("Weibo") ? new TweetItem(json.getObject("Weibo")) : null;
			this.forum = json.has("Forum") ? new ThreadInfo(json.getObject("Forum")) : null;
			this.info = json.has("Info") ? new ArticleSummary(json.getObject("Info")) : null;
			this.location = json.has("Store") ? new StoreInfo(json.getObject("Store")) : null;
			this.shop = json.has("Shop") ? new Shop(json.getObject("Shop")) : null;
			this.channel = json.has("Channel") ? new Channel(json.getObject("Channel")) : null;
			this.tweet = json.has("TweetDetail") ? new TweetDetail(json.getObject("TweetDetail")) : null;
			this.userPage = json.has("UserPage") ? new UserPage(json.getObject("UserPage")) : null;
			this.goodsDetail = json.has("GoodsDetail") ? new GoodsDetail(json.getObject("GoodsDetail")) : null;
			this.leftInfo = json.has("LeftInfo") ? new SideInfo(json.getObject("LeftInfo")) : null;
			this.rightInfo = json.has("RightInfo") ? new SideInfo(json.getObject("RightInfo")) : null;
			this.profile = json.has("Profile") ? new ProfileInfo(json.getObject("Profile")) : null;
		}
	}

	/**
	 * Goods of a shop row; statusType 1..4 colours the badge that shows statusText.
	 */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public String imageUrl;
		public String promotionPrice;
		public String originalPrice;
		public String dealNumber;
		public int statusType;
		public String statusText;
		// a drawable name or an image URL
		public String source;

		Shop(JsonData json) throws JsonDataException {
			this.title = json.has("Title") ? json.getString("Title") : "";
			this.imageUrl = json.has("IMG") ? json.getString("IMG") : "";
			this.promotionPrice = json.has("PromotionPrice") ? json.getString("PromotionPrice") : "";
			this.originalPrice = json.has("OriginalPrice") ? json.getString("OriginalPrice") : "";
			this.dealNumber = json.has("DealNumber") ? json.getString("DealNumber") : "";
			// statusType defaults to 0 when absent, which is outside the 1 to 4 range that colors
			// the badge.
			this.statusType = json.has("StatusType") ? json.getInt("StatusType") : 0;
			this.statusText = json.has("StatusText") ? json.getString("StatusText") : "";
			this.source = json.has("Source") ? json.getString("Source") : "";
		}
	}

	/**
	 * A channel shown in a gallery: its image, or the picture of its detail action.
	 */
	public static final class Channel implements Serializable {
		private static final long serialVersionUID = 1L;
		public String image;
		public ActionItem detail;

		/**
		 * When ActionItem is absent, detail stays null; when IMG is absent, image is empty rather
		 * than null.
		 */
		Channel(JsonData json) throws JsonDataException {
			this.image = json.has("IMG") ? json.getString("IMG") : "";
			this.detail = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
		}
	}

	/**
	 * Returns an empty string for an absent key, so the string fields of SideInfo and ProfileInfo
	 * are never null.
	 */
	static String text(JsonData json, String key) throws JsonDataException {
		return json.has(key) ? json.getString(key) : "";
	}

	/** One side of a shake result: goods (LeftInfo) or its shop (RightInfo). */
	public static final class SideInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl, title, price, label, text, extraImageUrl;

		SideInfo(JsonData json) throws JsonDataException {
			imageUrl = text(json, "IMG");
			title = text(json, "Title");
			price = text(json, "Price");
			label = text(json, "Label");
			// Fields and methods have separate namespaces in Java, so the field named text does
			// not hide the helper text called here.
			text = text(json, "Text");
			extraImageUrl = text(json, "ExtraIMG");
		}
	}

	/** The person of a shake result (Profile); Gender true is male. */
	public static final class ProfileInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl, nickname, tag, summary;
		public boolean male;

		ProfileInfo(JsonData json) throws JsonDataException {
			imageUrl = text(json, "IMG");
			nickname = text(json, "Nick");
			// The && short-circuits, so getBoolean runs only when Gender exists; an absent Gender
			// leaves male false.
			male = json.has("Gender") && json.getBoolean("Gender");
			tag = text(json, "Tag");
			summary = text(json, "Summary");
		}
	}
}
