/*
 * Builds TerminologiesActivity from an explicit intent and lays its list out tall enough that
 * every row gets a view holder. It collects each row's header and detail text into a map, checks
 * that there are twelve distinct headers and that the first and twelfth terms show their matching
 * details, then saves the screen.
 */
package com.dralerio.grouptraining.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** TerminologiesActivity, started by intent: each term of getTerms in a row, with what it means. */
public class TerminologiesActivityTest extends AppTestBase {

    @Test
    public void listsEveryTermWithItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminologiesActivity.class);
        TerminologiesActivity activity = Robolectric.buildActivity(TerminologiesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // At 20000 px high, no row falls outside the list; a row off the screen would give a null
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TerminologiesActivity.TermsVH row = (TerminologiesActivity.TermsVH) list.findViewHolderForAdapterPosition(i);
            shown.put(row.header_TextView.getText().toString(), row.detail_TextView.getText().toString());
        }
        // The map counts distinct headers, so a repeated header would bring the size below twelve.
        assertEquals(12, shown.size());
        assertEquals(activity.getString(R.string.term1_), shown.get(activity.getString(R.string.term1)));
        assertEquals(activity.getString(R.string.term12_), shown.get(activity.getString(R.string.term12)));
        saveScreen(activity, "terminologies");
    }
}
