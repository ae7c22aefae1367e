/*
 * Holds a message by storing it in the text field inherited from WeiboPost.
 */
package unnamed;

public final class MessageException extends WeiboPost {
    private static final long serialVersionUID = -8846150665668680502L;

    MessageException(String message) {
        this.text = message;
    }
}
