/*
 * Drives each screen's setup from onCreate. Launchers are registered first. Then
 * handleLaunchIntent runs initLayout, title bar wiring, status bar init, initView and initData in
 * that order. Last, the screen joins EventBus if the flag is set or a @Subscribe method exists.
 * Results of activities started here come back through per-launch callbacks, keyed by a request
 * code that only grows. onDestroy drops pending posts, hides the loading dialog and unregisters
 * from EventBus.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.ui.dialog.WaitDialogs;

/**
 * The one base of the app's screens: layout and init hooks, status bar, click wiring, loading
 * dialog, intent extras, handler posts, results with callbacks and EventBus registration.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Set (in initView) by a screen that wants EventBus; screens with @Subscribe get it anyway. */
    public boolean eventBusEnabled;
    public boolean viewInitialized;

    /**
     * Bound to the main looper, so post and postDelayed run their work on the UI thread whichever
     * thread calls them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each request code handed out by startIntentForResult to its callback. An entry is
     * removed once its result arrives.
     */
    private final SparseArray<ActivityResultCallback2> resultCallbacks = new SparseArray<>();
    /**
     * Starts at 1 and is incremented on every launch, so within one activity instance each pending
     * launch has its own code.
     */
    private int nextRequestCode = 1;
    /**
     * Created lazily by getStatusBarConfig and reused for the screen's lifetime.
     */
    private ImmersionBar statusBarConfig;
    /**
     * Created on the first showLoading and then reused, so at most one loading dialog exists per
     * screen.
     */
    private WaitDialogs.WaitDialog loadingDialog;
    private final Presenter presenter = new Presenter();

    /** The page's request state: the user token its loads go with. */
    public static final class Presenter {
        private String token;
        private boolean loaded;

        public Presenter setToken(String token) {
            this.token = token;
            return this;
        }

        public void load() {
            loaded = true;
        }
    }

    /**
     * Receives the result code and data of exactly one launch made through startIntentForResult or
     * startClassForResult.
     */
    public interface ActivityResultCallback2 {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result launchers must be registered before the activity is STARTED.
        registerLaunchers();
        handleLaunchIntent();
        // Runs after handleLaunchIntent, so a flag set in initView is already visible here. The
        // isRegistered check keeps the activity from being registered twice.
        if ((eventBusEnabled || hasSubscribeMethods()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Builds the screen; a screen may skip it (and finish) for an intent it does not handle. */
    public void handleLaunchIntent() {
        // Must come first, because the title bar search and initView look up views in the content
        // it sets.
        initLayout();
        // Searches from the content root and wires only the first TitleBar it reaches. The left
        // view goes back and the right view calls onRightClick.
        wireTitleBar(findViewById(android.R.id.content));
        getStatusBarConfig().init();
        initView();
        initData();
    }

    protected void initLayout() {
        // The default getLayoutId of 0 sets no content here, which suits subclasses that build
        // content themselves in an overridden initLayout.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public void registerLaunchers() {
    }

    public void initView() {
    }

    public void initData() {
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (statusBarConfig == null) {
            statusBarConfig = ImmersionBar.with(this);
        }
        return statusBarConfig;
    }

    /** Moves the view below the status bar; the view keeps its own height. */
    public void setStatusBarView(View view) {
        ImmersionBar.setTitleBarMarginTop(this, view);
    }

    private boolean wireTitleBar(View view) {
        // Returns true as soon as one TitleBar is wired, which stops the search in every enclosing
        // loop.
        if (view instanceof TitleBar) {
            TitleBar titleBar = (TitleBar) view;
            titleBar.getLeftView().setOnClickListener(v -> onBackPressed());
            titleBar.getRightView().setOnClickListener(this::onRightClick);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (wireTitleBar(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Click on the title bar's right view. */
    public void onRightClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public Presenter getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void showLoading(boolean cancelable) {
        // A cancelable flag is reapplied on every call, and show is skipped while the dialog is
        // visible. Repeated calls therefore leave one dialog with the latest setting.
        if (loadingDialog == null) {
            loadingDialog = new WaitDialogs.WaitDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(@StringRes int id) {
        Toaster.show(id);
    }

    public Object getExtra(String key) {
        Bundle extras = getIntent().getExtras();
        // Gives null both when the intent carries no extras and when the key is absent.
        return extras == null ? null : extras.get(key);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }

    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    public boolean getBoolean(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    public void routeTo(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startClassForResult(Class<? extends Activity> clazz, ActivityResultCallback2 callback) {
        startIntentForResult(new Intent(this, clazz), null, callback);
    }

    public void startIntentForResult(Intent intent, @Nullable Bundle options, ActivityResultCallback2 callback) {
        // The callback is stored before the activity starts so the result can find it. For
        // example, the first launch uses code 1 and the next uses 2.
        int requestCode = nextRequestCode++;
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityResultCallback2 callback = resultCallbacks.get(requestCode);
        // Codes with no stored callback, such as those from plain startActivityForResult calls,
        // fall through to the default handling.
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Removed before the callback runs, so each callback fires at most once, even if it starts
        // another launch.
        resultCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    private boolean hasSubscribeMethods() {
        // Walks from the concrete class up to, but not including, BaseActivity, because
        // getDeclaredMethods sees only one class's own methods. @Subscribe methods on BaseActivity
        // or its supertypes are not found.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, so delayed posts do not run
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // Dismisses a still-showing dialog along with its activity.
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
