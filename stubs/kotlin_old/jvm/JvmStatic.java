package kotlin_old.jvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for kotlin.jvm.JvmStatic of the relocated Kotlin stdlib (kotlin_old, served by no
 * registry): the mark on members that Kotlin compiles as static.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface JvmStatic {
}
