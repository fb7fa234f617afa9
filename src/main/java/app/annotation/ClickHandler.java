package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a click handler method.
 */
@Target(ElementType.METHOD)
public @interface ClickHandler {
}
