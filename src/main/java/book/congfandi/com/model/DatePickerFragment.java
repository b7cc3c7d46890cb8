/*
 * Builds a date dialog set to the current date and reports the chosen date straight to the host
 * activity.
 */
package book.congfandi.com.model;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker opened on today's date; the picked date goes to the showing activity, which must be
 * a DatePickerDialog.OnDateSetListener.
 */
public class DatePickerFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // The cast throws ClassCastException if the host does not implement OnDateSetListener.
        // Calendar months start at 0, so March opens as 2.
        return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
