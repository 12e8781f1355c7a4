/*
 * Exercises the member form in AddUserActivity. fragmentDetail saves members through its user DAO,
 * fragmentList shows them, and queued work later sends each change to the fake server. fillMember,
 * which MemberDeviceTest also uses, fills every field needed for a valid member, and serverMembers
 * reads the emails the server links to the trainer. The tests cover add, edit and remove, fetching
 * a profile known only to the server, the order of the save checks, and the max HR and
 * subscription-end rules.
 */
package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

/** A member added, edited and removed through the form, and sent to the server by the work chain. */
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
        // Choosing member rather than lead makes the start date and duration count; a lead stores
        // neither.
        a.findViewById(R.id.member_RadioButton).performClick();
        a.findViewById(R.id.startDate_TextView).performClick();
        pickDate(a, startYear, startMonth, startDay);
        ((Spinner) a.findViewById(R.id.subscriptionDuration_Spinner)).setSelection(duration);
        // Months passed to pickDate are 1-based, and duration is a spinner position: from
        // 2025/1/10, position 1 ends on 10 April, three months on, and position 2 is "6 Months".
        layout(a);
    }

    /** The emails the server links to the signed-in trainer. */
    JsonArray serverMembers() throws Exception {
        // A GET on user/bulk for the trainer id in preferences; the data array holds one object
        // per linked member.
        return call("GET", "user/bulk?fcm_id=" + spf().getString("trainer_id", ""), null).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void addEditRemoveMember() throws Exception {
        AddUserActivity a = openMembers("j11@club.test");
        AddUserFragment form = (AddUserFragment) a.fragmentDetail;
        UserListFragment list = (UserListFragment) a.fragmentList;

        fillMember(a, "Dana White", "dana@j11.test", 2025, 1, 10, 1);
        saveScreen(a, "add_member");
        a.findViewById(R.id.save_Button).performClick();
        assertTrue(snack(a, "Dana White added successfully"));
        UserEntity dana = form.userDAO.getUser("dana@j11.test");
        // With no max HR typed, it is 220 minus the age counted by calendar year only; for
        // example, 35 years after 1990 gives 185.
        assertEquals(220 - (Calendar.getInstance().get(Calendar.YEAR) - 1990), dana.getMaxHr());
        // Start 2025/1/10 with spinner position 1 ends exactly three months later, on 10 April.
        assertEquals(new GregorianCalendar(2025, Calendar.APRIL, 10).getTimeInMillis(), dana.getEndDate());
        until(() -> rows(list.groupMembers_RecyclerView).equals(Collections.singletonList("Dana White")));
        // The upload is delayed work, so it must run before the server profile is read.
        awaitDelayedWork();
        assertEquals("Dana White", serverProfile("dana@j11.test").get("name").getAsString());
        assertEquals("dana@j11.test", serverMembers().get(0).getAsJsonObject().get("email").getAsString());

        // Edit: the row opens the member in the form; a new weight is saved and sent up.
        rows(list.groupMembers_RecyclerView);
        // The rows call just above lays the list out, so a holder exists at position 0.
        list.groupMembers_RecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(); // ButterKnife takes the next click once the main looper has turned
        // "Update" on the save button shows the form has switched from adding to editing this
        // member.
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
        // The removal takes effect only once the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(form.userDAO.getUser("dana@j11.test"));
        until(() -> rows(list.groupMembers_RecyclerView).isEmpty());
        // Only after the queued work has run does the server drop the trainer's link to the
        // member.
        awaitWork();
        assertEquals(0, serverMembers().size());
    }

    @Test
    public void leavingUnknownEmailOffersTheServerProfile() throws Exception {
        AddUserActivity a = openMembers("j11b@club.test");
        AddUserFragment form = (AddUserFragment) a.fragmentDetail;
        // Eve exists only on the server, so the local DAO does not know the email typed next.
        serverMember("Eve Blue", "eve@j11.test", "20/07/1985", "female", 1);

        a.findViewById(R.id.email_EditText).requestFocus();
        type(a, R.id.email_EditText, "eve@j11.test");
        // Moving focus off the email field starts the server lookup, and the test polls until the
        // dialog carries the download message.
        a.findViewById(R.id.memberName_EditText).requestFocus();
        String offer = a.getString(R.string.message_download_user_data);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && offer.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        saveScreen(a, "download_member");
        // Accepting the offer stores the server profile locally and reports the member as added.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(snack(a, "Eve Blue added successfully"));
        UserEntity eve = form.userDAO.getUser("eve@j11.test");
        assertEquals("20/07/1985", eve.getDob());
        // The server's "female" is stored as "F".
        assertEquals("F", eve.getGender());
        // The expected max HR is a fixed 181, not recomputed from the current year.
        assertEquals(181, eve.getMaxHr());
    }

    /** The save checks, in their order, each with its message; then an email already stored. */
    @Test
    public void saveChecksEachField() throws Exception {
        AddUserActivity a = openMembers("j11c@club.test");
        AddUserFragment form = (AddUserFragment) a.fragmentDetail;
        View save = a.findViewById(R.id.save_Button);
        // Each step holds an input to apply (null applies none) and the snackbar message expected
        // on save. Only the first failing check reports, so the steps follow the form's check
        // order: "6o" contains a letter, "1.6.5" has two dots, and "gina@" and "gina@club" both
        // fail the email check.
        String[][] steps = {
                {null, "Name cannot be empty"},
                {"name", "Date cannot be empty"},
                {"dob", "Weight cannot be empty"},
                {"weight:6o", "Weight is invalid"},
                {"weight:60", "Height cannot be empty"},
                {"height:1.6.5", "Height is invalid"},
                {"height:165", "Please Select Gender"},
                {"gender", "Invalid Email"},
                {"email:gina@", "Invalid Email"},
                {"email:gina@club", "Invalid Email"},
        };
        for (String[] step : steps) {
            if ("name".equals(step[0])) type(a, R.id.memberName_EditText, "Gina Gray");
            if ("dob".equals(step[0])) { a.findViewById(R.id.dob_TextView).performClick(); pickDate(a, 1990, 5, 15); }
            if (step[0] != null && step[0].startsWith("weight:")) type(a, R.id.weight_EditText, step[0].substring(7));
            if (step[0] != null && step[0].startsWith("height:")) type(a, R.id.heightMetric_EditText, step[0].substring(7));
            if ("gender".equals(step[0])) a.findViewById(R.id.female_RadioButton).performClick();
            if (step[0] != null && step[0].startsWith("email:")) type(a, R.id.email_EditText, step[0].substring(6));
            save.performClick();
            assertTrue(step[1], snack(a, step[1]));
            // No failed save may store the member.
            assertNull(form.userDAO.getUser("gina@j11.test"));
            idle();
        }
        // The last invalid address, "gina@club", was not stored either.
        assertNull(form.userDAO.getUser("gina@club"));
        type(a, R.id.email_EditText, "gina@j11.test");
        save.performClick();
        assertTrue(snack(a, "Gina Gray added successfully"));
        // Same email as the member just saved: the save is refused with a toast naming the email,
        // and the stored member keeps the first name.
        fillMember(a, "Gina Again", "gina@j11.test", 2025, 1, 10, 0);
        save.performClick();
        assertEquals("gina@j11.test exists", ShadowToast.getTextOfLatestToast());
        assertEquals("Gina Gray", form.userDAO.getUser("gina@j11.test").getUserName());
    }

    /** A typed max HR is kept; the subscription ends its months after the start, clamped to the month's end; a lead has none. */
    @Test
    public void storedMaxHrAndSubscriptionEnd() throws Exception {
        AddUserActivity a = openMembers("j11d@club.test");
        AddUserFragment form = (AddUserFragment) a.fragmentDetail;
        // Spinner position 2 ("6 Months") from 2024/8/31 would land on 31 February, so the end
        // date clamps to 28 February 2025.
        fillMember(a, "Hal Moss", "hal@j11.test", 2024, 8, 31, 2);
        // A typed max HR replaces the age-based default.
        type(a, R.id.maxHR_EditText, "175");
        a.findViewById(R.id.save_Button).performClick();
        UserEntity hal = form.userDAO.getUser("hal@j11.test");
        assertEquals(175, hal.getMaxHr());
        assertEquals("6 Months", hal.getSubscriptionDuration());
        assertEquals(new GregorianCalendar(2025, Calendar.FEBRUARY, 28).getTimeInMillis(), hal.getEndDate());
        idle();

        fillMember(a, "Ida Lead", "ida@j11.test", 2024, 8, 31, 3);
        // Clicking lead after fillMember's member choice stores 0, 0 and "" for start, end and
        // duration, while the max HR still falls back to the age-based value.
        a.findViewById(R.id.lead_RadioButton).performClick();
        a.findViewById(R.id.save_Button).performClick();
        UserEntity ida = form.userDAO.getUser("ida@j11.test");
        assertEquals(0, ida.getMemberType());
        assertEquals(0, ida.getStartDate());
        assertEquals(0, ida.getEndDate());
        assertEquals("", ida.getSubscriptionDuration());
        assertEquals(220 - (Calendar.getInstance().get(Calendar.YEAR) - 1990), ida.getMaxHr());
    }
}
