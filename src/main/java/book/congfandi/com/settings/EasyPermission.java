/*
 * Requests one runtime permission and delivers a single yes/no to the host activity. If the
 * permission is already granted, requestPermission calls back at once. Otherwise it adds a
 * RequestFragment that asks the system and later passes the answer on. The activity must be a
 * FragmentActivity that implements OnPermissionResult, or the casts throw.
 */
package book.congfandi.com.settings;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Asks for one runtime permission and reports the answer to the activity, which must implement
 * OnPermissionResult; a permission already granted is reported at once.
 */
public class EasyPermission {

    public interface OnPermissionResult {
        void onPermissionResult(String permission, boolean isGranted);
    }

    public void requestPermission(Activity activity, String permission) {
        // When the permission is already granted, no fragment is made and the callback runs before
        // requestPermission returns.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            ((OnPermissionResult) activity).onPermissionResult(permission, true);
            return;
        }
        Bundle args = new Bundle();
        // The fragment keeps the permission in its arguments, so it can still name it after being
        // recreated.
        args.putString("permission", permission);
        RequestFragment fragment = new RequestFragment();
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, permission).commitNow();
    }

    /**
     * Headless fragment that makes the request, so the answer comes back to it and not to the
     * activity.
     */
    public static class RequestFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks only on first creation, so a fragment recreated with saved state does not ask
            // again.
            if (savedInstanceState == null)
                requestPermissions(new String[]{getArguments().getString("permission")}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ((OnPermissionResult) getActivity()).onPermissionResult(getArguments().getString("permission"),
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            // commitAllowingStateLoss lets the fragment remove itself even if the result arrives
            // after the activity saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
