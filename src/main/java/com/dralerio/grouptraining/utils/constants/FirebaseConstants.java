/*
 * Child node names; each constant is one segment of a Firebase database path, matched exactly.
 */
package com.dralerio.grouptraining.utils.constants;

public interface FirebaseConstants
{
	String CHILD_APP = "app";

	String CHILD_APP_NAME = "group_training";
	
	String CHILD_FIREBASE_USER_DATA           = "FirebaseUser";
	String CHILD_COMMON_USERS                 = "common_users";
	String CHILD_TRAINER = "trainer";
	String CHILD_SUBSCRIPTION                 = "subscription";
}
