/*
 * Looks up the search box and the result list by id and assigns them to SearchBlackActivity's
 * fields. unbind nulls those fields so the activity no longer holds the views.
 */
package com.garvenex.activity.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.SearchView;
import com.garvenex.view.WrapRecyclerView;

/**
 * Binds the search box and result list of SearchBlackActivity; unbind clears them and may be
 * called only once.
 */
public class SearchBlackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchBlackActivity target;

  public SearchBlackActivity_ViewBinding(SearchBlackActivity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBlackActivity_ViewBinding(SearchBlackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.wrapRecylerView = Utils.findRequiredViewAsType(source, R.id.wrapRecyclerView, "field 'wrapRecylerView'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchBlackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.wrapRecylerView = null;
  }
}
