package app.core.action;

import android.os.Bundle;

/**
 * The arguments bundle of a screen part.
 */
public interface BundleAccessor {

    Bundle getArgs();
}
