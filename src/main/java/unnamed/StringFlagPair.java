/*
 * Mutable text and boolean flag; the constructor sets both from its first and third arguments.
 */
package unnamed;

public final class StringFlagPair {
   public String text = "";
   public boolean flag = false;

   public StringFlagPair(String text, boolean ignored, boolean flag) {
      this.text = text;
      this.flag = flag;
   }
}
