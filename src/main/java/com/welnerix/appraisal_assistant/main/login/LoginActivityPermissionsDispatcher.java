/*
 * Runs LoginActivity.allowPermission only when storage, phone-state, camera and call permissions
 * are all held, and asks the system for them first if any is missing. The request code sent with
 * that request is the one checked when the result comes back, so a denial goes to
 * onPermissionDenied instead.
 */
package com.welnerix.appraisal_assistant.main.login;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_ALLOWPERMISSION = 0;

  private static final String[] PERMISSION_ALLOWPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.CALL_PHONE"};

  private LoginActivityPermissionsDispatcher() {
  }

  /**
   * The check covers all five entries together, so one missing grant requests the whole array
   * again.
   */
  static void allowPermissionWithPermissionCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ALLOWPERMISSION)) {
      target.allowPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ALLOWPERMISSION, REQUEST_ALLOWPERMISSION);
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ALLOWPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.allowPermission();
      } else {
        target.onPermissionDenied();
      }
      break;
      // Any other request code is ignored, so results from requests made elsewhere pass through
      // untouched.
      default:
      break;
    }
  }
}
