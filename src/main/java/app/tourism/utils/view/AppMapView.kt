/*
 * A map view that claims touch gestures from its parent containers, so a drag that starts on the
 * map pans the map and is not taken over by a scrolling parent.
 */
package app.tourism.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class AppMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                println("locked")
                // Stops parent views from intercepting the events of this gesture.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                println("unlocked")
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // The event still goes through the map's normal touch handling.
        return super.dispatchTouchEvent(ev)
    }

}
