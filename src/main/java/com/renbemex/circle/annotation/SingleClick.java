package com.renbemex.circle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a click handler that should act once per quick succession of taps.
 */
@Target(ElementType.METHOD)
public @interface SingleClick {
}
