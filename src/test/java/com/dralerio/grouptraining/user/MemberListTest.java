/*
 * Tests the member list fragment: refresh pulls members seeded on the server, and then search,
 * type, gender, age and subscription filters narrow the rows. Each test seeds the server, taps
 * refresh, runs the work and waits for the rows. expect clicks one toggle and waits until the rows
 * equal the given names in order. touch sends a single-pointer event at the view's mid-height,
 * which is how the age bar is dragged.
 */
package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.views.rangebar.RangeBar;

import org.junit.Test;

import java.util.Arrays;

/** The member list, filled from the server by a refresh, narrowed by the search and the filters. */
public class MemberListTest extends MembersTestBase {

    @Test
    public void refreshShowsServerMembersAndSearchNarrows() throws Exception {
        AddUserActivity activity = openMembers("j10@club.test");
        serverMember("Anna Lee", "anna@j10.test", "01/01/1990", "female", 1);
        serverMember("Bob Stone", "bob@j10.test", "01/01/1980", "male", 1);
        // The last argument is 1 for members and 0 for leads, as the type filters below show.
        serverMember("Carl Ray", "carl@j10.test", "01/01/2000", "male", 0);
        UserListFragment list = (UserListFragment) activity.fragmentList;

        activity.findViewById(R.id.refresh_button).performClick();
        awaitWork();
        until(() -> rows(list.groupMembers_RecyclerView).size() == 3);
        assertEquals(Arrays.asList("Anna Lee", "Bob Stone", "Carl Ray"), rows(list.groupMembers_RecyclerView));
        saveScreen(activity, "member_list");

        list.searchView.setIconified(false);
        // "bo" matches "Bob", so the search ignores case.
        list.searchView.setQuery("bo", false);
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList("Bob Stone")));

        list.searchView.setQuery("", false);
        until(() -> rows(list.groupMembers_RecyclerView).size() == 3);
        // The type toggles start on, and clicking one hides that gender, so clicking the male
        // toggle leaves only Anna.
        activity.findViewById(R.id.typeMale_Button).performClick();
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList("Anna Lee")));
        saveScreen(activity, "member_list_filtered");
    }

    /** Each filter narrows the list: member/lead, male/female, the age bar, subscription left (members only). */
    @Test
    public void filtersNarrowTheList() throws Exception {
        AddUserActivity a = openMembers("j10b@club.test");
        serverMember("Anna Lee", "anna@j10b.test", "01/06/1990", "female", 1);
        serverMember("Bob Stone", "bob@j10b.test", "01/06/1980", "male", 1);
        serverMember("Carl Ray", "carl@j10b.test", "01/06/2000", "male", 0);
        serverMember("Dora Fox", "dora@j10b.test", "01/06/1970", "female", 0);
        UserListFragment list = (UserListFragment) a.fragmentList;
        a.findViewById(R.id.refresh_button).performClick();
        awaitWork();
        until(() -> rows(list.groupMembers_RecyclerView).size() == 4);
        a.findViewById(R.id.filter_ImageView).performClick();
        idle();

        // Hiding leads leaves the two members, hiding members too leaves nothing, showing leads
        // brings back the two leads, and showing members again restores all four.
        expect(a, list, R.id.typeLeads_Button, "Anna Lee", "Bob Stone");
        expect(a, list, R.id.typeMembers_Button);
        expect(a, list, R.id.typeLeads_Button, "Carl Ray", "Dora Fox");
        expect(a, list, R.id.typeMembers_Button, "Anna Lee", "Bob Stone", "Carl Ray", "Dora Fox");
        // Clicking female hides Anna and Dora, and a second click restores them.
        expect(a, list, R.id.typeFemale_Button, "Bob Stone", "Carl Ray");
        expect(a, list, R.id.typeFemale_Button, "Anna Lee", "Bob Stone", "Carl Ray", "Dora Fox");

        // The age bar spans the youngest to the oldest; its left pin dragged to 40 leaves the older two.
        layout(a);
        RangeBar bar = list.age_RangeBar;
        // The bar's limits read the youngest and oldest ages, with one tick per whole year
        // inclusive. Pins are taken to sit 10 dp in from each edge, so age 40 lies (40 - youngest)
        // tick spacings right of the left end.
        int youngest = Integer.parseInt(list.lowerLimit_TextView.getText().toString());
        int ticks = Integer.parseInt(list.upperLimit_TextView.getText().toString()) + 1 - youngest;
        float start = 10 * a.getResources().getDisplayMetrics().density;
        float spacing = (bar.getWidth() - 2 * start) / (ticks - 1);
        // Down on the left pin, then a move and an up at the tick for age 40, drags that pin to
        // 40.
        touch(bar, MotionEvent.ACTION_DOWN, start);
        touch(bar, MotionEvent.ACTION_MOVE, start + (40 - youngest) * spacing);
        touch(bar, MotionEvent.ACTION_UP, start + (40 - youngest) * spacing);
        assertEquals("40", list.lowerLimit_TextView.getText().toString());
        // Only members born in 1980 and 1970 reach 40, so Bob and Dora remain.
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList("Bob Stone", "Dora Fox")));
        saveScreen(a, "member_filters");

        // Subscription left: leads are taken off and can't be put back while it is on.
        expect(a, list, R.id.subscriptionLeft_ToggleButton, "Bob Stone");
        // With the age filter still at 40, Dora is dropped as a lead, leaving Bob; the lead toggle
        // is unchecked and can no longer be clicked.
        assertFalse(list.typeLeads_Button.isChecked());
        assertFalse(list.typeLeads_Button.isClickable());
    }

    /** With fewer than three members the age bar stays hidden and the filters cover every age. */
    @Test
    public void filtersWithFewMembersCoverEveryAge() throws Exception {
        AddUserActivity a = openMembers("j10c@club.test");
        serverMember("Anna Lee", "anna@j10c.test", "01/06/1990", "female", 1);
        serverMember("Bob Stone", "bob@j10c.test", "01/06/1980", "male", 1);
        UserListFragment list = (UserListFragment) a.fragmentList;
        a.findViewById(R.id.refresh_button).performClick();
        awaitWork();
        until(() -> rows(list.groupMembers_RecyclerView).size() == 2);
        a.findViewById(R.id.filter_ImageView).performClick();
        idle();
        // Age does not filter when the bar is hidden, so hiding females still leaves Bob.
        expect(a, list, R.id.typeFemale_Button, "Bob Stone");
    }

    private static void expect(AddUserActivity a, UserListFragment list, int toggle, String... names) throws Exception {
        a.findViewById(toggle).performClick();
        idle();
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList(names)));
    }

    private static void touch(View v, int action, float x) {
        // The event uses downTime and eventTime 0 and no meta state; y at half the height keeps
        // the touch inside the bar.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, v.getHeight() / 2f, 0));
    }
}
