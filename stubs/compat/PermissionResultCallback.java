/* Stands in for androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback. */
package compat;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
