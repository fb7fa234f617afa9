/*
 * Offers the login paths and funnels their results into one server login. The one-click, WEIXIN,
 * QQ and phone-code paths each gather a credential and call login, which passes the type and
 * credential to ApiUtil.requestLoginWithCredentials. The visitor path calls ApiUtil.requestLogin
 * instead. Both use the listener from loginListener, which stores the user info and token through
 * UserManager, records the type for the badge, turns on AUTO_LOGIN, and then opens home or returns
 * RESULT_OK. initView draws the badge and the agreement links, and onActivityResult hands platform
 * results to SocialHelper.
 */
package com.renbemex.circle.ui.activity.login;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.auth.AuthPageHelper;
import com.app.thirdparty.SocialHelper;
import com.app.thirdparty.ThirdPartyLogin;
import com.app.thirdparty.ThirdPartyType;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.GetCodeApi;
import com.renbemex.circle.http.api.VerifyCodeApi;
import com.renbemex.circle.http.api.login.LoginApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.WebActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.Map;

import app.base.AdActivity;
import app.circle.main.data.user.UserManager;
import app.data.IntentKeys;
import app.ui.binding.ActivityLoginBinding;

/**
 * 登录：本机号码一键登录、微信、QQ、手机号验证码、游客登录；成功后回到等待结果的页面，toHome 时进首页。
 * The login type (user/login's type, kept as SETTING/PRE_LOGIN_TYPE for the 上次登录 badge):
 * 0 游客(设备), 1 一键登录, 2 微信, 3 QQ, 4 手机号.
 */
public final class LoginActivity extends AdActivity<ActivityLoginBinding> {

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // One onClick serves all seven buttons, telling them apart by identity.
        setOnClickListener(binding.oneClickLoginButton, binding.otherPhoneLoginText, binding.codeCountdown,
                binding.userPhoneSubmitText, binding.wxLoginText, binding.qqLoginText, binding.visitorLoginButton);
        // 上次登录方式的角标
        View[] previous = {binding.previousVisitorButton, binding.previousOneClickButton, binding.previousWxButton,
                binding.previousQqButton, binding.previousOtherButton};
        // The array index equals the login type, so a stored 2 shows only previousWxButton; the
        // default of -1 matches no index and hides them all.
        int preLoginType = MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", -1);
        for (int i = 0; i < previous.length; i++) {
            previous[i].setVisibility(i == preLoginType ? View.VISIBLE : View.GONE);
        }
        int linkColor = ContextCompat.getColor(this, R.color.c_origin);
        // Each setClickSpan colors and links the text appended just before it, so only the two
        // bracketed titles open WebActivity.
        SpanUtils.with(binding.agreementText)
                .append("登录即代表您已阅读并同意")
                .append("《用户协议》")
                .setClickSpan(linkColor, false, v -> WebActivity.start(this, getString(R.string.user_agreement), "http://app.example/web/agreement/user.html"))
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(linkColor, false, v -> WebActivity.start(this, getString(R.string.private_protocol), "http://app.example/web/agreement/privacy.html"))
                .create();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.oneClickLoginButton) {
            // The verify helper drives the number-authorization page, and its results come back
            // through the listener below.
            SocialHelper.startLogin(this, UMVerifyHelper.getInstance(this, null), new AuthPageHelper(), new UMTokenResultListener() {
                @Override
                public void onTokenSuccess(String ret) {
                    // 600001 只是授权页已拉起，600000 才带有 token
                    JsonObject result = JsonParser.parseString(ret).getAsJsonObject();
                    // Only the token-bearing result logs in, with the token passed in the unionid
                    // slot as type 1; other codes are ignored here.
                    if ("600000".equals(result.get("code").getAsString())) {
                        login(1, null, null, result.get("token").getAsString());
                    }
                }

                @Override
                public void onTokenFailed(String ret) {
                    // Any failure switches the screen to phone-code login so that a login path is
                    // still available.
                    Toaster.show("本机号码一键登录不可用，请使用其他方式登录");
                    showPhoneLogin();
                }
            });
        } else if (v == binding.otherPhoneLoginText) {
            showPhoneLogin();
        } else if (v == binding.codeCountdown) {
            // The phone text is sent unchecked, and the countdown starts only after the server
            // accepts, so a rejected request does not start it.
            EasyHttp.post(this).api(new GetCodeApi().setPhone(getPhone())).request(new OnHttpListener<HttpData<Object>>() {
                @Override
                public void onSucceed(HttpData<Object> data) {
                    Toaster.show("验证码已发送");
                    binding.codeCountdown.start();
                }

                @Override
                public void onFail(Exception e) {
                    // For a non-success code, this is the server's msg, as thrown by
                    // RequestHandler.
                    Toaster.show(e.getMessage());
                }
            });
        } else if (v == binding.userPhoneSubmitText) {
            // Read once so that the number verified is also the one sent to login, even if the
            // field changes while the request runs.
            String phone = getPhone();
            EasyHttp.post(this).api(new VerifyCodeApi().setPhone(phone).setCode(binding.codeInput.getText().toString()))
                    .request(new OnHttpListener<HttpData<Object>>() {
                        @Override
                        public void onSucceed(HttpData<Object> data) {
                            // The verified phone number is the credential for type 4.
                            login(4, null, null, phone);
                        }

                        @Override
                        public void onFail(Exception e) {
                            Toaster.show(e.getMessage());
                        }
                    });
        } else if (v == binding.wxLoginText) {
            loginWith(ThirdPartyType.WEIXIN, 2);
        } else if (v == binding.qqLoginText) {
            loginWith(ThirdPartyType.QQ, 3);
        } else if (v == binding.visitorLoginButton) {
            // Visitor login needs no credential and goes through requestLogin, with 0 recorded as
            // its type.
            ApiUtil.getInstance().requestLogin(this, loginListener(0));
        }
    }

    private String getPhone() {
        return binding.phoneInput.getText().toString();
    }

    // 一键登录不可用时换成手机号验证码登录
    private void showPhoneLogin() {
        binding.loginMainGroup.setVisibility(View.GONE);
        // Makes the phone title, both inputs, the code button and the submit button visible after
        // the main group is hidden.
        for (View view : new View[]{binding.userPhoneLoginText, binding.phoneInput, binding.codeInput, binding.codeCountdown, binding.userPhoneSubmitText}) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void loginWith(ThirdPartyType platform, int type) {
        SocialHelper.fetchUserInfo(this, platform, new ThirdPartyLogin.LoginListener() {
            @Override
            public void onSuccess(ThirdPartyType t, Map<String, String> info) {
                // The name, iconurl and unionid keys are read from the platform's map, and an
                // absent key reaches login as null.
                login(type, info.get("name"), info.get("iconurl"), info.get("unionid"));
            }

            @Override
            public void onError(ThirdPartyType t, Throwable e) {
                Toaster.show(e.getMessage());
            }

            @Override
            public void onCancel(ThirdPartyType t) {
                Toaster.show("已取消登录");
            }
        });
    }

    /**
     * The shared end of credential paths 1 to 4; nickname and avatar are null except for WEIXIN
     * and QQ.
     */
    private void login(int type, String nickname, String avatar, String unionid) {
        ApiUtil.getInstance().requestLoginWithCredentials(this, type, nickname, avatar, unionid, loginListener(type));
    }

    private ApiUtil.OnApiListener<LoginApi.LoginResult> loginListener(int type) {
        return new ApiUtil.OnApiListener<LoginApi.LoginResult>() {
            @Override
            public void onSuccess(LoginApi.LoginResult result) {
                // Saved before finishing so that RequestInterceptor, which reads the token from
                // UserManager, sends the new one on the next request.
                UserManager.saveUserInfo(result.getUserInfo());
                UserManager.saveToken(result.getToken());
                // Uses the same numbering as the badge array in initView.
                MMKV.mmkvWithID("SETTING").putInt("PRE_LOGIN_TYPE", type);
                MMKV.mmkvWithID("SETTING").putBoolean("AUTO_LOGIN", true);
                // The toHome extra decides between opening HomeActivity and returning RESULT_OK to
                // the page waiting for the result.
                if (getBoolean(IntentKeys.toHome)) {
                    HomeActivity.startHome(LoginActivity.this);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onFail(Exception e) {
                // Runs the interface's default handling first, then shows the reason.
                ApiUtil.OnApiListener.super.onFail(e);
                Toaster.show("登录失败：" + e.getMessage());
            }
        };
    }

    // QQ/微信授权的结果经由这里交给分享 SDK
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, so the base activity still receives every result.
        SocialHelper.onActivityResult2(this, requestCode, resultCode, data);
    }
}
