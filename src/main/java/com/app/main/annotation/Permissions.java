package com.app.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The permissions a method needs.
 */
@Target(ElementType.METHOD)
public @interface Permissions {
    String[] value();
}
