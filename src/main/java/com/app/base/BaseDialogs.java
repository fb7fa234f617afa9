/*
 * Pairs an AppCompatDialog with a LifecycleRegistry driven from the dialog's own callbacks:
 * created in the constructor, started in onStart, and stopped then destroyed together in onStop.
 * The nested BaseDialog builder creates one such dialog per instance and forwards its fluent
 * setters to it. Each setter returns the builder typed as the subclass B, so calls can chain.
 */
package com.app.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The app's plain dialog: a LifecycleOwner, so requests tied to it stop with it. Dialogs are
 * built through its BaseDialog.
 */
public class BaseDialogs extends AppCompatDialog implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BaseDialogs(Context context) {
        super(context);
        // The registry enters CREATED as soon as the dialog object exists, before any show.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // ON_DESTROY follows directly after ON_STOP, so observers of this lifecycle reach
        // DESTROYED as soon as the dialog stops, for example on dismiss.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Builds and drives one BaseDialogs; a subclass sets its content and views in its constructor
     * and handles clicks of the views given to setOnClickListener.
     */
    public static class BaseDialog<B extends BaseDialog<?>> implements View.OnClickListener {

        private final Context context;
        private final BaseDialogs dialog;

        public BaseDialog(Context context) {
            this.context = context;
            this.dialog = new BaseDialogs(context);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // This unchecked cast holds only when a subclass passes itself as B, as in class X
            // extends BaseDialog<X>.
            return (B) this;
        }

        public B setContentView(@LayoutRes int id) {
            dialog.setContentView(id);
            return self();
        }

        public B setAnimStyle(@StyleRes int id) {
            // Sets the animation on the dialog's window directly; a Dialog already has its window
            // from construction.
            dialog.getWindow().setWindowAnimations(id);
            return self();
        }

        public B setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return self();
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return self();
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the dialog's content, so it returns null before setContentView or when no
            // view has that id.
            return dialog.findViewById(id);
        }

        public BaseDialogs getDialog() {
            return dialog;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }

        /**
         * Every view passed gets this builder as its listener, so all their clicks reach onClick,
         * which does nothing unless a subclass overrides it.
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
        }

        public void show() {
            dialog.show();
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
