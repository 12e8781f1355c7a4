package com.dralerio.grouptraining.utils.constants;

public interface Actions
{
	String BASE       = "com.dralerio.grouptraining";

	/**
	 * Every action is BASE plus "_" plus a suffix, e.g. "com.dralerio.grouptraining_MQ_DATA";
	 * suffixes must stay unique.
	 */
	String ACTION_    = BASE + "_";

	String ACTION_UPDATE_SUBSCRIPTION = ACTION_ + "UPDATE_SUBSCRIPTION";

	String ACTION_MQ_DATA = ACTION_ + "MQ_DATA";

	String ACTION_FETCH_FIREBASE_DATA = ACTION_ + "FETCH_FIREBASE_DATA";

	String ACTION_SHOW_GRAPH = ACTION_ + "SHOW_GRAPH";

	String ACTION_SHOW_RESULT = ACTION_ + "SHOW_RESULT";

	String ACTION_NO_NEW_MEMBERS = ACTION_ + "NO_NEW_MEMBERS";

	String ACTION_NEW_MEMBERS_ADDED = ACTION_ + "NEW_MEMBERS_ADDED";
}
