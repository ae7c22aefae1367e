/*
 * Category entry that carries only a name, set from the constructor argument.
 */
package unnamed;

public final class TextEntry extends CategoryItem {

    private static final long serialVersionUID = 8349953933591718290L;

    TextEntry(String name) {
        this.cataName = name;
    }
}
