/*
 * List item that carries only a title, set from the constructor argument.
 */
package unnamed;

public final class TextItem extends ListItem {

    private static final long serialVersionUID = 993108215512626027L;

    TextItem(String title) {
        this.title = title;
    }
}
