/*
 * Base binding for a layout holding a RecyclerView and a Toolbar, exposing both as final fields
 * set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerBinding extends ViewDataBinding {

  public RecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    // The 0 tells the base class this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

}
