/*
 * Binds the mypage_using_situation layout, rooted in a ConstraintLayout, to its labels, groups,
 * button, spacer and five repeated situation rows. Each row is first found as a plain View and
 * then passed to MypageUsingSituationItemBinding.bind, which searches only beneath that row for
 * its checkbox and textview. The five rows can therefore share child ids and still refer to
 * different widgets. A failure at either level throws before anything is returned, so every field,
 * nested rows included, is non-null.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class MypageUsingSituationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button decisionButton;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ConstraintLayout partsGroup;

  @NonNull
  public final TextView partsLabel;

  @NonNull
  public final LinearLayout partsList;

  @NonNull
  public final ConstraintLayout situationGroup;

  /**
   * Each row field holds a nested binding, not a View; its getRoot() is the row view that bind
   * found under situation_item_1 through situation_item_5.
   */
  @NonNull
  public final MypageUsingSituationItemBinding situationItem1;

  @NonNull
  public final MypageUsingSituationItemBinding situationItem2;

  @NonNull
  public final MypageUsingSituationItemBinding situationItem3;

  @NonNull
  public final MypageUsingSituationItemBinding situationItem4;

  @NonNull
  public final MypageUsingSituationItemBinding situationItem5;

  @NonNull
  public final TextView situationLabel;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private; bind supplies every argument after checking it, and the row arguments are already
   * bound by the nested bind.
   */
  private MypageUsingSituationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button decisionButton,
      @NonNull FrameLayout header1, @NonNull ConstraintLayout partsGroup,
      @NonNull TextView partsLabel, @NonNull LinearLayout partsList,
      @NonNull ConstraintLayout situationGroup,
      @NonNull MypageUsingSituationItemBinding situationItem1,
      @NonNull MypageUsingSituationItemBinding situationItem2,
      @NonNull MypageUsingSituationItemBinding situationItem3,
      @NonNull MypageUsingSituationItemBinding situationItem4,
      @NonNull MypageUsingSituationItemBinding situationItem5, @NonNull TextView situationLabel,
      @NonNull Space space, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.decisionButton = decisionButton;
    this.header1 = header1;
    this.partsGroup = partsGroup;
    this.partsLabel = partsLabel;
    this.partsList = partsList;
    this.situationGroup = situationGroup;
    this.situationItem1 = situationItem1;
    this.situationItem2 = situationItem2;
    this.situationItem3 = situationItem3;
    this.situationItem4 = situationItem4;
    this.situationItem5 = situationItem5;
    this.situationLabel = situationLabel;
    this.space = space;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageUsingSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageUsingSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as this layout's ConstraintLayout, which
    // bind then casts. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mypage_using_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypageUsingSituationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The top-level views are checked in a fixed order. The first id not found is the one
      // reported, and later views, rows included, are not examined.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.decision_button;
      Button decisionButton = ViewBindings.findChildViewById(rootView, id);
      if (decisionButton == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.parts_group;
      ConstraintLayout partsGroup = ViewBindings.findChildViewById(rootView, id);
      if (partsGroup == null) {
        break missingId;
      }

      id = R.id.parts_label;
      TextView partsLabel = ViewBindings.findChildViewById(rootView, id);
      if (partsLabel == null) {
        break missingId;
      }

      id = R.id.parts_list;
      LinearLayout partsList = ViewBindings.findChildViewById(rootView, id);
      if (partsList == null) {
        break missingId;
      }

      id = R.id.situation_group;
      ConstraintLayout situationGroup = ViewBindings.findChildViewById(rootView, id);
      if (situationGroup == null) {
        break missingId;
      }

      id = R.id.situation_item_1;
      // Found as a plain View because only the nested bind needs a concrete type; that bind casts
      // the row to ConstraintLayout.
      View situationItem1 = ViewBindings.findChildViewById(rootView, id);
      if (situationItem1 == null) {
        break missingId;
      }
      // The nested bind throws its own exception. If this row lacks its checkbox, the message
      // names checkbox, not situation_item_1, and this method's id is never used for the report.
      MypageUsingSituationItemBinding binding_situationItem1 = MypageUsingSituationItemBinding.bind(situationItem1);

      id = R.id.situation_item_2;
      View situationItem2 = ViewBindings.findChildViewById(rootView, id);
      if (situationItem2 == null) {
        break missingId;
      }
      MypageUsingSituationItemBinding binding_situationItem2 = MypageUsingSituationItemBinding.bind(situationItem2);

      id = R.id.situation_item_3;
      View situationItem3 = ViewBindings.findChildViewById(rootView, id);
      if (situationItem3 == null) {
        break missingId;
      }
      MypageUsingSituationItemBinding binding_situationItem3 = MypageUsingSituationItemBinding.bind(situationItem3);

      id = R.id.situation_item_4;
      View situationItem4 = ViewBindings.findChildViewById(rootView, id);
      if (situationItem4 == null) {
        break missingId;
      }
      MypageUsingSituationItemBinding binding_situationItem4 = MypageUsingSituationItemBinding.bind(situationItem4);

      id = R.id.situation_item_5;
      View situationItem5 = ViewBindings.findChildViewById(rootView, id);
      if (situationItem5 == null) {
        break missingId;
      }
      // Row 5 is bound only after rows 1 to 4 succeed. A failure in any row stops the label, space
      // and title checks that follow.
      MypageUsingSituationItemBinding binding_situationItem5 = MypageUsingSituationItemBinding.bind(situationItem5);

      id = R.id.situation_label;
      TextView situationLabel = ViewBindings.findChildViewById(rootView, id);
      if (situationLabel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, even though every child was found.
      return new MypageUsingSituationBinding((ConstraintLayout) rootView, blocker, decisionButton,
          header1, partsGroup, partsLabel, partsList, situationGroup, binding_situationItem1,
          binding_situationItem2, binding_situationItem3, binding_situationItem4,
          binding_situationItem5, situationLabel, space, titleLabel);
    }
    // Reports only top-level misses, for example a message ending in "id/title_label"; failures
    // inside a row were already thrown by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
