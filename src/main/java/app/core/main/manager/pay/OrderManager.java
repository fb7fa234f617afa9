package app.core.main.manager.pay;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.renbemex.circle.http.api.user.OrderCreateApi;
import com.renbemex.circle.http.api.user.OrderType;
import com.renbemex.circle.http.api.user.PayWay;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.user.TryoutActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.base.BaseActivity;
import app.core.main.ui.activity.user.PayCallback;

/**
 * Buys a VIP package: creates the order (order/create), hands it to the chosen pay way's SDK and
 * posts the pay event that the SDK's answer means. The VIP state itself comes from the server.
 */
public final class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    private String productId;
    private PayCallback callback;

    private OrderManager() {
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    /**
     * The trial's product id on the payment platform; order/create and the pay SDKs here don't
     * take one.
     */
    public OrderManager setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * The callback applies to the next pay only.
     */
    public OrderManager withCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public void pay(BaseActivity activity, int payType, int dataId) {
        PayCallback orderCallback = callback;
        callback = null;
        EasyHttp.post(activity)
                .api(new OrderCreateApi().setPayType(payType).setType(OrderType.TYPE_VIP).setDataId(dataId))
                .request(new OnHttpListener<HttpData<OrderCreateApi.OrderEntity>>() {
                    @Override
                    public void onSucceed(HttpData<OrderCreateApi.OrderEntity> result) {
                        if (result.getData() == null) {
                            onFail(null);
                        } else if (payType == PayWay.WE_PAY) {
                            payWithWechat(activity, result.getData().getPayInfo());
                        } else {
                            payWithAlipay(activity, result.getData().getPayInfo());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        TryoutActivity.showCreateOrderFailed();
                        if (orderCallback != null) {
                            orderCallback.onOrderFailed();
                        }
                    }
                });
    }

    /**
     * PayTask blocks until the cashier closes, so it runs off the main thread. 9000 is paid and
     * 6001 is the user leaving; any other status is a failure.
     */
    private void payWithAlipay(BaseActivity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            activity.runOnUiThread(() -> EventBus.getDefault().post("9000".equals(status) ? new PaySuccessEvent()
                    : "6001".equals(status) ? new PayCancelEvent() : new PayFailEvent()));
        }).start();
    }

    /**
     * WeChat answers later in a WXPayEntryActivity (the app has none); a request WeChat did not
     * take is a failure.
     */
    private void payWithWechat(BaseActivity activity, String payInfo) {
        JsonObject info = JsonParser.parseString(payInfo).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = info.get("appid").getAsString();
        req.partnerId = info.get("partnerid").getAsString();
        req.prepayId = info.get("prepayid").getAsString();
        req.packageValue = info.get("package").getAsString();
        req.nonceStr = info.get("noncestr").getAsString();
        req.timeStamp = info.get("timestamp").getAsString();
        req.sign = info.get("sign").getAsString();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayFailEvent());
        }
    }
}
