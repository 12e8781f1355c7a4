package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;

import com.dralerio.grouptraining.R;

import org.junit.Test;

import java.util.Arrays;

/** J10: the member list, filled from the server by a refresh, narrowed by the search and the filters. */
public class MemberListTest extends MembersTestBase {

    @Test
    public void refreshShowsServerMembersAndSearchNarrows() throws Exception {
        AddUserActivity activity = openMembers("j10@club.test");
        serverMember("Anna Lee", "anna@j10.test", "01/01/1990", "female", 1);
        serverMember("Bob Stone", "bob@j10.test", "01/01/1980", "male", 1);
        serverMember("Carl Ray", "carl@j10.test", "01/01/2000", "male", 0);
        UserListFragment list = (UserListFragment) activity.fragmentList;

        activity.findViewById(R.id.refresh_button).performClick();
        awaitWork();
        until(() -> rows(list.groupMembers_RecyclerView).size() == 3);
        assertEquals(Arrays.asList("Anna Lee", "Bob Stone", "Carl Ray"), rows(list.groupMembers_RecyclerView));
        saveScreen(activity, "j10_member_list");

        list.searchView.setIconified(false);
        list.searchView.setQuery("bo", false);
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList("Bob Stone")));

        list.searchView.setQuery("", false);
        until(() -> rows(list.groupMembers_RecyclerView).size() == 3);
        activity.findViewById(R.id.typeMale_Button).performClick();
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList("Anna Lee")));
        saveScreen(activity, "j10_member_list_filtered");
    }
}
