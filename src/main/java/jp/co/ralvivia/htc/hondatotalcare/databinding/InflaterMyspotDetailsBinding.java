/*
 * Binds the inflater_myspot_details layout: a LinearLayout root with a caption and two data text
 * views, a check box, a LinearLayout named imgcall, an image view and an image button. inflate
 * builds the view tree and hands it to bind. bind resolves seven children by id in a fixed order
 * and constructs the holder only when all are present; otherwise it throws a NullPointerException
 * naming the id that failed.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class InflaterMyspotDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CheckBox chkbox;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final LinearLayout imgcall;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageButton telicon;

  private InflaterMyspotDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull CheckBox chkbox, @NonNull TextView data1, @NonNull TextView data2,
      @NonNull LinearLayout imgcall, @NonNull ImageView nextImg, @NonNull ImageButton telicon) {
    this.rootView = rootView;
    this.caption = caption;
    this.chkbox = chkbox;
    this.data1 = data1;
    this.data2 = data2;
    this.imgcall = imgcall;
    this.nextImg = nextImg;
    this.telicon = telicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterMyspotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterMyspotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root itself rather than the
    // parent. The parent is still used for layout params, and the addView below attaches the root
    // when asked.
    View root = inflater.inflate(R.layout.inflater_myspot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterMyspotDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, skipping the remaining
    // lookups. For example, if data2 is absent, data1 has already been found, imgcall onward are
    // never searched, and the message names data2.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.chkbox;
      CheckBox chkbox = ViewBindings.findChildViewById(rootView, id);
      if (chkbox == null) {
        break missingId;
      }

      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.imgcall;
      LinearLayout imgcall = ViewBindings.findChildViewById(rootView, id);
      if (imgcall == null) {
        break missingId;
      }

      id = R.id.nextImg;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.telicon;
      ImageButton telicon = ViewBindings.findChildViewById(rootView, id);
      if (telicon == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if bind is handed a view of
      // another type.
      return new InflaterMyspotDetailsBinding((LinearLayout) rootView, caption, chkbox, data1,
          data2, imgcall, nextImg, telicon);
    }
    // Only the break path reaches here, so id is the id of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
