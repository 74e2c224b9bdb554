/*
 * Links the five views of activity_my_page to typed fields: blocker, a ViewPager, the setting
 * image, a TabLayout and the title text. inflate creates the hierarchy and passes its root to
 * bind, which looks the views up in that order. bind returns a new binding when all five are
 * found, and otherwise throws naming the first missing id. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Binds activity_my_page. Every field is required, so bind throws rather than returning a
 * partial binding.
 */
public final class ActivityMyPageBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView setting;

  /**
   * Material TabLayout, listed beside the pager it sits with in this layout.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textTitle;

  /**
   * Private constructor, reached only from bind once every view is non-null.
   */
  private ActivityMyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker,
      @NonNull ViewPager pager,
      @NonNull ImageView setting,
      @NonNull TabLayout tab,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.pager = pager;
    this.setting = setting;
    this.tab = tab;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation and attaches afterwards if asked. With
   * attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup and breaks on the first null, so id ends up identifying the missing
   * view. For example, a layout without setting stops there, and tab and text_title are not
   * searched.
   */
  @NonNull
  public static ActivityMyPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.setting;
      // The view found under setting is used as an ImageView without checking its type.
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new ActivityMyPageBinding((ConstraintLayout) rootView, blocker, pager, setting, tab, textTitle);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
