/*
 * Runs three composer calls in a fixed order and returns the boolean from the last one.
 */
package app.chat;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ConditionEvaluator {
   public static boolean evaluateCondition(int test, Composer composer, Function1 update) {
      composer.B();
      composer.K(test);
      return composer.J(update);
   }
}
