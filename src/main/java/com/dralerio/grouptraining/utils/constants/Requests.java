/*
 * Request codes 1 to 10, each distinct, so a returned result can be matched to its request.
 */
package com.dralerio.grouptraining.utils.constants;

public interface Requests
{
	int REQUEST_PERMISSIONS_LOCATION = 1;

	int REQUEST_ENABLE_BT = 2;

	int REQUEST_PERMISSIONS_STORAGE = 3;

	int REQUEST_PERMISSION_SELECT_PICTURE = 4;

	int REQUEST_BLUETOOTH_CONNECT = 5;

	int REQUEST_SIGN_IN = 6;

	int REQUEST_CSV = 7;

	int REQUEST_IMAGE_CAPTURE = 8;

	int REQUEST_GALLERY = 9;

	int REQUEST_BLUETOOTH_SCAN = 10;
}
