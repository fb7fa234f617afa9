/*
 * Robolectric tests that drive LoginActivity through its sign-in paths and its agreement link,
 * using StartTest's launch, find, app and nextStarted helpers together with the start, waitFor and
 * test server that come from AppTestBase. Each test clicks views through the activity's binding
 * and waits on toasts, started intents or server state. It then checks the activity result, the
 * saved login type and whether UserManager reports a login. The visitor test relies on state that
 * outlives the first LoginActivity, because a second instance must show the previous-visitor
 * button.
 */
package com.renbemex.circle.start;

import static com.renbemex.circle.start.StartTest.app;
import static com.renbemex.circle.start.StartTest.launch;
import static com.renbemex.circle.start.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renbemex.circle.AppTestBase;
import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.WebActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.circle.main.data.user.UserManager;

/** LoginActivity's ways of signing in, and WebActivity behind the agreement links. */
public class LoginTest extends AppTestBase {

    @Test
    public void visitorLoginFromTheStartGoesHome() {
        // launch clears the queued start intents, so nextStarted only sees what the consented
        // start asks for.
        launch();
        StartTest.find(R.id.tv_agree).performClick();
        // No deviceWithOaid call is made here, so after consent the start path opens LoginActivity
        // rather than Home.
        LoginActivity login = start(nextStarted());
        // Nobody has signed in as a visitor yet, so the previous-visitor button stays hidden.
        assertEquals(View.GONE, login.binding.previousVisitorButton.getVisibility());
        login.binding.visitorLoginButton.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLogin());
        // A fresh LoginActivity reads what the visitor login saved, so its previous-visitor button
        // must now be visible.
        LoginActivity again = start(new Intent(app(), LoginActivity.class));
        assertEquals(View.VISIBLE, again.binding.previousVisitorButton.getVisibility());
    }

    @Test
    public void phoneCodeLoginAfterOtherWaysFailAnswersTheCaller() {
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        // No third-party app is installed in the Robolectric environment, so the wx login only
        // raises a toast; waitFor polls until that toast is the latest one.
        login.binding.wxLoginText.performClick();
        waitFor(() -> "没有安装第三方应用哦".equals(ShadowToast.getTextOfLatestToast()));
        // One-click login falls back to the phone form, which hides the main login group.
        login.binding.oneClickLoginButton.performClick();
        waitFor(() -> login.binding.phoneInput.isShown());
        assertEquals(View.GONE, login.binding.loginMainGroup.getVisibility());

        login.binding.phoneInput.setText("13800000000");
        login.binding.codeCountdown.performClick();
        // The test server records the code it issued for the number, so a non-null code means the
        // send request has completed.
        waitFor(() -> server.smsCode("13800000000") != null);
        // A wrong code must only raise an error toast and leave the screen open with nobody signed
        // in.
        login.binding.codeInput.setText("x");
        login.binding.userPhoneSubmitText.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || UserManager.isLogin());

        // The server's own code is entered, so this submission signs in.
        login.binding.codeInput.setText(server.smsCode("13800000000"));
        login.binding.userPhoneSubmitText.performClick();
        waitFor(login::isFinishing);
        // The activity was opened without the toHome extra, so it returns RESULT_OK to its caller
        // and starts nothing else; the saved PRE_LOGIN_TYPE and the user's login type must both
        // read 4.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(4, MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", -1));
        assertEquals(4, UserManager.getUserInfo().getLoginType());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensThePageInWebActivity() {
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        TextView agreement = login.binding.agreementText;
        // The agreement text carries clickable spans, and the span at index 1 is the one expected
        // to open the page titled by private_protocol.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[1].onClick(agreement);
        WebActivity web = start(nextStarted());
        assertEquals(app().getString(R.string.private_protocol), web.binding.titleText.getText().toString());
        // The page's WebView is the container's last child, and its last loaded url must be the
        // privacy page.
        assertEquals("http://app.example/web/agreement/privacy.html",
                shadowOf((android.webkit.WebView) web.binding.container.getChildAt(web.binding.container.getChildCount() - 1)).getLastLoadedUrl());
        // The finish image closes WebActivity.
        web.binding.finishImage.performClick();
        assertTrue(web.isFinishing());
    }
}
