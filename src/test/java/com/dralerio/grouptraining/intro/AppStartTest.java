/*
 * Starts the app as the launcher does and checks the first screen: the manifest's ApplicationClass
 * has its app component, and the six sign-in form views exist and are shown; then a screenshot is
 * saved.
 */
package com.dralerio.grouptraining.intro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: ApplicationClass from the manifest, then the launcher activity shows the sign-in form. */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsSignInForm() throws Exception {
        startBroker();
        SignInActivity activity = launch().get();

        // The application object is the manifest's ApplicationClass, and its component exists by
        // the time the activity is set up.
        assertNotNull(((ApplicationClass) RuntimeEnvironment.getApplication()).getAppComponent());
        // Each of the six form controls must be found and actually shown, not just inflated.
        for (int id : new int[]{R.id.userName_EditText, R.id.password_EditText, R.id.emailSignIn_Button,
                R.id.gmailSignIn_Button, R.id.tv_dont_have_account, R.id.tv_forgot_password}) {
            View v = activity.findViewById(id);
            assertNotNull(v);
            assertTrue(v.isShown());
        }
        saveScreen(activity, "sign_in");
    }
}
