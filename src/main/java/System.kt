/*
 * Extension helpers for contexts and fragments: asking for a runtime permission through Dexter and
 * running a callback once it is granted, drawing a vector drawable into a bitmap for use as a map
 * marker icon, and switching the translucent status bar of the fragment's host activity. The three
 * permission shortcuts all go through permission, each passing one fixed permission string. The
 * two status-bar functions write the same window flag and the same system UI visibility field, so
 * each one undoes the other.
 */
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Runs listener only when the permission is granted; denial does nothing, and the rationale
 * callback goes on to ask for the permission.
 */
fun Context.permission(permission: String, listener : () -> Unit){

    Dexter.withContext(this)
        .withPermission(permission)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                listener()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {}

            override fun onPermissionRationaleShouldBeShown(request: PermissionRequest,
                                                            token: PermissionToken) {
                // Continuing rather than cancelling asks the system for the permission again,
                // without showing any explanation first.
                token.continuePermissionRequest()
            }
        }).check()


}

fun Context.permissionLocation(listener: () -> Unit) = permission("android.permission.ACCESS_COARSE_LOCATION", listener)
fun Context.permissionCamera(listener : () -> Unit) = permission("android.permission.CAMERA", listener)
fun Context.permissionGallery(listener : () -> Unit) = permission("android.permission.READ_EXTERNAL_STORAGE", listener)

fun Fragment.bitmapFromVector(@DrawableRes vectorResId: Int) : BitmapDescriptor? {

    // Returns null when the fragment has no context; a resource id that yields no drawable throws
    // at the !! below.
    return context?.let {
        ContextCompat.getDrawable(it, vectorResId)!!.run {
            // The bounds must be set before drawing, or nothing is painted; the size comes from
            // the drawable's own width and height, so a 24dp icon at density 3 becomes 72 by 72
            // pixels.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

}


fun Fragment.hideStatusBar() {
    requireActivity().window.setFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    // Setting 0 clears the light-status-bar flag that showStatusBar sets.
    requireActivity().window.decorView.systemUiVisibility = 0
}

fun Fragment.showStatusBar() {
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // The light flag tells the system to draw dark status bar icons.
    requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
