/*
 * Watches touches on a RecyclerView and reports taps and long presses on rows to one
 * OnItemClickListener. A GestureDetector classifies the events. A tap is handled in
 * onInterceptTouchEvent, which also claims the event. A long press is handled in the detector's
 * onLongPress, which finds the row under the press itself.
 */
package book.congfandi.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a RecyclerView row into onItemClick and a long press into onLongItemClick, each
 * with the row and its adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private OnItemClickListener listener;
    /**
     * Receives only the events that land over a row, because onInterceptTouchEvent checks for a
     * row before passing anything on.
     */
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report true when a tap
                // finishes, and onInterceptTouchEvent uses that as its tap signal.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Finds the row from the press coordinates. Pressing empty space gives null, and
                // no callback is made.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null)
                    listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The child check comes first, so the detector never sees events outside rows.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position comes from getChildAdapterPosition and is passed on as it is, including
            // RecyclerView.NO_POSITION.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true claims the touch, so views inside the row do not also get the tap.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
