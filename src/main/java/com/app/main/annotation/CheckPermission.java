package com.app.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that needs the permissions named by its @Permissions.
 */
@Target(ElementType.METHOD)
public @interface CheckPermission {
}
