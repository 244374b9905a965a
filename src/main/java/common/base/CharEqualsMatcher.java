/*
 * Matches one exact character, and its toString renders that character as a four-hex-digit escape.
 */
package common.base;


public final class CharEqualsMatcher extends AbstractCharMatcher {
   public final char character;

   public CharEqualsMatcher(char match) {
     this.character = match;
   }

   @Override
   public String toString() {
     char[] chars = new char[6];
      chars[0] = '\\';
      chars[1] = 'u';
      char[] tmp = chars;
      char c = this.character;

      // Renders the character as a \\uXXXX escape
      for(int i = 0; i < 4; ++i) {
         tmp[5 - i] = "0123456789ABCDEF".charAt(c & 15);
         c >>= 4;
      }

      return "CharMatcher.is('" + String.copyValueOf(chars) + "')";
   }
}
