/*
 * Sends analytics to the default CleverTap instance: a profile built from a FirebaseUser, and
 * named events whose properties come either from one string or from an object's top-level fields
 * flattened through Gson.
 */
package com.dralerio.grouptraining.utils.clevertap;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CleverTapEvents
{
	private CleverTapAPI cleverTapAPI;
	private Gson gson;
	private JsonParser parser;

	public CleverTapEvents(Context context)
	{
		if (cleverTapAPI == null)
			cleverTapAPI = CleverTapAPI.getDefaultInstance(context);

		GsonBuilder builder = new GsonBuilder();
		builder.setDateFormat("dd MMM yy hh:mm a");
		gson = builder.create();
		parser = new JsonParser();
	}

	public void sendUserProfile(FirebaseUser userEntity)
	{
		HashMap<String, Object> profileUpdate = new HashMap<>();
		profileUpdate.put("Name", userEntity.getDisplayName());
		profileUpdate.put("Email", userEntity.getEmail());
		profileUpdate.put("Identity", userEntity.getUid());
		profileUpdate.put("ProviderId", userEntity.getProviderId());

		cleverTapAPI.pushProfile(profileUpdate);
	}

	public void sendCustomEvent(String eventName, Object object)
	{
		HashMap<String, Object> customEvent = new HashMap<>();
		if (object instanceof String)
		{
			// A String payload becomes one property keyed by the event name itself.
			customEvent.put(eventName, object);
			cleverTapAPI.pushEvent(eventName, customEvent);
			return;
		}

		try
		{
			String json = gson.toJson(object);
			JsonElement element = parser.parse(json);
			// Only top-level fields become properties, each as JSON text: a String field keeps its
			// quotes ("Bob" arrives quoted), numbers arrive as "3", and nested objects stay JSON
			// strings; a non-object input, null included, throws at getAsJsonObject.
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
				customEvent.put(entry.getKey(), String.valueOf(entry.getValue()));

			cleverTapAPI.pushEvent(eventName, customEvent);
		}
		catch (Exception e)
		{
			// Errors are only logged; the event is dropped and the caller is not told.
			Timber.e(e);
		}
	}
}
