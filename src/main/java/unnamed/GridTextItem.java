/*
 * List item whose title is set to the given text only.
 */
package unnamed;

/**以文本构造的列表项**/
public final class GridTextItem extends ListItem{

  private static final long serialVersionUID = -2381610036765268920L;

  GridTextItem(String text){
    this.title=text;
  } 
}
