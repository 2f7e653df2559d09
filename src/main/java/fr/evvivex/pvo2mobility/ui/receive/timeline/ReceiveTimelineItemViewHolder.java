/*
 * Fills one row of the receive timeline list from a TimeLineModel. Each bind sets up the row in
 * three layers. First come the timeline line, text colors by selection, and the title, message and
 * total texts. Then the three buttons are shown or hidden by row position. Last, per position and
 * status, it picks the marker icon, button styles and click targets. Taps on the line or the texts
 * ask the ReceiveTimelineView listener to refresh this row, and action buttons ask it to open a
 * sheet for the row's vehicle id. The sheet button's original background, captured in the
 * constructor, is put back at the start of every bind.
 */
package fr.evvivex.pvo2mobility.ui.receive.timeline;

import receivetimeline.ReceiveTimelineView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.binding.ReceiveTimelineBinding;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ExpertiseStatus;
import fr.evvivex.pvo2mobility.data.app.model.TimeLineModel;

public class ReceiveTimelineItemViewHolder extends RecyclerView.ViewHolder {

  /**
   * Recreated from itemView on every bind call and used for all child views of the row.
   */
  private ReceiveTimelineBinding binding;

  private Context context;
  private View itemView;
  private ReceiveTimelineView listener;
  /**
   * The sheet button's background as inflated, taken before any bind changes it. Each bind
   * restores it, since an earlier bind on this reused holder may have set the gradient.
   */
  private Drawable sheetButtonBackground;

  public ReceiveTimelineItemViewHolder(View itemView, ReceiveTimelineView listener, Integer vehicleType, Context context) {
    super(itemView);
    this.itemView = itemView;
    this.listener = listener;
    this.context = context;
    // A binding is made here only to read that original background; bind creates its own binding
    // again.
    this.sheetButtonBackground = ReceiveTimelineBinding.bind(itemView).sheetButton.getBackground();
  }

  /**
   * Builds a marker from a vector resource id, resolved with the given context's theme so theme
   * attributes in the drawable apply.
   */
  private Drawable loadMarkerDrawable(Context context, Integer markerDrawable) {
    return VectorDrawableCompat.create(context.getResources(), markerDrawable, context.getTheme());
  }

  /**
   * Taps on the line, title, message and total all do the same thing: ask the listener to refresh
   * the row at the position captured when the row was bound.
   */
  private void onLineClick(int position, View v) {
    listener.notifyItemChanged(position);
  }

  private void onTitleClick(int position, View v) {
    listener.notifyItemChanged(position);
  }

  private void onMessageClick(int position, View v) {
    listener.notifyItemChanged(position);
  }

  private void onTotalClick(int position, View v) {
    listener.notifyItemChanged(position);
  }

  /**
   * The five action handlers pass the tapped view and the row's vehicle id to the listener; the
   * first and third both open the share sheet, for rows 0 and 1.
   */
  private void onFirstActionClick(TimeLineModel timeLineModel, View v) {
    listener.openShareSheet(v, timeLineModel.getVehicleId());
  }

  private void onSecondActionClick(TimeLineModel timeLineModel, View v) {
    listener.openTradeInSheet(v, timeLineModel.getVehicleId());
  }

  private void onThirdActionClick(TimeLineModel timeLineModel, View v) {
    listener.openShareSheet(v, timeLineModel.getVehicleId());
  }

  private void onFourthActionClick(TimeLineModel timeLineModel, View v) {
    listener.openReadOnlyReceiveSheet(v, timeLineModel.getVehicleId());
  }

  private void onFifthActionClick(TimeLineModel timeLineModel, View v) {
    listener.startEditableReceiveSheet(v, timeLineModel.getVehicleId());
  }

  /**
   * position chooses the button layout and is also captured by the tap lambdas; positions above 2
   * get only the common setup and visibility. beforePosition is handed unchanged to the timeline
   * view.
   */
  public void bind(TimeLineModel timeLineModel, int beforePosition, int position) {
    binding = ReceiveTimelineBinding.bind(itemView);
    binding.timeline.initLine(beforePosition);
    binding.timeline.setLineStyle(0);
    binding.timeline.setOnClickListener((v) -> onLineClick(position, v));
    binding.titleText.setOnClickListener((v) -> onTitleClick(position, v));
    binding.messageText.setOnClickListener((v) -> onMessageClick(position, v));
    binding.totalText.setOnClickListener((v) -> onTotalClick(position, v));
    if (timeLineModel.getSelected()) {
      binding.titleText.setTextColor(context.getColor(R.color.colorDefaultActive));
      binding.messageText.setTextColor(context.getColor(R.color.colorDefaultActive));
      binding.totalText.setTextColor(context.getColor(R.color.colorDefaultActive));
    } else {
      binding.titleText.setTextColor(context.getColor(R.color.colorStatusTextBlack));
      binding.messageText.setTextColor(context.getColor(R.color.colorStatusTextBlack));
      binding.totalText.setTextColor(context.getColor(R.color.colorStatusTextBlack));
    }
    binding.titleText.setText(timeLineModel.getTitle());
    binding.messageText.setText(timeLineModel.getMessage());
    // The cost is cast to int, which drops the fraction toward zero: 1234.99 shows as "Total :
    // 1234 €".
    binding.totalText.setText("Total : " + ((int) timeLineModel.getReclamationCosts()) + " \u20ac");
    // This must come before the branches below, which can replace the background with the
    // gradient; without it a recycled holder would keep that gradient on a row that should not
    // have it.
    binding.sheetButton.setBackground(sheetButtonBackground);
    // Row 2 shows no buttons at all. Rows 0 and 1 start with all three visible, and their branches
    // below hide some of them again.
    if (position == 2) {
      binding.shareButton.setVisibility(View.INVISIBLE);
      binding.secondaryButton.setVisibility(View.INVISIBLE);
      binding.sheetButton.setVisibility(View.INVISIBLE);
    } else {
      binding.shareButton.setVisibility(View.VISIBLE);
      binding.secondaryButton.setVisibility(View.VISIBLE);
      binding.sheetButton.setVisibility(View.VISIBLE);
    }
    if (position == 0) {
      binding.secondaryButton.setVisibility(View.INVISIBLE);
      // The sheet button opens the trade-in sheet. On a completed first step the share button
      // opens the share sheet; before that there is nothing to share.
      binding.sheetButton.setOnClickListener((v) -> onSecondActionClick(timeLineModel, v));
      if (ExpertiseStatus.COMPLETED.equals(timeLineModel.getStatus())) {
        binding.secondaryButton.setBackgroundResource(R.drawable.button_green_s4);
        binding.secondaryButton.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.colorDefaultActiveBadRed));
        binding.shareButton.setBackgroundResource(R.drawable.button_green_s4);
        binding.shareButton.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.colorDefaultActiveBadRed));
        binding.shareButton.setOnClickListener((v) -> onFirstActionClick(timeLineModel, v));
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_completed));
      } else {
        binding.shareButton.setVisibility(View.INVISIBLE);
        // The gradient set here lasts only until the next bind, which restores the captured
        // background first.
        binding.sheetButton.setBackgroundResource(R.drawable.button_gradient);
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_active));
      }
    } else if (position == 1) {
      binding.secondaryButton.setVisibility(View.INVISIBLE);
      // On the second step, COMPLETED makes the sheet button open the read-only receive sheet and
      // the share button the share sheet. Any other status makes the sheet button open the
      // editable one, with nothing to share yet; INACTIVE also restyles it.
      if (ExpertiseStatus.INACTIVE.equals(timeLineModel.getStatus())) {
        binding.shareButton.setVisibility(View.INVISIBLE);
        binding.sheetButton.setOnClickListener((v) -> onFifthActionClick(timeLineModel, v));
        binding.sheetButton.setBackgroundResource(R.drawable.button_gradient);
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_should));
      } else if (ExpertiseStatus.COMPLETED.equals(timeLineModel.getStatus())) {
        binding.secondaryButton.setBackgroundResource(R.drawable.button_green_s4);
        binding.secondaryButton.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.colorDefaultActiveBadRed));
        binding.shareButton.setBackgroundResource(R.drawable.button_green_s4);
        binding.shareButton.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.colorDefaultActiveBadRed));
        binding.shareButton.setOnClickListener((v) -> onThirdActionClick(timeLineModel, v));
        // Row 1 uses the pink markers: the completed one here, the should one for any status other
        // than INACTIVE.
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_completed_pink));
        binding.sheetButton.setOnClickListener((v) -> onFourthActionClick(timeLineModel, v));
      } else {
        binding.shareButton.setVisibility(View.INVISIBLE);
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_should_pink));
        binding.sheetButton.setOnClickListener((v) -> onFifthActionClick(timeLineModel, v));
      }
    } else if (position == 2) {
      // This row's buttons are already hidden, so only the marker depends on status: ACTIVE gets
      // one icon and any other status gets the other.
      if (ExpertiseStatus.ACTIVE.equals(timeLineModel.getStatus())) {
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_1));
      } else {
        binding.timeline.setMarker(loadMarkerDrawable(itemView.getContext(), R.drawable.ic_round_check_3));
      }
    }
  }
}
