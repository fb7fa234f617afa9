/*
 * Abstract fragment base that builds its view from a ViewBinding supplied by the subclass and
 * turns lifecycle events into a few hooks. onAttach caches the host as a BaseActivity.
 * onCreateView creates the binding, prepares the loading dialog, calls initWidgets and optionally
 * registers with EventBus, and the first onResume after that calls onFirstResume. Argument reads,
 * handler posts, resources, click wiring and padding setup are delegated to static helpers that
 * receive this fragment. Key events go first to resumed child fragments and then to this
 * fragment's own onKeyDown and onKeyUp, and onDestroy undoes registration, clears posted callbacks
 * and closes the dialog.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.core.ChildFragmentKeyListener;
import app.core.action.ActivityCallbacks;
import app.core.action.ApplyForIdsImpl;
import app.core.action.BundleAccessor;
import app.core.action.ClassRouter;
import app.core.action.ComponentHelpers;
import app.core.action.ExtrasAccessor;
import app.core.action.HandlerCallbacks;
import app.core.action.ResourceAccessor;
import app.core.action.RunnableHelpers;
import app.core.action.ValueAccessor;
import app.core.action.ViewHelperCallbacks;
import app.core.action.ViewPaddingHelpers;
import com.maning.mndialoglibrary.MProgressBarDialog;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the concrete binding type returned by createBinding and stored in binding, so subclasses
 * reach their views through typed fields.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment implements ActivityCallbacks, ExtrasAccessor, BundleAccessor, HandlerCallbacks, ViewHelperCallbacks, ValueAccessor {
    /**
     * Assigned in onCreateView from createBinding; subclasses read it from initWidgets onward.
     */
    public T binding;
    /**
     * Cached in onAttach and set to null in onDetach; showLoading and the start-for-result helpers
     * use it without a null check, so they need an attached fragment.
     */
    private BaseActivity hostActivity;
    /**
     * Root of binding, returned by getView and searched by findViewById; cleared in onDestroyView.
     */
    private View rootView;
    /**
     * Tells onResume whether the first resume has already run; reset in onCreateView and onDestroy
     * so a newly created view gets onFirstResume again.
     */
    private boolean hasResumed;
    /**
     * Created in onCreateView or lazily in showLoading, and dropped by dismissLoading only when it
     * was showing.
     */
    private MProgressBarDialog loadingDialog;
    /**
     * Must be true before onCreateView runs for registration to happen, and onDestroy unregisters
     * only while it is still true.
     */
    public boolean eventBusEnabled = false;

    /**
     * Only its sign is used here: a value of zero or less makes onCreateView return no view and
     * skip all of its other steps.
     */
    public abstract int getLayoutResId();

    /**
     * Called once per onCreateView; its getRoot becomes the view this fragment returns.
     */
    public abstract T createBinding();

    /**
     * Runs inside onCreateView after binding, rootView and the loading dialog are set, and before
     * EventBus registration.
     */
    public abstract void initWidgets();

    /**
     * Runs from the first onResume after each onCreateView, before onVisibilityChanged(true).
     */
    public abstract void onFirstResume();

    public boolean isResumeInitialized() {
        return hasResumed;
    }

    public BaseActivity getHostActivity() {
        return hostActivity;
    }

    public void setEventBusEnabled(boolean enabled) {
        this.eventBusEnabled = enabled;
    }

    // 显示加载框，默认依赖于宿主 Activity
    public void showLoading(int value, String text) {
        // Needed because dismissLoading sets the field to null after closing a visible dialog.
        if (loadingDialog == null) {
            initLoadingDialog();
        }
        // The show call goes through the host activity's UI thread, so progress can be updated
        // from any thread, for example showLoading(40, text) shows 40 with that text.
        hostActivity.runOnUiThread(() -> loadingDialog.showProgress(value, text, false));
    }

    public void showLoadingDefault() {
        // Progress 0 with a fixed default message.
        showLoading(0, "请稍后...0%");
    }

    public void dismissLoading() {
        // The dialog is dismissed and dropped only when isShowing() returns true. Otherwise the same
        // instance stays and is reused by the next showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 确保不抛异常地 finish Activity（可在 Fragment 中调用）
    public void finishActivitySafely() {
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            hostActivity.finish();
        }
    }

    // 获取 Application 实例，宿主 Activity 为空时返回 null
    public Application getApplicationSafe() {
        return hostActivity != null ? hostActivity.getApplication() : null;
    }

    public void startActivityWithCallback(Intent intent, BaseActivity.ActivityResultCallback2 callback) {
        // The host's startIntentForResult delivers the result to callback; no extra bundle is
        // passed here.
        getHostActivity().startIntentForResult(intent, null, callback);
    }

    public void startActivityClassWithCallback(Class<? extends Activity> clazz, BaseActivity.ActivityResultCallback2 callback) {
        getHostActivity().startClassForResult(clazz, callback);
    }

    /**
     * Same as startActivityWithCallback but forwards bundle to the host.
     */
    public void startActivityWithCallbackAndBundle(Intent intent, Bundle bundle, BaseActivity.ActivityResultCallback2 callback) {
        getHostActivity().startIntentForResult(intent, bundle, callback);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast makes attaching to a host that is not a BaseActivity fail here with
        // ClassCastException.
        hostActivity = (BaseActivity) requireActivity();
    }

    // 状态管理
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Called on a later resume when the host is in the STARTED state; empty here for subclasses to
     * override.
     */
    public void onVisible() {
    }

    // 初始化 Loading 弹窗
    private void initLoadingDialog() {
        loadingDialog = new MProgressBarDialog.Builder(getContext())
                .setStyle(0)
                .setCornerRadius(10.0f)
                .build();
    }

    private void updateLoadingDialog(int value, String text) {
        loadingDialog.showProgress(value, text, false);
    }

    // 销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no reference to the destroyed view tree.
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, showLoading and the start-for-result helpers have no host to use.
        hostActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration check in onCreateView.
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }
        // Lets this instance run onFirstResume again if it later gets a new view.
        hasResumed = false;
        // Drops runnables pending through RunnableHelpers so they do not run after destruction,
        // then closes a visible loading dialog.
        removeAllCallbacks();
        dismissLoading();
    }

    @Override
    public void onClick(View view) {
        // Click handling and wiring go through ApplyForIdsImpl with this fragment as the owner.
        ApplyForIdsImpl.originOnMyClick(this, view);
    }

    @Override
    public void setOnClickListenerByIds(View.OnClickListener listener, int... viewIds) {
        ApplyForIdsImpl.setupOnMyClick(this, listener, viewIds);
    }

    @Override
    public void setOnClickViews(View... viewz) {
        ApplyForIdsImpl.setupOnClick(this, viewz);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener, View... viewz) {
        ApplyForIdsImpl.setupClick(this, listener, viewz);
    }

    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        // Looks up ids only within rootView, so it needs a created view.
        return rootView.findViewById(id);
    }

    /**
     * 在 dispatchKeyEvent 中优先分发给子 Fragment 的按键监听器
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The first resumed child that implements ChildFragmentKeyListener and returns true
        // consumes the event; children in any other state are skipped.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChildFragmentKeyListener && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (((ChildFragmentKeyListener) fragment).handleKeyEvent(event)) {
                    return true;
                }
            }
        }

        // 自己的处理
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);
            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);
            // Other actions, such as ACTION_MULTIPLE, are reported as unhandled.
            default:
                return false;
        }
    }

    /**
     * 可被子类覆写以处理特定按键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Returns false so an unhandled key-up falls through to the caller.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume after onCreateView sets the flag, calls onFirstResume and
        // reports visible; a later resume calls onVisible if the host is STARTED, otherwise
        // onVisibilityChanged(false).
        if (!hasResumed) {
            hasResumed = true;
            onFirstResume();     // 仅首次 onResume 时调用
            onVisibilityChanged(true);
        } else {
            // hostActivity is null after onDetach, which also leads to the false branch.
            if (hostActivity != null && hostActivity.getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                onVisible();
            } else {
                onVisibilityChanged(false);
            }
        }
    }

    @Override
    public Bundle getArgs() {
        return this.getArguments();
    }

    @Override
    public String getString(String key) {
        // Each typed getter below passes this fragment and the key to ComponentHelpers, which
        // produces the value.
        return ComponentHelpers.getString(this, key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return ComponentHelpers.getInt(this, key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return ComponentHelpers.getLong(this, key);
    }

    @Override
    public float getFloat(String key) {
        return ComponentHelpers.getFloat(this, key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return ComponentHelpers.getBoolean(this, key, defaultValue);
    }

    @Override
    public Serializable getSerializable(String key) {
        return ComponentHelpers.getSerializable(this, key);
    }

    @Override
    public int getIntByKey(String key) {
        return ComponentHelpers.getIntByKey(this, key);
    }

    @Override
    public boolean hasKey(String key) {
        return ComponentHelpers.hasKey(this, key);
    }

    @Override
    public long getLongWithDefault(String key, int defaultValue) {
        return ComponentHelpers.getLongWithDefault(this, key, defaultValue);
    }

    @Override
    public double getDouble(String key) {
        return ComponentHelpers.getDouble(this, key);
    }

    @Override
    public float getFloatWithDefault(String key, int bits) {
        return ComponentHelpers.getFloatWithDefault(this, key, bits);
    }

    @Override
    public ArrayList getArrayList(String key) {
        return ComponentHelpers.getArrayList(this, key);
    }

    @Override
    public Parcelable getParcelable(String key) {
        return ComponentHelpers.getParcelable(this, key);
    }

    @Override
    public ArrayList getStringArrayList(String key) {
        return ComponentHelpers.getStringArrayList(this, key);
    }

    @Override
    public double getDoubleWithDefault(String key, int bits) {
        return ComponentHelpers.getDoubleWithDefault(this, key, bits);
    }

    @Override
    public Handler getHandler() {
        // Handler and posting calls go through RunnableHelpers keyed by this fragment; onDestroy
        // clears callbacks through the same helper.
        return RunnableHelpers.getHandler(this);
    }

    @Override
    public boolean post(Runnable runnable) {
        return RunnableHelpers.post(this, runnable);
    }

    @Override
    public void removeAllCallbacks() {
        RunnableHelpers.removeAllCallbacks(this);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return RunnableHelpers.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        RunnableHelpers.runOnUiThread(this, runnable);
    }

    @Override
    public boolean runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        return RunnableHelpers.runOnUiThreadDelayed(this, runnable, delayMillis);
    }

    @Override
    public void routeTo(Class clazz) {
        // Navigation, color, drawable and service lookups delegate to ClassRouter and
        // ResourceAccessor.
        ClassRouter.routeTo(this, clazz);
    }

    @Override
    public int getColor(int id) {
        return ResourceAccessor.getColor(this, id);
    }

    @Override
    public Drawable getDrawable(int id) {
        return ResourceAccessor.getDrawable(this, id);
    }

    @Override
    public Object getService(Class name) {
        return ResourceAccessor.getService(this, name);
    }

    @NonNull
    @Override
    public View getView() {
        // Returns this class's own rootView reference, which onDestroyView clears.
        return rootView;
    }

    @Override
    public void applyViewIds(int... ids) {
        ApplyForIdsImpl.applyViewIds(this, ids);
    }

    @Override
    public void setupView(View view) {
        // Padding setup delegates to ViewPaddingHelpers in three timings: now, once, or later.
        ViewPaddingHelpers.setupView(this, view);
    }

    @Override
    public void setupViewOnce(View view) {
        ViewPaddingHelpers.setupViewOnce(this, view);
    }

    @Override
    public void setupViewLater(View view) {
        ViewPaddingHelpers.setupViewLater(this, view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is only checked here; the view itself comes from createBinding, not from
        // inflating this id.
        if (getLayoutResId() <= 0) return null;
        // Reset so onResume treats the next resume of this new view as the first.
        hasResumed = false;


        this.binding = createBinding();
        this.rootView = binding.getRoot();

        // The dialog is built before initWidgets so subclasses can call showLoading during setup.
        initLoadingDialog();
        initWidgets(); // 子类初始化组件

        // The isRegistered check avoids a second register when the view is recreated while this
        // fragment is still registered.
        if (eventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }
}
