/*
 * Source-only int constants naming the two ad platforms, used to mark int parameters such as
 * AdLoader's.
 */
package ad.provider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation exists only for compile-time checks and is dropped from
 * class files.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdPlatform {
    int PLATFORM_TOUTIAO = 1;
    int PLATFORM_GDT = 2;
}
