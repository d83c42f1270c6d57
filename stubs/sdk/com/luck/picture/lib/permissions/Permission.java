package com.luck.picture.lib.permissions;

/**
 * Stand-in for PictureSelector's permission result: whether it was granted, and, when not, whether
 * the system would still explain it to the user (so asking again makes sense).
 */
public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
