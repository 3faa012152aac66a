/*
 * Drives a RecyclerView grid of photos split into groups. The shared list mixes PhotoEntity group
 * headers with photo items: getItemViewType picks the header or photo layout from each element's
 * class, and the span lookup set in onAttachedToRecyclerView stretches each header across the
 * whole row. Binding sends every tap to the one onItemClickListener, and two flags decide whether
 * delete buttons and checkboxes appear. Drag reordering arrives through onItemMove and onEndMove,
 * and the end callback pairs the final slot with the position saved by the last long-press.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.PhotoContentEntity;
import com.welnerix.appraisal_assistant.request.PhotoEntity;
import com.welnerix.appraisal_assistant.utils.ItemMoveCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RvPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ItemMoveCallback {

  /**
   * Elements must be PhotoEntity (header) or PhotoContentEntity (photo). onBindViewHolder casts
   * every non-header element to PhotoContentEntity, so any other type throws ClassCastException.
   */
  private List<Object> mList = new ArrayList<>();

  private static final int HEAD = 0;
  private static final int PHOTO = 1;

  /**
   * Read only while binding. The setter does not notify the adapter, so a change shows only after
   * the caller refreshes the items.
   */
  private boolean showDelete = false;

  private boolean showCheckBox = false;

  /**
   * Position captured by the latest long-press on a photo. onEndMove reports it as the slot where
   * the drag started.
   */
  private int pos;

  public boolean isShowCheckBox() {
    return showCheckBox;
  }

  public void setShowCheckBox(boolean showCheckBox) {
    this.showCheckBox = showCheckBox;
  }
  /**
   * Checkbox states keyed by adapter position, not by entity. A missing key reads as checked for
   * items whose status is 1.
   */
  private  SparseBooleanArray mCheckStates=new SparseBooleanArray();

  public boolean isShowDelete() {
    return showDelete;
  }

  public void setShowDelete(boolean showDelete) {
    this.showDelete = showDelete;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == HEAD) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_photo, parent, false);
      return new DateHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_grid_photo, parent, false);
      return new PhotoHolder(view);
    }
  }

  private onItemClickListener onItemClickListener;

  public void setOnItemClickListener(
      RvPhotoAdapter.onItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
      @SuppressLint("RecyclerView") int position) {
    if (holder instanceof DateHolder) {
      PhotoEntity entity = (PhotoEntity) mList.get(position);
      DateHolder dateHolder = (DateHolder) holder;
      dateHolder.tvTitle.setText(entity.getDict_label());

      dateHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            // Header listeners capture the position at bind time, so after a move they report the
            // old slot until the row is bound again.
            onItemClickListener.onUploadClick(position);
          }
        }
      });
      dateHolder.ivSort.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            onItemClickListener.onGroupClick(position);
          }
        }
      });
    } else if (holder instanceof PhotoHolder) {
      PhotoContentEntity entity = (PhotoContentEntity) mList.get(position);
      if (isShowDelete()) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        photoHolder.iv_close.setVisibility(View.VISIBLE);
        photoHolder.iv_close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Reads the position at click time, so a cell moved by a drag reports its current
            // slot. NO_POSITION, meaning the holder is being removed or layout is pending, is
            // ignored.
            int adapterPosition = photoHolder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
              onItemClickListener.onDeleteClick(adapterPosition);
            }
          }
        });
      } else {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        photoHolder.iv_close.setVisibility(View.GONE);
      }
      PhotoHolder photoHolder = (PhotoHolder) holder;
      photoHolder.rl_photo.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {

          // Kept for onEndMove. Returning false leaves the long press unconsumed, so other
          // long-press handling still runs.
          pos = position;
          Log.e("PhotoActivity", "onLongClick: " + position);

          return false;
        }
      });
      if(isShowCheckBox()){
        photoHolder.cb_item.setVisibility(View.VISIBLE);
        photoHolder.cb_item.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The listener is called without a null check, so one must be set before checkboxes
            // are shown.
            onItemClickListener.onCheckClick(view,position);
          }
        });
      }else {
        photoHolder.cb_item.setVisibility(View.GONE);
      }
      // The tag is set before setChecked because the checked-change listener from this holder's
      // previous binding is still attached and reads the tag. Any change that setChecked fires is
      // therefore stored under the new position.
      photoHolder.cb_item.setTag(position);
      if (entity.getStatus()==1){
        // Example: a photo with status 1 at position 5 and no stored entry gets get(5, true),
        // which is true, so its box shows checked.
        photoHolder.cb_item.setChecked(mCheckStates.get(position,true));
      }else {
        photoHolder.cb_item.setChecked(false);
        // Any photo whose status is not 1 wipes every stored state, not only its own.
        mCheckStates.clear();
      }
      photoHolder.cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          int tag = (int) compoundButton.getTag();
          if (b){
            mCheckStates.put(tag, true);
          } else {
            mCheckStates.delete(tag);
          }
        }
      });
      // The application context ties the image request to the application's lifecycle rather than
      // to a screen's.
      Glide.with(App.getContext())
          .load(entity.getImg_url())
          .placeholder(R.mipmap.icon_default)
          .into(photoHolder.ri_image);
    }
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (mList.get(position) instanceof PhotoEntity) {
      return HEAD;
    } else {
      return PHOTO;
    }
  }

  public void setData(List<Object> list) {
    // Keeps the caller's list object, not a copy, so later edits by the caller change what is
    // shown once the adapter is notified.
    this.mList = list;
    notifyDataSetChanged();
  }

  public List<Object> getData() {
    // Schedules a full rebind and returns the live list itself.
    notifyDataSetChanged();
    return mList;
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    // Moves one step at a time with adjacent swaps, so the items in between shift by one. Example:
    // dragging from 2 to 5 swaps (2,3), (3,4) and (4,5), leaving the old item 2 at slot 5 and the
    // old items 3–5 at slots 2–4. A drag starting at position 0 leaves the list unchanged.
    if (fromPosition < toPosition && fromPosition != 0) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(mList, i, i + 1);
      }
    } else if (fromPosition > toPosition && fromPosition != 0) {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(mList, i, i - 1);
      }
    }
    notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onEndMove(int position) {
    // Only a photo settling into place triggers onDragClick. Ending on a header reports nothing.
    if (mList.get(position) instanceof PhotoContentEntity) {
      if (onItemClickListener != null) {
        onItemClickListener.onDragClick(pos, position);
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    // Example: with a span count of 3, each header takes all 3 columns and each photo takes 1, so
    // three photos fill a row under every header.
    if (manager instanceof GridLayoutManager) {
      GridLayoutManager gridManager = ((GridLayoutManager) manager);
      gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

        @Override
        public int getSpanSize(int position) {
          int itemViewType = getItemViewType(position);
          return (itemViewType == HEAD) ? gridManager.getSpanCount() : 1;
        }
      });
    }
  }

  /**
   * Holds one photo cell, with its views looked up once when the holder is created.
   */
  public static class PhotoHolder extends RecyclerView.ViewHolder {

    RoundedImageView ri_image;
    ImageView iv_close;

    RelativeLayout rl_status, rl_photo;

    CheckBox cb_item;

    public PhotoHolder(@NonNull View itemView) {
      super(itemView);
      ri_image = itemView.findViewById(R.id.ri_image);
      iv_close = itemView.findViewById(R.id.iv_close);
      rl_status = itemView.findViewById(R.id.rl_status);
      rl_photo = itemView.findViewById(R.id.rl_photo);
      cb_item=itemView.findViewById(R.id.cb_item);
    }
  }

  /**
   * Holds one group header row with its title and its add and sort buttons.
   */
  public static class DateHolder extends RecyclerView.ViewHolder {

    TextView tvTitle;
    ImageView ivAdd, ivSort;

    public DateHolder(@NonNull View itemView) {
      super(itemView);
      tvTitle = itemView.findViewById(R.id.tvTitle);
      ivAdd = itemView.findViewById(R.id.iv_add);
      ivSort = itemView.findViewById(R.id.iv_sort);
    }
  }

  /**
   * Each callback receives an adapter position, or the drag's start and end slots in the case of
   * onDragClick.
   */
  public interface onItemClickListener {

    void onDeleteClick(int position);

    void onUploadClick(int position);

    void onGroupClick(int position);

    boolean onLongClick(View view, int position);

    void onDragClick(int pos, int position);

    void onCheckClick(View view,int position);
  }
}
