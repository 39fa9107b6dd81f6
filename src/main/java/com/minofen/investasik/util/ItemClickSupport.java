/*
 * Gives a RecyclerView item-click and item-long-click callbacks that report the adapter position
 * of the tapped child. It keeps one instance per RecyclerView by storing it in the view's tag. A
 * child-attach listener puts the shared click listeners on each item view as it attaches. Because
 * the listeners are only set at attach time, a listener must be set before the items attach, or it
 * takes effect only for views attached later.
 */
package com.minofen.investasik.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minofen.investasik.R;

public class ItemClickSupport {

  private final RecyclerView recyclerView;
  private OnItemClickListener itemClickListener;
  private OnItemLongClickListener itemLongClickListener;

  /**
   * One listener instance is shared by all item views. The position comes from the view's holder
   * and can be RecyclerView.NO_POSITION while adapter changes are pending.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (itemClickListener != null) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
        itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
      }
    }
  };

  private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
      if (itemLongClickListener != null) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
        return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
      }
      // Returning false lets the long press fall through to normal handling.
      return false;
    }
  };

  // Attaches the click listeners to each child view as it is attached
  private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
    @Override
    public void onChildViewAttachedToWindow(View view) {
      if (itemClickListener != null) {
        view.setOnClickListener(clickListener);
      }
      if (itemLongClickListener != null) {
        view.setOnLongClickListener(longClickListener);
      }
    }

    // Listeners stay on a detached view, and a recycled view gets them set again on reattach.
    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }
  };

  private ItemClickSupport(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.recyclerView.setTag(R.id.item_click_support, this);
    this.recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
  }

  /**
   * Returns the instance stored in the tag, so repeated calls share one instance and register only
   * one attach listener.
   */
  public static ItemClickSupport from(RecyclerView recyclerView) {
    ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
    return support == null ? new ItemClickSupport(recyclerView) : support;
  }

  public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
    return this;
  }

  public interface OnItemClickListener {

    void onItemClick(RecyclerView parent, int position, View view);
  }

  public interface OnItemLongClickListener {

    boolean onItemLongClick(RecyclerView parent, int position, View view);
  }
}
