/*
 * Resolves views to typed binding classes for three layouts. A layout resource id is mapped to a
 * small local number, the view's tag is checked against the tag expected for that layout, and the
 * matching binding class is constructed. A reverse table turns a tag back into its layout id, and
 * another turns binding id 0 into its name. A dependent mapper from the base adapters library is
 * reported so that its layouts resolve as well. The static tables are filled once, when their
 * class is initialised.
 */
package com.dralerio.grouptraining;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerio.grouptraining.databinding.FragmentBuySubscriptionBindingImpl;
import com.dralerio.grouptraining.databinding.FragmentHorizonGraphBindingImpl;
import com.dralerio.grouptraining.databinding.ItemBarChartResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTBUYSUBSCRIPTION = 1;

  private static final int LAYOUT_FRAGMENTHORIZONGRAPH = 2;

  private static final int LAYOUT_ITEMBARCHARTRESULT = 3;

  /**
   * Keys are layout resource ids and values are the local numbers 1 to 3; get() returns 0 for an
   * unknown id, which both binders read as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_subscription, LAYOUT_FRAGMENTBUYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horizon_graph, LAYOUT_FRAGMENTHORIZONGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bar_chart_result, LAYOUT_ITEMBARCHARTRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside the table this is 0, so the method falls through and returns null
    // rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBUYSUBSCRIPTION: {
          // The tag must match exactly; a view tagged for another layout, or carrying any other
          // object as its tag, fails here with the received tag in the message.
          if ("layout/fragment_buy_subscription_0".equals(tag)) {
            return new FragmentBuySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHORIZONGRAPH: {
          if ("layout/fragment_horizon_graph_0".equals(tag)) {
            return new FragmentHorizonGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horizon_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBARCHARTRESULT: {
          if ("layout/item_bar_chart_result_0".equals(tag)) {
            return new ItemBarChartResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bar_chart_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null; for a known layout only the first view's tag is checked,
    // and this path builds no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same value a null tag gives.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 are absent from the table, so the result is null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders are initialised on first access, so their tables are filled only when a lookup
   * needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_buy_subscription_0", com.dralerio.grouptraining.R.layout.fragment_buy_subscription);
      sKeys.put("layout/fragment_horizon_graph_0", com.dralerio.grouptraining.R.layout.fragment_horizon_graph);
      sKeys.put("layout/item_bar_chart_result_0", com.dralerio.grouptraining.R.layout.item_bar_chart_result);
    }
  }
}
