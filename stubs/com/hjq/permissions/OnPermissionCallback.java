/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry serves:
 * the answer to one permission request, as the library gives it.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; allGranted when none of those asked for was refused. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain when the system will no longer ask for one of them. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
