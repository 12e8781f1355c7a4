/*
 * Tag strings for fragments and dialogs, each taken from a screen class's name rather than written
 * out, so a tag follows its class through renames and moves. Because they are computed when the
 * interface initializes, they are not compile-time constants and cannot serve as switch case
 * labels.
 */
package com.dralerio.grouptraining.utils.constants;

import com.dralerio.grouptraining.batches.BatchListFragment;
import com.dralerio.grouptraining.batches.MergedBatchFragment;
import com.dralerio.grouptraining.grid.grid.ui.GridFragment;
import com.dralerio.grouptraining.intro.SignInFragment;
import com.dralerio.grouptraining.intro.SignUpFragment;
import com.dralerio.grouptraining.program.ProgramDetailFragment;
import com.dralerio.grouptraining.program.ProgramFragment;
import com.dralerio.grouptraining.program.ProgramListFragment;
import com.dralerio.grouptraining.scan.ScanFragment;
import com.dralerio.grouptraining.sessions.SessionLogFragment;
import com.dralerio.grouptraining.sessions.SessionResultFragment;
import com.dralerio.grouptraining.settings.ClubDetailsFragment;
import com.dralerio.grouptraining.settings.SettingsFragment;
import com.dralerio.grouptraining.user.AddUserFragment;
import com.dralerio.grouptraining.user.UserListFragment;
import com.dralerio.grouptraining.views.dialogs.AddTrainerDialog;
import com.dralerio.grouptraining.views.dialogs.AppTimePickerDialog;
import com.dralerio.grouptraining.views.dialogs.BatchTypeDialog;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;
import com.dralerio.grouptraining.views.dialogs.MqttSetUpDialog;
import com.dralerio.grouptraining.views.dialogs.RestoreBackupDialog;

public interface FragTag
{
	/**
	 * getName() yields the package-qualified name, e.g.
	 * "com.dralerio.grouptraining.intro.SignInFragment", so tags from classes sharing a simple
	 * name in different packages stay distinct.
	 */
	String TAG_SIGN_IN = SignInFragment.class.getName();
	String TAG_SIGN_UP = SignUpFragment.class.getName();

	String TAG_BATCH_DETAILS = MergedBatchFragment.class.getName();
	String TAG_BATCH_LIST    = BatchListFragment.class.getName();
	String TAG_LOGS_LIST     = SessionLogFragment.class.getName();

	String TAG_SETTINGS = SettingsFragment.class.getName();

	String TAG_CLUB_DETAILS        = ClubDetailsFragment.class.getName();
	String TAG_CLUB_DETAILS_DIALOG = ClubDetailsDialog.class.getName();

	String TAG_TIME_PICKER = AppTimePickerDialog.class.getName();

	String TAG_HR_GRID = GridFragment.class.getName();

	String TAG_SESSION_RESULT = SessionResultFragment.class.getName();

	String TAG_SCAN_FRAG = ScanFragment.class.getName();

	String TAG_ADD_USER = AddUserFragment.class.getName();

	String TAG_USER_DETAILS_LIST = UserListFragment.class.getName();

	/**
	 * Same value as TAG_ADD_USER, since both come from AddUserFragment; the two names are
	 * interchangeable for any lookup by tag.
	 */
	String TAG_ADD_USER_FRAG = AddUserFragment.class.getName();

	String TAG_CREATE_NEW_PROGRAM = ProgramFragment.class.getName();
	
	String TAG_PROGRAM_DETAILS = ProgramDetailFragment.class.getName();
	String TAG_PROGRAM_LIST = ProgramListFragment.class.getName();

	/**
	 * From here on getSimpleName() is used, which omits the package: this tag is just
	 * "BatchTypeDialog", and any class with the same simple name in another package would produce
	 * an identical tag.
	 */
	String TAG_BATCH_TYPE_DIALOG = BatchTypeDialog.class.getSimpleName();

	String TAG_ADD_TRAINER_DIALOG = AddTrainerDialog.class.getSimpleName();

	String TAG_MQTT_SETUP_DIALOG = MqttSetUpDialog.class.getSimpleName();

	String TAG_RESTORE_BACKUP_DIALOG = RestoreBackupDialog.class.getSimpleName();
}
