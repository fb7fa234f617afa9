/*
 * Stand-in for MaterialIntroView (the app's copy under co.view.materialintro; not served by any
 * registry): a mask over the activity with a hole at the target and an info text. A touch on the
 * target (or anywhere, with dismissOnTouch) closes it and tells the listener; each usage id is
 * shown once.
 */
package co.view.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.view.materialintro.animation.MaterialIntroListener;
import co.view.materialintro.shape.Focus;
import co.view.materialintro.shape.FocusGravity;
import co.view.materialintro.shape.ShapeType;

public class MaterialIntroView extends FrameLayout {

    private static final String PREFERENCES = "material_intro_preferences";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private final TextView infoView;
    private View target;
    private ShapeType shapeType = ShapeType.CIRCLE;
    private Focus focusType = Focus.ALL;
    private FocusGravity focusGravity = FocusGravity.CENTER;
    private boolean dismissOnTouch;
    private boolean infoEnabled;
    private boolean fadeAnimation;
    private int delayMillis;
    private String usageId;
    private MaterialIntroListener listener;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(0x70000000);
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        infoView.setGravity(Gravity.CENTER);
        infoView.setVisibility(GONE);
        addView(infoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private void show(Activity activity) {
        if (usageId != null && preferences(activity).getBoolean(usageId, false)) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            if (activity.isFinishing() || target == null) return;
            int[] location = new int[2];
            target.getLocationInWindow(location);
            targetRect.set(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
            if (infoEnabled) {
                infoView.setVisibility(VISIBLE);
                LayoutParams lp = (LayoutParams) infoView.getLayoutParams();
                boolean below = targetRect.centerY() < decor.getHeight() / 2;
                lp.gravity = below ? Gravity.TOP : Gravity.BOTTOM;
                lp.topMargin = below ? targetRect.bottom + 24 : 0;
                lp.bottomMargin = below ? 0 : decor.getHeight() - targetRect.top + 24;
            }
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (fadeAnimation) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(700).start();
            }
        }, delayMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (shapeType == ShapeType.RECTANGLE) {
            path.addRect(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom, Path.Direction.CW);
        } else {
            int w = targetRect.width(), h = targetRect.height();
            float radius = (focusType == Focus.ALL ? Math.max(w, h) : focusType == Focus.MINIMUM ? Math.min(w, h) : (w + h) / 2f) / 2f;
            float cx = focusGravity == FocusGravity.LEFT ? targetRect.left + w / 4f : focusGravity == FocusGravity.RIGHT ? targetRect.right - w / 4f : targetRect.exactCenterX();
            path.addCircle(cx, targetRect.exactCenterY(), radius, Path.Direction.CW);
        }
        canvas.drawPath(path, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        boolean onTarget = targetRect.contains((int) event.getX(), (int) event.getY());
        if (onTarget || dismissOnTouch) {
            dismiss();
            if (onTarget && listener != null) listener.onUserClicked(usageId);
        }
        return true;
    }

    private void dismiss() {
        if (usageId != null) preferences(getContext()).edit().putBoolean(usageId, true).apply();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /**
         * The argument is ignored in this stub, so no dot is drawn; the library animates a dot at
         * the centre of the focus when this is true.
         */
        public Builder enableDotAnimation(boolean isDotAnimationEnabled) {
            return this;
        }

        public Builder enableFadeAnimation(boolean isFadeAnimationEnabled) {
            view.fadeAnimation = isFadeAnimationEnabled;
            return this;
        }

        /**
         * Also ignored in this stub; the library shows an icon with the info text when this is
         * true.
         */
        public Builder enableIcon(boolean isImageViewIconEnabled) {
            return this;
        }

        public Builder enableInfoText(boolean isInfoTextEnabled) {
            view.infoEnabled = isInfoTextEnabled;
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            view.focusGravity = focusGravity;
            return this;
        }

        public Builder setFocusType(Focus focusType) {
            view.focusType = focusType;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            view.infoView.setText(infoText);
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            view.listener = listener;
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            view.shapeType = shapeType;
            return this;
        }

        public Builder setTarget(View view) {
            this.view.target = view;
            return this;
        }

        public Builder setUsageId(String materialIntroViewId) {
            view.usageId = materialIntroViewId;
            return this;
        }

        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}
