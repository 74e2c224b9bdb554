/*
 * Binds the inflater_onetoone_data layout: a LinearLayout root with an inner LinearLayout, five
 * image views and four text views. inflate creates the tree, optionally attaches it to a parent,
 * then passes it to bind. bind resolves ten children by id and builds the holder only if every
 * lookup succeeds. The root is exposed twice, through getRoot and through the public
 * InflaterOnetoone field, and both are the same object.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class InflaterOnetooneDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IconSender;

  @NonNull
  public final LinearLayout InflaterOnetoone;

  @NonNull
  public final LinearLayout InnerLayout;

  @NonNull
  public final ImageView IsImageImg;

  @NonNull
  public final ImageView IsMapImg;

  @NonNull
  public final TextView LinkText;

  @NonNull
  public final ImageView NewMessageImg;

  @NonNull
  public final TextView NoticeTimeText;

  @NonNull
  public final ImageView RightOuterImg;

  @NonNull
  public final TextView SummaryText;

  @NonNull
  public final TextView TitleText;

  /**
   * The constructor is private so instances come only from bind, which passes only views it has
   * found.
   */
  private InflaterOnetooneDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView IconSender,
      @NonNull LinearLayout InflaterOnetoone, @NonNull LinearLayout InnerLayout,
      @NonNull ImageView IsImageImg, @NonNull ImageView IsMapImg, @NonNull TextView LinkText,
      @NonNull ImageView NewMessageImg, @NonNull TextView NoticeTimeText,
      @NonNull ImageView RightOuterImg, @NonNull TextView SummaryText,
      @NonNull TextView TitleText) {
    this.rootView = rootView;
    this.IconSender = IconSender;
    this.InflaterOnetoone = InflaterOnetoone;
    this.InnerLayout = InnerLayout;
    this.IsImageImg = IsImageImg;
    this.IsMapImg = IsMapImg;
    this.LinkText = LinkText;
    this.NewMessageImg = NewMessageImg;
    this.NoticeTimeText = NoticeTimeText;
    this.RightOuterImg = RightOuterImg;
    this.SummaryText = SummaryText;
    this.TitleText = TitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: it inflates with no parent, so the root gets no parent-derived layout
   * params and is not attached.
   */
  @NonNull
  public static InflaterOnetooneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterOnetooneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own LinearLayout, which bind needs for its
    // cast. If attachment is requested, it is done by addView, so the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.inflater_onetoone_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterOnetooneDataBinding bind(@NonNull View rootView) {
    int id;
    // Apart from the root alias, the lookups run in constructor order. id tracks the current
    // lookup so a break reports exactly which child was absent. For example, a missing Link_Text
    // after three image views were found yields a message ending in Link_Text's resource name.
    missingId: {
      id = R.id.Icon_Sender;
      ImageView IconSender = ViewBindings.findChildViewById(rootView, id);
      if (IconSender == null) {
        break missingId;
      }

      // This field is taken directly from the root, not looked up, so it cannot be missing. The
      // cast throws ClassCastException if the root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout InflaterOnetoone = (LinearLayout) rootView;

      id = R.id.Inner_Layout;
      LinearLayout InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerLayout == null) {
        break missingId;
      }

      id = R.id.Is_Image_Img;
      ImageView IsImageImg = ViewBindings.findChildViewById(rootView, id);
      if (IsImageImg == null) {
        break missingId;
      }

      id = R.id.Is_Map_Img;
      ImageView IsMapImg = ViewBindings.findChildViewById(rootView, id);
      if (IsMapImg == null) {
        break missingId;
      }

      id = R.id.Link_Text;
      TextView LinkText = ViewBindings.findChildViewById(rootView, id);
      if (LinkText == null) {
        break missingId;
      }

      id = R.id.New_Message_Img;
      ImageView NewMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (NewMessageImg == null) {
        break missingId;
      }

      id = R.id.Notice_Time_Text;
      TextView NoticeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (NoticeTimeText == null) {
        break missingId;
      }

      id = R.id.Right_Outer_Img;
      ImageView RightOuterImg = ViewBindings.findChildViewById(rootView, id);
      if (RightOuterImg == null) {
        break missingId;
      }

      id = R.id.Summary_Text;
      TextView SummaryText = ViewBindings.findChildViewById(rootView, id);
      if (SummaryText == null) {
        break missingId;
      }

      id = R.id.Title_Text;
      TextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      return new InflaterOnetooneDataBinding((LinearLayout) rootView, IconSender,
          InflaterOnetoone, InnerLayout, IsImageImg, IsMapImg, LinkText, NewMessageImg,
          NoticeTimeText, RightOuterImg, SummaryText, TitleText);
    }
    // getResourceName gives the full package:type/entry name for the id, which makes the failure
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
