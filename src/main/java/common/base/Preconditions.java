/*
 * Builds messages leniently. Each argument becomes its string form and fills the %s placeholders
 * in order, and a failing toString does not stop the formatting.
 */
package common.base;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jspecify.annotations.NullMarked;


@NullMarked
public final class Preconditions {
   public static String lenientFormat(String template, Object... allargs) {
     int i;
      // Converts the arguments in place, so the caller's array is overwritten. A null becomes
      // "null", and a throwing toString is logged and replaced by a marker naming the class, the
      // identity hash and the exception type.
      for(i = 0; i < allargs.length; ++i) {
         Object arg = allargs[i];
         if (arg == null) {
            arg = "null";
         } else {
            try {
               arg = arg.toString();
            } catch (Exception e) {
               String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
               Logger.getLogger("com.google.common.base.Strings")
                       .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                       "Exception during lenientFormat for ".concat(objectToString), e);
               arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
         }
         allargs[i] = arg;
      }

      // The capacity allows sixteen characters per argument beyond the template length.
      StringBuilder builder = new StringBuilder(template.length() + 16 * allargs.length);
      int start = 0;

      // Only the literal %s is a placeholder, and surplus placeholders stay as text; for example,
      // ("%s-%s", 1) gives "1-%s".
      for(i = 0; i < allargs.length; ++i) {
         int placeholderStart = template.indexOf("%s", start);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, start, placeholderStart);
         builder.append(allargs[i]);
         start = placeholderStart + 2;
      }

      builder.append(template, start, template.length());
      // Arguments left over without a placeholder are appended in brackets
      if (i < allargs.length) {
         builder.append(" [");
         builder.append(allargs[i++]);

         while(i < allargs.length) {
            builder.append(", ");
            builder.append(allargs[i++]);
         }

         builder.append(']');
      }

      return builder.toString();
   }
}
