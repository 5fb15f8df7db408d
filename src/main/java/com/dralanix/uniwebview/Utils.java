package com.dralanix.uniwebview;

/**
 * Has no members, and the private constructor stops instances from being made.
 */
public final class Utils {
   private Utils() {
   }
}
