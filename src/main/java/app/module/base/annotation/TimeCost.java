package app.module.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method whose running time is worth measuring; the value names it.
 */
@Target(ElementType.METHOD)
public @interface TimeCost {
    String value();
}
