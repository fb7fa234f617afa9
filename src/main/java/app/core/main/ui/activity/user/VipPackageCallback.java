/*
 * Listener for the VIP package request that hands the loaded packages straight to the VIP screen.
 */
package app.core.main.ui.activity.user;

import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.user.VipActivity;

/**
 * Hands the loaded VIP packages to the VIP screen.
 */
public final class VipPackageCallback implements ApiUtil.OnApiListener<VipPackageApi.VipPackageEntity> {
    public final VipActivity activity;

    public VipPackageCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VipPackageApi.VipPackageEntity data) {
        // Only success is overridden here, so failures fall to OnApiListener's own handling.
        activity.onVipPackages(data);
    }
}
