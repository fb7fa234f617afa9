/*
 * Binds the activity_login layout to typed references so callers reach its widgets without their
 * own lookups. inflate builds the view tree, optionally adds it to a parent, then calls bind. bind
 * resolves 27 child ids in a fixed order and passes the views, with the root cast to
 * ConstraintLayout, to the private constructor. The resulting object only stores these references
 * and adds no listeners or other state. Binding either returns an object with every field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.SpecialTextView;
import com.renbemex.widget.view.CountdownView;

/**
 * Every field is final and set once by the constructor, so a binding is never partly filled or
 * rebound to another tree.
 */
public final class ActivityLoginBinding implements ViewBinding {

  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeEditText codeInput;

  @NonNull
  public final ShapeEditText phoneInput;

  /**
   * Bound to R.id.group_login_main. This and the two other Group fields are ConstraintLayout Group
   * helpers, so setting a Group's visibility applies it to the views the layout lists for that
   * Group.
   */
  @NonNull
  public final Group loginMainGroup;

  @NonNull
  public final Group otherLineGroup;

  @NonNull
  public final Group otherLoginGroup;

  /**
   * Bound to R.id.imageView6; the field name drops the digit, so search by the id when matching it
   * to the layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView15;

  /**
   * Held as a ShapeView despite its textView19 id; bind assigns the lookup to that type, so the
   * view under this id must be a ShapeView or a subclass.
   */
  @NonNull
  public final ShapeView textView19;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SpecialTextView agreementText;

  /**
   * Bound to R.id.tv_get_code; the field name reflects its CountdownView type rather than the id.
   */
  @NonNull
  public final CountdownView codeCountdown;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ShapeTextView oneClickLoginButton;

  @NonNull
  public final TextView otherPhoneLoginText;

  /**
   * The five previous* buttons come from the tv_previous_login_* ids: oneclick, other, qq, visitor
   * and wx map to the fields of matching names.
   */
  @NonNull
  public final ShapeTextView previousOneClickButton;

  @NonNull
  public final ShapeTextView previousOtherButton;

  @NonNull
  public final ShapeTextView previousQqButton;

  @NonNull
  public final ShapeTextView previousVisitorButton;

  @NonNull
  public final ShapeTextView previousWxButton;

  @NonNull
  public final TextView qqLoginText;

  /**
   * Bound to R.id.tv_user_login_phone; userPhoneSubmitText below is
   * R.id.tv_user_login_phone_submit.
   */
  @NonNull
  public final TextView userPhoneLoginText;

  @NonNull
  public final TextView userPhoneSubmitText;

  @NonNull
  public final ShapeTextView visitorLoginButton;

  @NonNull
  public final TextView wxLoginText;

  /**
   * Private so every instance comes from bind, which passes only views it has already
   * null-checked; the constructor only stores them.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout root, @NonNull ShapeEditText codeInput,
      @NonNull ShapeEditText phoneInput, @NonNull Group loginMainGroup,
      @NonNull Group otherLineGroup, @NonNull Group otherLoginGroup, @NonNull ImageView imageView,
      @NonNull TextView textView15, @NonNull ShapeView textView19, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TitleBar titleBar,
      @NonNull SpecialTextView agreementText, @NonNull CountdownView codeCountdown,
      @NonNull TextView loginText, @NonNull ShapeTextView oneClickLoginButton,
      @NonNull TextView otherPhoneLoginText, @NonNull ShapeTextView previousOneClickButton,
      @NonNull ShapeTextView previousOtherButton, @NonNull ShapeTextView previousQqButton,
      @NonNull ShapeTextView previousVisitorButton, @NonNull ShapeTextView previousWxButton,
      @NonNull TextView qqLoginText, @NonNull TextView userPhoneLoginText,
      @NonNull TextView userPhoneSubmitText, @NonNull ShapeTextView visitorLoginButton,
      @NonNull TextView wxLoginText) {
    this.root = root;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.loginMainGroup = loginMainGroup;
    this.otherLineGroup = otherLineGroup;
    this.otherLoginGroup = otherLoginGroup;
    this.imageView = imageView;
    this.textView15 = textView15;
    this.textView19 = textView19;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.titleBar = titleBar;
    this.agreementText = agreementText;
    this.codeCountdown = codeCountdown;
    this.loginText = loginText;
    this.oneClickLoginButton = oneClickLoginButton;
    this.otherPhoneLoginText = otherPhoneLoginText;
    this.previousOneClickButton = previousOneClickButton;
    this.previousOtherButton = previousOtherButton;
    this.previousQqButton = previousQqButton;
    this.previousVisitorButton = previousVisitorButton;
    this.previousWxButton = previousWxButton;
    this.qqLoginText = qqLoginText;
    this.userPhoneLoginText = userPhoneLoginText;
    this.userPhoneSubmitText = userPhoneSubmitText;
    this.visitorLoginButton = visitorLoginButton;
    this.wxLoginText = wxLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because that branch
   * calls addView on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still provides
    // layout params for the root. Attachment, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a lookup fails the root has already been added to parent
    // before the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // A break leaves this block, skipping the return and reaching the throw with id still set to
    // the failed lookup. For example, if et_code is found and et_phone is not, id equals
    // R.id.et_phone and the message names that resource. The 25 later ids are then never looked
    // up.
    missingId: {
      id = R.id.et_code;
      ShapeEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.group_login_main;
      Group loginMainGroup = rootView.findViewById(id);
      if (loginMainGroup == null) {
        break missingId;
      }

      id = R.id.group_login_other_line;
      Group otherLineGroup = rootView.findViewById(id);
      if (otherLineGroup == null) {
        break missingId;
      }

      id = R.id.group_other_login;
      Group otherLoginGroup = rootView.findViewById(id);
      if (otherLoginGroup == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView19;
      ShapeView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      SpecialTextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      CountdownView codeCountdown = rootView.findViewById(id);
      if (codeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_one_click_login;
      ShapeTextView oneClickLoginButton = rootView.findViewById(id);
      if (oneClickLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_login;
      TextView otherPhoneLoginText = rootView.findViewById(id);
      if (otherPhoneLoginText == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_oneclick;
      ShapeTextView previousOneClickButton = rootView.findViewById(id);
      if (previousOneClickButton == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_other;
      ShapeTextView previousOtherButton = rootView.findViewById(id);
      if (previousOtherButton == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_qq;
      ShapeTextView previousQqButton = rootView.findViewById(id);
      if (previousQqButton == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_visitor;
      ShapeTextView previousVisitorButton = rootView.findViewById(id);
      if (previousVisitorButton == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_wx;
      ShapeTextView previousWxButton = rootView.findViewById(id);
      if (previousWxButton == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      TextView qqLoginText = rootView.findViewById(id);
      if (qqLoginText == null) {
        break missingId;
      }

      id = R.id.tv_user_login_phone;
      TextView userPhoneLoginText = rootView.findViewById(id);
      if (userPhoneLoginText == null) {
        break missingId;
      }

      id = R.id.tv_user_login_phone_submit;
      TextView userPhoneSubmitText = rootView.findViewById(id);
      if (userPhoneSubmitText == null) {
        break missingId;
      }

      id = R.id.tv_visitor_login;
      ShapeTextView visitorLoginButton = rootView.findViewById(id);
      if (visitorLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView wxLoginText = rootView.findViewById(id);
      if (wxLoginText == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast throws ClassCastException instead of
      // the missing-view message if the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, codeInput, phoneInput,
          loginMainGroup, otherLineGroup, otherLoginGroup, imageView, textView15, textView19,
          textView23, textView24, textView26, titleBar, agreementText, codeCountdown, loginText,
          oneClickLoginButton, otherPhoneLoginText, previousOneClickButton, previousOtherButton,
          previousQqButton, previousVisitorButton, previousWxButton, qqLoginText, userPhoneLoginText,
          userPhoneSubmitText, visitorLoginButton, wxLoginText);
    }
    // Turns the numeric id into its full package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding never returns null or a partial object; this exception is its only failure signal
    // for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
