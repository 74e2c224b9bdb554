/*
 * Binds the dialog_date_selecter layout to typed fields. inflate creates the view tree and hands
 * it to bind, which looks up each of six required child views by ID and builds the holder only
 * when all six are found. Callers reach the views through the public final fields and the root
 * through getRoot. The binding holds these references and no other state.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class DialogDateSelecterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerTextArrow;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView prevMonth;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DialogDateSelecterBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout header,
      @NonNull TextView headerText, @NonNull ImageView headerTextArrow,
      @NonNull TextView nextMonth, @NonNull TextView prevMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.header = header;
    this.headerText = headerText;
    this.headerTextArrow = headerTextArrow;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so inflate returns the layout's own
    // root rather than the parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_date_selecter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelecterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that was missing; lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_text_arrow;
      ImageView headerTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerTextArrow == null) {
        break missingId;
      }

      id = R.id.next_month;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prev_month;
      TextView prevMonth = ViewBindings.findChildViewById(rootView, id);
      if (prevMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogDateSelecterBinding((RelativeLayout) rootView, calendarView, header,
          headerText, headerTextArrow, nextMonth, prevMonth);
    }
    // Example: if calendar_view is found but header is not, id holds R.id.header and the message
    // ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
