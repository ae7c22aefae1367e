/*
 * Category item whose cataName is the given text; the adapter shows it as the list's "more" row.
 */
package unnamed;

/**“更多”列表项**/
public final class TitleListItem extends CategoryItem{
	  private static final long serialVersionUID = -7839830289773029825L;
	  TitleListItem(String moreText){
	    this.cataName=moreText;
	  } 
}
