package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

/** J11: a member added, edited and removed through the form, and sent to the server by the work chain. */
public class MemberFormTest extends MembersTestBase {

    /** Fills the add form: a female member born on 15/05/1990, starting on the given day. */
    static void fillMember(AddUserActivity a, String name, String email, int startYear, int startMonth, int startDay, int duration) {
        type(a, R.id.memberName_EditText, name);
        type(a, R.id.email_EditText, email);
        a.findViewById(R.id.dob_TextView).performClick();
        pickDate(a, 1990, 5, 15);
        a.findViewById(R.id.female_RadioButton).performClick();
        type(a, R.id.weight_EditText, "60");
        type(a, R.id.heightMetric_EditText, "165");
        a.findViewById(R.id.member_RadioButton).performClick();
        a.findViewById(R.id.startDate_TextView).performClick();
        pickDate(a, startYear, startMonth, startDay);
        ((Spinner) a.findViewById(R.id.subscriptionDuration_Spinner)).setSelection(duration);
        layout(a);
    }

    /** The emails the server links to the signed-in trainer. */
    JsonArray serverMembers() throws Exception {
        return call("GET", "user/bulk?fcm_id=" + spf().getString("trainer_id", ""), null).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void addEditRemoveMember() throws Exception {
        AddUserActivity a = openMembers("j11@club.test");
        AddUserFragment form = (AddUserFragment) a.fragmentDetail;
        UserListFragment list = (UserListFragment) a.fragmentList;

        fillMember(a, "Dana White", "dana@j11.test", 2025, 1, 10, 1);
        saveScreen(a, "j11_add_member");
        a.findViewById(R.id.save_Button).performClick();
        assertTrue(snack(a, "Dana White added successfully"));
        UserEntity dana = form.userDAO.getUser("dana@j11.test");
        assertEquals(220 - (Calendar.getInstance().get(Calendar.YEAR) - 1990), dana.getMaxHr());
        assertEquals(new GregorianCalendar(2025, Calendar.APRIL, 10).getTimeInMillis(), dana.getEndDate());
        until(() -> rows(list.groupMembers_RecyclerView).equals(Collections.singletonList("Dana White")));
        awaitDelayedWork();
        assertEquals("Dana White", serverProfile("dana@j11.test").get("name").getAsString());
        assertEquals("dana@j11.test", serverMembers().get(0).getAsJsonObject().get("email").getAsString());

        // Edit: the row opens the member in the form; a new weight is saved and sent up.
        rows(list.groupMembers_RecyclerView);
        list.groupMembers_RecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(); // ButterKnife takes the next click once the main looper has turned
        assertEquals("Update", ((android.widget.Button) a.findViewById(R.id.save_Button)).getText().toString());
        type(a, R.id.weight_EditText, "62");
        a.findViewById(R.id.save_Button).performClick();
        assertTrue(snack(a, "Dana White updated successfully"));
        assertEquals(62f, form.userDAO.getUser("dana@j11.test").getWeight_kg(), 0f);
        awaitDelayedWork();
        assertEquals(62f, serverProfile("dana@j11.test").get("weight").getAsFloat(), 0f);

        // Remove: confirmed in the dialog; the row goes and the server drops the link.
        list.groupMembers_RecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(); // ButterKnife takes the next click once the main looper has turned
        a.findViewById(R.id.removeUser_Button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(form.userDAO.getUser("dana@j11.test"));
        until(() -> rows(list.groupMembers_RecyclerView).isEmpty());
        awaitWork();
        assertEquals(0, serverMembers().size());
    }
}
