/*
 * Holds typed references to the schedule screen, which consists of a CalendarView from the
 * applandeo material calendar library with its header, a RecyclerView of events, a reload button,
 * date and amount labels, and two separate empty-state containers. Instances come from inflate,
 * which builds R.layout.fragment_mypage_schedule and delegates to bind, or from bind alone on an
 * existing view. bind resolves all 13 required views in a fixed order and throws a
 * NullPointerException naming the first missing id. The root is a RelativeLayout, and a second
 * RelativeLayout with the id container is held apart from it.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * The constructor is private and called only from bind, so every instance has all of its fields
 * non-null.
 */
public final class FragmentMypageScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView even though it is named like a button; a Button in the layout would
   * still bind, since Button extends TextView, but any view outside the TextView family would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final TextView btnToMaintenance;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final ConstraintLayout calendarHeader;

  /**
   * This is the applandeo CalendarView, not android.widget.CalendarView; the import determines
   * which class the lookup in bind casts to.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * A child RelativeLayout distinct from rootView, although both share the same type; getRoot
   * returns the outer view, not this one.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * eventsEmpty, a LinearLayout, and layoutEmpty, a RelativeLayout, are two separate empty-state
   * views, each with its own id and lookup.
   */
  @NonNull
  public final LinearLayout eventsEmpty;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final TextView labelSelectedDate;

  @NonNull
  public final TextView labelYm;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final TextView messageEmpty;

  /**
   * Six parameters are TextViews and two besides the root are RelativeLayouts, so the argument
   * order in bind must match this list exactly; a swap would compile but wire labels or containers
   * to the wrong fields.
   */
  private FragmentMypageScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnToMaintenance, @NonNull Button buttonReload,
      @NonNull ConstraintLayout calendarHeader, @NonNull CalendarView calendarView,
      @NonNull RelativeLayout container, @NonNull LinearLayout eventsEmpty,
      @NonNull TextView labelAmount, @NonNull TextView labelEmpty,
      @NonNull TextView labelSelectedDate, @NonNull TextView labelYm,
      @NonNull RelativeLayout layoutEmpty, @NonNull RecyclerView listEvents,
      @NonNull TextView messageEmpty) {
    this.rootView = rootView;
    this.btnToMaintenance = btnToMaintenance;
    this.buttonReload = buttonReload;
    this.calendarHeader = calendarHeader;
    this.calendarView = calendarView;
    this.container = container;
    this.eventsEmpty = eventsEmpty;
    this.labelAmount = labelAmount;
    this.labelEmpty = labelEmpty;
    this.labelSelectedDate = labelSelectedDate;
    this.labelYm = labelYm;
    this.layoutEmpty = layoutEmpty;
    this.listEvents = listEvents;
    this.messageEmpty = messageEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the outermost view of the screen, which is the
    // one to add to a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentMypageScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens separately and, when
    // attachToParent is true, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mypage_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 13 lookups in a fixed order, from btn_to_maintenance to message_empty, and leaves through
   * the labelled block at the first null. For example, with both label_ym and list_events absent,
   * only label_ym is reported.
   */
  @NonNull
  public static FragmentMypageScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_to_maintenance;
      TextView btnToMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (btnToMaintenance == null) {
        break missingId;
      }

      id = R.id.button_reload;
      Button buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      ConstraintLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // The generic lookup casts at this assignment, so a view with this id that is not the
      // applandeo CalendarView fails with ClassCastException rather than through the missing-id
      // path.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.events_empty;
      LinearLayout eventsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (eventsEmpty == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_empty;
      TextView labelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelEmpty == null) {
        break missingId;
      }

      id = R.id.label_selected_date;
      TextView labelSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectedDate == null) {
        break missingId;
      }

      id = R.id.label_ym;
      TextView labelYm = ViewBindings.findChildViewById(rootView, id);
      if (labelYm == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.message_empty;
      TextView messageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageEmpty == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the view handed to bind to be
      // a RelativeLayout.
      return new FragmentMypageScheduleBinding((RelativeLayout) rootView, btnToMaintenance,
          buttonReload, calendarHeader, calendarView, container, eventsEmpty, labelAmount,
          labelEmpty, labelSelectedDate, labelYm, layoutEmpty, listEvents, messageEmpty);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name in the
    // message matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
