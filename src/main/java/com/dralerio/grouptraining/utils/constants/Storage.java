/*
 * Storage name; stored data is found by this exact text.
 */
package com.dralerio.grouptraining.utils.constants;

public interface Storage
{
	String SPF_APP = "spf_app";
}
