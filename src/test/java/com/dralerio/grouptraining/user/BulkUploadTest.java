/*
 * Checks the bulk member import from end to end. The test writes a temporary CSV, checks the
 * chooser intent that the bulk upload button starts, and returns the file as that chooser's
 * result. After the delayed work has run, it checks the list rows, the local DAO entries and the
 * server profiles.
 */
package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.user.UserEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** A CSV file in the columns of assets/bulk_upload.csv, chosen from the list screen, becomes members. */
public class BulkUploadTest extends MembersTestBase {

    @Test
    public void csvRowsBecomeMembersAndShortRowIsSkipped() throws Exception {
        AddUserActivity a = openMembers("j12@club.test");
        UserListFragment list = (UserListFragment) a.fragmentList;
        // A header and three CRLF-ended rows; the middle row lacks the EMAIL column, and the rows
        // around it must still be imported.
        File csv = File.createTempFile("members", ".csv");
        Files.write(csv.toPath(), ("USER_NAME,DOB,HEIGHT_CM,WEIGHT_KG,GENDER,EMAIL\r\n"
                + "Asha Rao,14/02/1990,165,58,F,asha@j12.test\r\n"
                + "Short Row,03/09/1985,178,76,M\r\n"
                + "Ravi Kumar,03/09/1985,178,76,M,ravi@j12.test\r\n").getBytes(StandardCharsets.UTF_8));

        a.findViewById(R.id.bulkUpload_Button).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("text/csv", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Delivering the file URI as the chooser's OK result starts the import, as if the user had
        // picked it.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        awaitDelayedWork(); // the import, then each member's upload

        // Only the two complete rows appear, in file order.
        until(() -> rows(list.groupMembers_RecyclerView).equals(Arrays.asList("Asha Rao", "Ravi Kumar")));
        saveScreen(a, "bulk_upload");
        UserEntity asha = list.userDAO.getUser("asha@j12.test");
        assertEquals("14/02/1990", asha.getDob());
        assertEquals(165f, asha.getHeight_cm(), 0f);
        assertEquals(58f, asha.getWeight_kg(), 0f);
        assertEquals("F", asha.getGender());
        // The CSV has no member-type column, and imported rows are stored as type 1.
        assertEquals(1, asha.getMemberType());
        assertEquals("Ravi Kumar", serverProfile("ravi@j12.test").get("name").getAsString());
        assertEquals("Asha Rao", serverProfile("asha@j12.test").get("name").getAsString());
        // The short row has no email, so the lookup uses its name; the total of two confirms it
        // was not stored under any other key.
        assertNull(list.userDAO.getUser("Short Row"));
        assertEquals(2, list.userDAO.getAllEntries().size());
    }
}
